/*
 * Draws a two-state switch from track, mask and thumb bitmaps, keeping its own checked flag
 * instead of the CheckBox one, and isChecked, setChecked and toggle all read or write that field.
 * While dragging, touch input sets thumbX directly. On release, a quick tap is posted as a click
 * that leads to performClick, and a drag is finished by startAnimation, which seeds animPos from
 * thumbX. stepAnimation moves animPos by the velocity on each call until it reaches an end, then
 * posts the new state, which setChecked stores and reports to listeners. All geometry comes from
 * the decoded bitmap sizes and the display density, so the constructor must finish before any
 * measuring or drawing.
 */
package com.ixnonia.handsgo.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixnonia.handsgo.R;

/**
 * A two state toggle switch drawn from thumb, mask and track bitmaps.
 */
public class SwitchButton extends CheckBox {
	/** Paint used to draw thumb and track */
	private Paint paint;
	/** Thumb bitmap drawn when not pressed */
	private Bitmap thumbNormal;
	/** Thumb bitmap drawn while pressed */
	private Bitmap thumbPressed;
	/** Current thumb bitmap to draw */
	private Bitmap currentBitmap;
	/** Bitmap used for track */
	private Bitmap trackBitmap;
	/**
	 * Alpha mask drawn under the thumb; onDraw clips it to the track with SRC_IN.
	 */
	private Bitmap thumbMask;
	private ViewParent parent;
	private ClickRunner clickAction;
	/** Thumb sizing */
	private float thumbWidth, trackWidth, trackHeight, startPos;
	/**
	 * Thumb center x at the off and on ends; thumbX stays between them, and thumbDrawX is the
	 * matching left edge.
	 */
	float checkedX, uncheckedX;
	float thumbX, thumbDrawX;
	/** Vertical margin and optional fixed track size */
	private float verticalMargin, fixedWidth, fixedHeight;
	/** Tracks whether on */
	private boolean checked, nextChecked;
	/**
	 * When user presses within some ms of thumb we toggle rather than go
	 * to/from ends
	 */
	private int pressTimeout, touchSlop;
	/**
	 * Touch point of ACTION_DOWN, used both for the drag offset and for the tap slop test.
	 */
	private float downX, downY;
	private CompoundButton.OnCheckedChangeListener checkedListener,
			extraCheckedListener;
	/**
	 * True while listeners are being called, so a setChecked made from inside a listener does not
	 * notify again.
	 */
	private boolean notifying;
	/** Animation state */
	boolean animating;
	/**
	 * animVelocity is in pixels per second and is negative when moving toward uncheckedX.
	 */
	float animPos, animVelocity;
	private float animSpeed;
	private final int alphaOn = 255;
	private final float animSpeedDp = 350;
	private final float marginDp = 15;
	/**
	 * Layer alpha used by onDraw: 255 when enabled, 127 when disabled.
	 */
	private int alpha = 255;
	private RectF bounds;
	private PorterDuffXfermode xferMode;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		Resources res = context.getResources();
		// A release sooner than this, with movement under touchSlop on both axes, counts as a tap.
		pressTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		thumbMask = BitmapFactory.decodeResource(res, R.drawable.switch_mask);
		thumbPressed = BitmapFactory.decodeResource(res, R.drawable.switch_thumb_pressed);
		thumbNormal = BitmapFactory.decodeResource(res, R.drawable.switch_thumb_normal);
		trackBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_track);
		// Stretches the track to the fixed size through its nine-patch, and scales each thumb
		// bitmap by the same horizontal and vertical ratios so thumb and track stay in proportion.
		if (fixedWidth > 0 && fixedHeight > 0) {
			NinePatch trackNinePatch = new NinePatch(trackBitmap,
					trackBitmap.getNinePatchChunk(), null);
			NinePatch thumbMaskNinePatch = new NinePatch(thumbMask,
					thumbMask.getNinePatchChunk(), null);
			NinePatch thumbNormalNinePatch = new NinePatch(thumbNormal,
					thumbNormal.getNinePatchChunk(), null);
			NinePatch thumbPressedNinePatch = new NinePatch(thumbPressed,
					thumbPressed.getNinePatchChunk(), null);
			float scaleHorizontal = ((float) fixedWidth)
					/ ((float) trackBitmap.getWidth());
			float scaleVertical = ((float) fixedHeight)
					/ ((float) trackBitmap.getHeight());
			Bitmap trackBitmap2 = Bitmap.createBitmap(
					(int) ((float) fixedWidth), (int) ((float) fixedHeight),
					Bitmap.Config.ARGB_8888);
			Canvas temp1 = new Canvas(trackBitmap2);
			trackNinePatch.draw(temp1, new RectF(0, 0, fixedWidth, fixedHeight));
			trackBitmap = trackBitmap2;
			trackBitmap2 = Bitmap.createBitmap(
					(int) ((float) (thumbMask.getWidth() * scaleHorizontal)),
					(int) ((float) thumbMask.getHeight() * scaleVertical),
					Bitmap.Config.ARGB_8888);
			temp1 = new Canvas(trackBitmap2);
			thumbMaskNinePatch.draw(temp1, new RectF(0, 0, trackBitmap2
					.getWidth(), trackBitmap2.getHeight()));
			thumbMask = trackBitmap2;
			trackBitmap2 = Bitmap.createBitmap(
					(int) ((float) (thumbNormal.getWidth() * scaleHorizontal)),
					(int) ((float) thumbNormal.getHeight() * scaleVertical),
					Bitmap.Config.ARGB_8888);
			temp1 = new Canvas(trackBitmap2);
			thumbNormalNinePatch.draw(temp1, new RectF(0, 0, trackBitmap2.getWidth(),
					trackBitmap2.getHeight()));
			thumbNormal = trackBitmap2;
			trackBitmap2 = Bitmap.createBitmap(
					(int) ((float) (thumbPressed.getWidth() * scaleHorizontal)),
					(int) ((float) thumbPressed.getHeight() * scaleVertical),
					Bitmap.Config.ARGB_8888);
			temp1 = new Canvas(trackBitmap2);
			thumbPressedNinePatch.draw(temp1, new RectF(0, 0, trackBitmap2.getWidth(),
					trackBitmap2.getHeight()));
			thumbPressed = trackBitmap2;
		}
		currentBitmap = thumbNormal;
		thumbWidth = thumbPressed.getWidth();
		trackWidth = trackBitmap.getWidth();
		trackHeight = trackBitmap.getHeight();
		// Thumb center positions at each end of the track. For example, track 100 and thumb 40
		// give uncheckedX 20 and checkedX 80.
		uncheckedX = (thumbWidth / 2.0f);
		checkedX = trackWidth - (thumbWidth / 2.0f);
		thumbX = checked ? checkedX : uncheckedX;
		thumbDrawX = toDrawX(thumbX);
		float density = getResources().getDisplayMetrics().density;
		// Both values are rounded dp conversions; at density 2, 350 dp gives 700 px per second and
		// 15 dp gives a 30 px margin.
		animSpeed = (int) ((float) (animSpeedDp * density + 0.5f));
		verticalMargin = (int) ((float) (marginDp * density + 0.5f));
		// Layer bounds cover only the track, shifted down by the top margin.
		bounds = new RectF(0.0f, verticalMargin, trackWidth, trackHeight
				+ verticalMargin);
		xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	private float toDrawX(float pos) {
		return pos - thumbWidth / 2.0f;
	}

	/** Sets the checked state shortly after the animation has ended */
	private void postSetChecked(boolean checked) {
		postDelayed(new CheckedSetter(this, checked), 10);
	}

	/** Advances the thumb animation by one frame */
	static void stepAnimation(SwitchButton button) {
		// Each call assumes a 16 ms frame, so at 700 px per second the thumb moves 11.2 px per
		// step.
		button.animPos += button.animVelocity * 16.0f / 1000.0f;
		// Reaching either end stops the animation, pins the thumb there and commits the state for
		// that end.
		if (button.animPos >= button.checkedX) {
			button.animating = false;
			button.animPos = button.checkedX;
			button.postSetChecked(true);
		} else if (button.animPos <= button.uncheckedX) {
			button.animating = false;
			button.animPos = button.uncheckedX;
			button.postSetChecked(false);
		}
		button.thumbX = button.animPos;
		button.thumbDrawX = button.toDrawX(button.thumbX);
		button.invalidate();
	}

	private void startAnimation(boolean fromChecked) {
		animating = true;
		// true gives negative velocity, moving toward uncheckedX, the smaller x.
		animVelocity = fromChecked ? -animSpeed : animSpeed;
		animPos = thumbX;
		new AnimationStep(this).run();
	}

	public boolean isChecked() {
		return checked;
	}

	protected void onDraw(Canvas canvas) {
		// Draws into an offscreen layer so that, when restore composites it, the disabled alpha
		// fades track and thumb together.
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
		canvas.drawBitmap(trackBitmap, 0, verticalMargin, paint);
		// SRC_IN keeps the mask only where the track already has alpha, clipping the thumb
		// backdrop to the track's shape.
		paint.setXfermode(xferMode);
		canvas.drawBitmap(thumbMask, thumbDrawX, verticalMargin, paint);
		paint.setXfermode(null);
		canvas.drawBitmap(currentBitmap, thumbDrawX, verticalMargin, paint);
		canvas.restore();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the specs; with a track height of 40 and a 30 px margin, the view is 100 px
		// tall.
		int w = (int) trackWidth;
		int h = (int) (trackHeight + (verticalMargin * 2));
		setMeasuredDimension(w, h);
	}

	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		float dx = Math.abs(x - downX);
		float dy = Math.abs(y - downY);
		switch (action) {
		case (MotionEvent.ACTION_DOWN):
			parent = getParent();
			if (parent != null) {
				// Keeps a scrolling parent from taking over the gesture while the thumb is being
				// dragged.
				parent.requestDisallowInterceptTouchEvent(true);
			}
			downX = x;
			downY = y;
			currentBitmap = thumbPressed;
			// A drag starts from the resting end for the current state, not from the current
			// thumbX.
			startPos = checked ? checkedX : uncheckedX;
			break;
		case (MotionEvent.ACTION_MOVE): {
			long dTime = event.getEventTime() - event.getDownTime();
			// The thumb follows the finger by its offset from the down point and is clamped to the
			// track ends.
			thumbX = startPos + x - downX;
			if (thumbX <= uncheckedX) {
				thumbX = uncheckedX;
			}
			if (thumbX >= checkedX) {
				thumbX = checkedX;
			}
			// Past the midpoint counts as on; with ends at 20 and 80, the switch flips once thumbX
			// passes 50.
			nextChecked = thumbX > uncheckedX + (checkedX - uncheckedX) / 2.0f;
			thumbDrawX = toDrawX(thumbX);
			break;
		}
		case (MotionEvent.ACTION_CANCEL):
			break;
		case (MotionEvent.ACTION_UP): {
			currentBitmap = thumbNormal;
			float dTime = event.getEventTime() - event.getDownTime();
			boolean timeout = dTime < pressTimeout;
			boolean smallMovement = dy < touchSlop && dx < touchSlop;
			// A short, nearly stationary touch is a tap; performClick runs directly if posting
			// fails.
			if (smallMovement && timeout) {
				if (clickAction == null) {
					clickAction = new ClickRunner(this);
				}
				if (!post(clickAction)) {
					performClick();
				}
			} else {
				// The argument is the opposite of the target state, so a nextChecked of true gives
				// a positive velocity toward checkedX.
				startAnimation(!nextChecked);
			}
			break;
		}
		}
		invalidate();
		// Touches are consumed only while the view is enabled.
		return isEnabled();
	}

	public boolean performClick() {
		// Animates away from the current state, so a checked switch moves toward uncheckedX.
		startAnimation(checked);
		return true;
	}

	public void setChecked(boolean isChecked) {
		// A call with the same value does nothing, so listeners hear only real changes.
		if (checked != isChecked) {
			checked = isChecked;
			thumbX = checked ? checkedX : uncheckedX;
			thumbDrawX = toDrawX(thumbX);
			invalidate();
			if (!notifying) {
				notifying = true;
				if (checkedListener != null) {
					checkedListener.onCheckedChanged(this, checked);
				}
				if (extraCheckedListener != null) {
					extraCheckedListener.onCheckedChanged(this, checked);
				}
				notifying = false;
			}
		}
	}

	public void setEnabled(boolean enabled) {
		alpha = enabled ? alphaOn : 127;
		super.setEnabled(enabled);
	}

	public void setOnCheckedChangeListener(
			CompoundButton.OnCheckedChangeListener listener) {
		checkedListener = listener;
	}

	public void toggle() {
		// Flips the state without animation, but still notifies listeners through setChecked.
		setChecked(!checked);
	}

}
