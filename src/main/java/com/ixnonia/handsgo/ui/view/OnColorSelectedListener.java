package com.ixnonia.handsgo.ui.view;

/**
 * Interface that handles the callback for when a color has been selected.
 */
public interface OnColorSelectedListener {
	/**
	 * Color selected callback.
	 * 
	 * @param color
	 *            The new color.
	 */
	void onColorSelected(final int color);
}
