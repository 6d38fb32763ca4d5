package com.ixnonia.handsgo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Simple dialog that has one <code>ColorPickerView</code>.
 */
public final class PickerDialog extends Dialog {

	/**
	 * Creates a new dialog.
	 * 
	 * @param context
	 *            The current context.
	 * @param title
	 *            The dialog title.
	 * @param color
	 *            The initial color.
	 * @param listener
	 *            The listener that will handle results.
	 */

	public PickerDialog(Context context, String title, final int color,
			final OnColorSelectedListener listener) {
		// Only stores the arguments; the picker view is built in onCreate and receives this
		// dialog.
		super(context);
		this.context = context;
		this.title = title;
		this.listener = listener;
		this.initialColor = color;
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final LinearLayout panel = new LinearLayout(getContext());
		final ColorPickerView cv = new ColorPickerView(this, context, listener);
		panel.addView(cv, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		panel.setGravity(Gravity.CENTER);
		setContentView(panel);

		setTitle(title);
	}

	private OnColorSelectedListener listener;
	private Context context;
	private String title;
	/**
	 * Package-visible so the picker views can read it as the middle stop of the shade gradient.
	 */
	int initialColor;
}
