package com.ixnonia.handsgo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Base color picker class.
 */
public abstract class ColorPickerBase extends View {

	/** Top of the shade bar */
	protected float gradientTop;
	/** Bottom of the shade bar */
	protected float gradientBottom;
	/** Left of the shade bar */
	protected float gradientLeft;
	/** Right of the shade bar */
	protected float gradientRight;
	/** Center of box */
	protected float centerX;

	/** Center of box */
	protected float centerY;
	/** View height */
	protected int viewHeight;
	/** View width */
	protected int viewWidth;
	/** Hue ring paint */
	protected Paint ringPaint;
	/** Color paint */
	protected Paint centerPaint;
	/** Shade bar paint */
	protected Paint gradientPaint;
	/** Paint of the lines framing the shade bar */
	protected Paint crossPaint;
	/** Shader */
	protected Shader shader;
	/** Flag is the selection mechanism is enabled */
	protected boolean enabled = true;

	/** Flag is the color is being selected in the center */
	protected boolean inCenter;
	/** flag if we're in a selected area */
	protected boolean selected;
	/** flag if we're highlighing */
	protected boolean highlighted;
	/** Shades from black through the initial color to white */
	protected final int[] shadeColors;
	/** Hue colors swept around the circle */
	protected final int[] hueColors;

	/** Listener for color selection */
	protected OnColorSelectedListener listener;

	final PickerDialog dialog;

	public ColorPickerBase(final PickerDialog dialog, final Context context,
			final OnColorSelectedListener listener) {
		super(context);
		this.dialog = dialog;
		this.listener = listener;

		// Red is both first and last stop, so hue is continuous where angle wraps from 1 back to
		// 0.
		hueColors = new int[] { 0xffff0000, 0xffff00ff, 0xff0000ff, 0xff00ffff,
				0xff00ff00, 0xffffff00, 0xffff0000 };

		// dialog must not be null. initialColor is read once here, so later changes to it are not
		// seen.
		shadeColors = new int[] { 0xFF000000, dialog.initialColor, 0xFFFFFFFF };
	}

	/**
	 * Returns the color at a position along the given colors.
	 * 
	 * @param colors
	 *            The colors of the gradient.
	 * @param x
	 *            Coord along the view horizontally.
	 * @return The color.
	 */
	abstract int colorAt(final int[] colors, final float x);

	/**
	 * Calculates a color gradient at each item
	 * 
	 * @param colors
	 *            Color gradient
	 * @param position
	 *            Position
	 * @return The color
	 */
	private int calculateColor(final int[] colors, final float position) {
		int r_base, g_base, b_base, a_base, r_next, g_next, b_next, a_next, according;
		float fraction;
		// Out-of-range positions clamp to the end stops, which also keeps according + 1 inside the
		// array.
		if (position <= 0)
			return colors[0];
		if (position >= 1)
			return colors[colors.length - 1];
		// Maps position onto the segments between stops. For example, 7 hue stops at 0.25 give
		// 1.5: halfway between stops 1 and 2.
		fraction = position * (colors.length - 1);
		according = (int) fraction;
		fraction -= according;
		a_base = Color.alpha(colors[according]);
		r_base = Color.red(colors[according]);
		g_base = Color.green(colors[according]);
		b_base = Color.blue(colors[according]);
		a_next = Color.alpha(colors[according + 1]);
		r_next = Color.red(colors[according + 1]);
		g_next = Color.green(colors[according + 1]);
		b_next = Color.blue(colors[according + 1]);
		return Color.argb(lerp(a_base, a_next, fraction), lerp(r_base, r_next,
				fraction), lerp(g_base, g_next, fraction), lerp(b_base, b_next,
				fraction));
	}

	/**
	 * Linear color gradient
	 */
	protected static int lerp(final int a, final int b, final float f) {
		// Rounds to the nearest channel value. For example, a = 0, b = 255, f = 0.5 gives 128.
		return Math.round((b - a) * f) + a;
	}

	/**
	 * Updates the current color.
	 * 
	 * @param x
	 *            The screen x location where the user clicked.
	 */
	protected final void updateColor(final float x, final float y,
			final boolean inBase, final boolean inSelection,
			final boolean inCenterRect) {

		if (enabled && inBase) {
			// atan2 over 2 pi yields -0.5..0.5 turns; negatives are shifted by 1 into 0..1. x and
			// y must be relative to the wheel center.
			final float angle = (float) ((float) Math.atan2(y, x) / (2.0f * Math.PI));
			centerPaint.setColor(calculateColor(hueColors,
					angle >= 0 ? angle : (1 + angle)));
		} else if (inCenter && inCenterRect) {
			centerPaint.setColor(colorAt(shadeColors, x));
		}
		// Inside the selection area a selected or highlighted state becomes selected. Leaving it
		// demotes to highlighted, and nothing is set if neither flag was on.
		if ((selected && inSelection) || (highlighted && inSelection)) {
			selected = true;
			highlighted = false;
		} else if (selected || highlighted) {
			selected = false;
			highlighted = true;
		} else {
			selected = false;
			highlighted = false;
		}
		invalidate();
	}

	/**
	 * Calls the listener and dismisses the dialog.
	 * 
	 * @param confirm
	 *            If true and a color is selected, report it and close the
	 *            dialog; the state values are reset in any case.
	 */
	protected final void finish(final boolean confirm) {

		// Reports and dismisses only when selected and confirmed; with no listener the dialog
		// stays open.
		if (selected && confirm && listener != null) {
			listener.onColorSelected(centerPaint.getColor());
			dialog.dismiss();
		}
		// Every flag is cleared, so hue updates stop until setFlags enables them again.
		if (enabled) {
			enabled = false;
		}
		if (inCenter) {
			inCenter = false;
		}
		if (selected) {
			selected = false;
		}
		if (highlighted) {
			highlighted = false;
		}
		invalidate();
	}

	/**
	 * Sets the flags.
	 * 
	 * @param enabled
	 *            If the picker can be used.
	 * @param selected
	 *            If the inner selection circle is selected.
	 * @param inCenter
	 *            If the mouse was depressed in the center.
	 */
	protected final void setFlags(final boolean enabled,
			final boolean selected, final boolean inCenter) {
		this.enabled = enabled;
		this.inCenter = inCenter;
		this.selected = selected;
	}

	/**
	 * Returns if the coords are in the rect.
	 * 
	 * @param x
	 *            The x coordinate.
	 * @param y
	 *            The y coordinate.
	 * @return True for a hit.
	 */
	protected final boolean contains(final float x, final float y) {
		// Edges count as inside.
		return x <= gradientRight && x >= gradientLeft && y <= gradientBottom && y >= gradientTop;
	}

	/**
	 * Set the view's height and width.
	 */
	protected void onMeasure(final int wmSpec, final int hmSpec) {
		super.onMeasure(viewHeight, viewWidth);
	}
}
