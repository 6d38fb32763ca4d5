/*
 * Receives the chosen item's text and its position in the dialog's list.
 */
package com.ixnonia.handsgo.util;

public interface ItemSelectListener {
	void onItemSelected(String item, int position);
}
