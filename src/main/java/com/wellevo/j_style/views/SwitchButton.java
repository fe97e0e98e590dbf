/*
 * Extends CompoundButton with a track and a sliding thumb drawn at the right end of the view,
 * after any button text. onMeasure builds text layouts for the on and off labels and derives
 * switchWidth and thumbWidth from them. onLayout places the switch rectangle and resets
 * thumbPosition from the checked state, and onDraw paints track, thumb and label from those
 * values. A touch that starts on the thumb becomes a drag that moves thumbPosition, and on release
 * a fling or the thumb's side of the midpoint picks the new state; other touches go to the base
 * class. The shared padding Rect is refilled by each getPadding call, so every reader uses it
 * right after its own call.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;

import com.wellevo.j_style.R;

/**
 * A two-state toggle widget drawn as a track with a thumb.
 * Tapping toggles it as if it were a checkbox.
 * The thumb shows the "on" or "off" text depending on the state the Switch is in.
 */
public class SwitchButton extends CompoundButton {
    /**
     * Merged into the drawable state when checked, so the thumb and track drawables can show their
     * checked look.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public Context context;
    public Drawable thumbDrawable;
    public Drawable trackDrawable;
    public CharSequence textOn;
    public CharSequence textOff;
    /**
     * Space on each side of a label inside the thumb.
     */
    public int thumbTextPadding;
    public int switchMinWidth;
    /**
     * Gap between the button text and the switch, added only when there is text.
     */
    public int switchPadding;

    // touch modes: 0 idle, 1 down on the thumb, 2 dragging
    public int touchMode;
    private float touchX;
    private float touchY;
    public int touchSlop;
    /**
     * Thumb offset in pixels from the left end of its travel, from 0 (off) to
     * getThumbScrollRange() (on).
     */
    public float thumbPosition;

    /**
     * Full switch width and the track's intrinsic height, both set in onMeasure.
     */
    public int switchWidth;
    public int switchHeight;
    public int thumbWidth;
    /**
     * Despite the names, these four hold the whole switch rectangle inside the view, set in
     * onLayout; the thumb itself is placed from them plus thumbPosition.
     */
    public int thumbLeft;
    public int thumbRight;
    public int thumbTop;
    public int thumbBottom;
    /**
     * Scratch rectangle shared by every getPadding call in this class.
     */
    public final Rect padding = new Rect();
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();
    public int minFlingVelocity;

    /**
     * Cached single-line layouts of the labels; null means they are rebuilt at the next measure.
     */
    public StaticLayout onLayout;
    public StaticLayout offLayout;

    public final TextPaint textPaint;
    public ColorStateList textColors;

    public SwitchButton(Context context) {
        this(context, null);

        this.context = context;
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchStyle);

        this.context = context;
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = getResources().getDisplayMetrics().density;

        // Only this constructor reads attributes; the shorter ones chain here with null attrs or
        // the switchStyle theme attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyle, 0);
        thumbDrawable 			= a.getDrawable(R.styleable.SwitchButton_thumb);
        trackDrawable 			= a.getDrawable(R.styleable.SwitchButton_track);
        textOn 					= a.getText(R.styleable.SwitchButton_textOn);
        textOff 				= a.getText(R.styleable.SwitchButton_textOff);
        thumbTextPadding 		= a.getDimensionPixelSize(R.styleable.SwitchButton_thumbTextPadding, 0);
        switchMinWidth 			= a.getDimensionPixelSize(R.styleable.SwitchButton_switchMinWidth, 0);
        switchPadding 			= a.getDimensionPixelSize(R.styleable.SwitchButton_switchPadding, 0);

        // A text appearance resource, when given, supplies colour, size, typeface and style for
        // the labels; without one the paint keeps its defaults and textColors stays null.
        int appearance = a.getResourceId(R.styleable.SwitchButton_switchTextAppearance, 0);
        if (appearance != 0) {
            TypedArray ta = context.obtainStyledAttributes(appearance, R.styleable.TextAppearance);

            ColorStateList colors;
            int ts;
            colors = ta.getColorStateList(R.styleable.TextAppearance_android_textColor);
            if (colors != null) {
                textColors = colors;
            } else {
                // If no color set, use the standard color as the default.
                textColors = getTextColors();
            }

            ts = ta.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, 0);
            if (ts != 0) {
                // Skips the relayout when the size already matches.
                if (ts != textPaint.getTextSize()) {
                    textPaint.setTextSize(ts);
                    requestLayout();
                }
            }

            int typefaceIndex, styleIndex;
            typefaceIndex = ta.getInt(R.styleable.TextAppearance_android_typeface, -1);
            styleIndex = ta.getInt(R.styleable.TextAppearance_android_textStyle, -1);
            Typeface tf = null;
            // Typeface values 1, 2 and 3 select sans serif, serif and monospace; any other value
            // leaves tf null.
            switch (typefaceIndex) {
                case 1:
                    tf = Typeface.SANS_SERIF;
                    break;

                case 2:
                    tf = Typeface.SERIF;
                    break;

                case 3:
                    tf = Typeface.MONOSPACE;
                    break;
            }

            if (styleIndex > 0) {
                if (tf == null) {
                    tf = Typeface.defaultFromStyle(styleIndex);
                } else {
                    tf = Typeface.create(tf, styleIndex);
                }

                setSwitchTypeface(tf);
                // now compute what (if any) algorithmic styling is needed
                int typefaceStyle = tf != null ? tf.getStyle() : 0;
                // Style bits that were asked for but that the typeface lacks are faked. Bold
                // italic (3) on a typeface whose style is bold (1) leaves 2, so only the -0.25
                // skew is applied.
                int need = styleIndex & ~typefaceStyle;
                textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
                textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
            } else {
                textPaint.setFakeBoldText(false);
                textPaint.setTextSkewX(0);
                setSwitchTypeface(tf);
            }

            ta.recycle();
        }

        a.recycle();

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();

        // Refresh display with current params
        refreshDrawableState();
        // Re-applies the current state so the drawable state matches it from the start; onLayout
        // sets thumbPosition again once sizes exist.
        setChecked(isChecked());
    }

    /**
     * Sets the typeface in which the text should be displayed on the switch.
     */
    public void setSwitchTypeface(Typeface tf) {
        // Reference comparison: only a different Typeface object triggers a relayout and redraw.
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);

            requestLayout();
            invalidate();
        }
    }

    /**
     * Returns the text displayed when the button is in the checked state.
     */
    public CharSequence getTextOn() {
        return textOn;
    }

    /**
     * Sets the text displayed when the button is in the checked state.
     */
    public void setTextOn(CharSequence textOn) {
        this.textOn = textOn;
        // Dropping the cached layout makes the next onMeasure rebuild it with the new text.
        onLayout = null;

        requestLayout();
    }

    public CharSequence getTextOff() {
        return textOff;
    }

    public void setTextOff(CharSequence textOff) {
        this.textOff = textOff;
        // Same as setTextOn, for the off label.
        offLayout = null;

        requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Each layout is built when missing, on a measure, and is as wide as its text needs so the
        // label stays on one line.
        if (onLayout == null) {
            onLayout = new StaticLayout(textOn, textPaint, (int) Math.ceil(Layout.getDesiredWidth(textOn, textPaint)),
                    Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
        }
        if (offLayout == null) {
            offLayout = new StaticLayout(textOff, textPaint, (int) Math.ceil(Layout.getDesiredWidth(textOff, textPaint)),
                    Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
        }

        final Drawable trackDrawable = this.trackDrawable;
        final Rect padding = this.padding;
        // The track drawable must be set, as its padding and height are read here without a null
        // check.
        trackDrawable.getPadding(padding);
        // Leaves room for two label-width cells plus the track padding. Labels 40 and 30 px wide,
        // thumbTextPadding 8 and track padding 4 on each side give 2 * (40 + 16) + 8 = 120, unless
        // switchMinWidth is larger.
        int switchWidth = Math.max(switchMinWidth,
                (int)(2 * (Math.max(onLayout.getWidth(), offLayout.getWidth()) + thumbTextPadding * 2) + padding.left + padding.right));
        int switchHeight = trackDrawable.getIntrinsicHeight();

        // The thumb is one such cell: 56 px in that example.
        thumbWidth = (int)(Math.max(onLayout.getWidth(), offLayout.getWidth()) + thumbTextPadding * 2);

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(widthSize, switchWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(heightSize, switchHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                break;
        }

        this.switchWidth = switchWidth;
        this.switchHeight = switchHeight;

        // The base class measures the view as usual, including getCompoundPaddingRight, which
        // reserves switchWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Makes sure the full track height fits even when the base class measured less.
        if (getMeasuredHeight() < switchHeight) {
            setMeasuredDimension(getMeasuredWidth(), switchHeight);
        }
    }

    /**
     * Distance the thumb can travel: with the example above, 120 - 56 - 8 = 56 px. Returns 0 when
     * there is no track.
     */
    private int getThumbScrollRange() {
        if (trackDrawable == null) {
            return 0;
        }

        final Rect padding = this.padding;
        trackDrawable.getPadding(padding);
        return switchWidth - thumbWidth - padding.left - padding.right;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Every event feeds the tracker so that a release can read the fling velocity.
        velocityTracker.addMovement(ev);
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                if (isEnabled()) {
                    final Drawable thumbDrawable = this.thumbDrawable;
                    final Rect padding = this.padding;
                    thumbDrawable.getPadding(padding);
                    final int thumbTop = this.thumbTop;
                    final int thumbLeft = this.thumbLeft;
                    // Hit box around the thumb's current place, using the thumb drawable's
                    // padding, with the left, top and bottom edges pushed out by touchSlop. A
                    // touch outside it leaves touchMode at 0, so the base class handles the
                    // gesture as a tap.
                    final int left = (int) (thumbPosition + 0.5f) + thumbLeft - this.touchSlop;
                    final int right = left + thumbWidth + padding.left + padding.right + this.touchSlop;
                    final int bottom = this.thumbBottom + this.touchSlop;
                    if (x > left && x < right && y > thumbTop - this.touchSlop && y < bottom) {
                        touchMode = 1;
                        touchX = x;
                        touchY = y;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (touchMode == 1) {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    // Movement past touchSlop on either axis starts a drag. From then on the
                    // parent may not intercept, so a scrolling container cannot take over the
                    // gesture.
                    if (Math.abs(x - touchX) > touchSlop || Math.abs(y - touchY) > touchSlop) {
                        touchMode = 2;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        touchX = x;
                        touchY = y;
                        return true;
                    }
                } else if (touchMode == 2) {
                    final float x = ev.getX();
                    final float dx = x - touchX;
                    // Clamped to [0, range]. The anchor only moves when the position changes, so
                    // after dragging past an end the finger must come back to where the clamp
                    // began before the thumb follows again.
                    float newPos = Math.max(0, Math.min(thumbPosition + dx, getThumbScrollRange()));
                    if (newPos != thumbPosition) {
                        thumbPosition = newPos;
                        touchX = x;
                        invalidate();
                    }
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (touchMode == 2) {
                    touchMode = 0;
                    // Up and not canceled, also checks the switch has not been disabled during the drag
                    boolean shouldGo = ev.getAction() == MotionEvent.ACTION_UP && isEnabled();
                    // The base class gets a cancelled copy, so it resets its pressed state without
                    // treating the release as a click, which would toggle the button a second
                    // time.
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    if (shouldGo) {
                        // Velocity is in pixels per second. Above minFlingVelocity the direction
                        // decides, with rightward meaning checked; otherwise the thumb's side of
                        // the midpoint decides.
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = velocityTracker.getXVelocity();
                        boolean newState;
                        if (Math.abs(xVelocity) > minFlingVelocity) {
                            newState =xVelocity > 0;
                        } else {
                            newState = getTargetCheckedState();
                        }
                        setChecked(newState);
                    } else {
                        // A cancelled drag, or one on a switch disabled during the drag, snaps
                        // back to the state it had.
                        setChecked(isChecked());
                    }
                    return true;
                }

                // Gestures that never became a drag go on to the base class, where a tap toggles
                // the button.
                touchMode = 0;
                velocityTracker.clear();
                break;
            }
        }

        return super.onTouchEvent(ev);
    }

    private boolean getTargetCheckedState() {
        // Uses integer halving: with a range of 56, a position of 28 or more means checked; with a
        // range of 55 the split is at 27.
        return thumbPosition >= getThumbScrollRange() / 2;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Moves the thumb straight to the end that matches the state, without animation.
        thumbPosition = checked ? getThumbScrollRange() : 0;

        invalidate();
    }

    @Override
    public int getCompoundPaddingRight() {
        // Reserves space at the right for the switch so the button text stays to its left, plus
        // switchPadding as a gap when there is text.
        int paddingRight = super.getCompoundPaddingRight() + switchWidth;
        if (!TextUtils.isEmpty(getText())) {
            paddingRight += switchPadding;
        }
        return paddingRight;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested for the checked state merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        // Pushes the view's current state, including checked, to both drawables so they show
        // matching images.
        int[] myDrawableState = getDrawableState();

        // Set the state of the Drawable
        // Drawable may be null when checked state is set from XML, from the constructor
        if (thumbDrawable != null) {
            thumbDrawable.setState(myDrawableState);
        }

        if (trackDrawable != null) {
            trackDrawable.setState(myDrawableState);
        }
        
        invalidate();
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Claims its own drawables, so their invalidation requests redraw this view.
        return super.verifyDrawable(who) || (who == thumbDrawable) || (who == trackDrawable);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int switchLeft;
        int switchTop;
        int switchRight;
        int switchBottom;
        // The track bounds come from the switch rectangle computed in onLayout.
        switchLeft = thumbLeft;
        switchTop = thumbTop;
        switchRight = thumbRight;
        switchBottom = thumbBottom;

        final Drawable trackDrawable = this.trackDrawable;
        trackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);
        trackDrawable.draw(canvas);

        canvas.save();

        // Track padding is read into the shared rect and turned into inner bounds before the thumb
        // padding overwrites it.
        trackDrawable.getPadding(padding);
        int switchInnerLeft = switchLeft + padding.left;
        int switchInnerTop = switchTop + padding.top;
        int switchInnerRight = switchRight - padding.right;
        int switchInnerBottom = switchBottom - padding.bottom;
        // Clips horizontally to the track's inner area but keeps the full height, so the thumb is
        // not drawn past the track ends.
        canvas.clipRect(switchInnerLeft, switchTop, switchInnerRight, switchBottom);

        final Drawable thumbDrawable = this.thumbDrawable;
        thumbDrawable.getPadding(padding);

        final int thumbPos = (int) (thumbPosition + 0.5f);
        // The thumb drawable's padding sits outside its thumbWidth content. Inner left 104,
        // position 56, thumb padding 2 on each side and width 56 give bounds from 158 to 218.
        int thumbLeft = switchInnerLeft - padding.left + thumbPos;
        int thumbRight = switchInnerLeft + thumbPos + thumbWidth + padding.right;

        thumbDrawable.setBounds(thumbLeft, switchTop, thumbRight, switchBottom);
        thumbDrawable.draw(canvas);

        // Without a text appearance, textColors is null and the paint keeps its previous colour.
        if (textColors != null) {
            textPaint.setColor(textColors.getColorForState(getDrawableState(), textColors.getDefaultColor()));
        }
        textPaint.drawableState = getDrawableState();


        // draw text ---------------------
        Layout switchText = getTargetCheckedState() ? onLayout : offLayout;

        // The label follows the thumb's side of the midpoint rather than isChecked, so it flips
        // partway through a drag. The translation centres it on the thumb horizontally and on the
        // track's inner area vertically.
        canvas.translate((thumbLeft + thumbRight) / 2 - switchText.getWidth() / 2, (switchInnerTop + switchInnerBottom) / 2 - switchText.getHeight() / 2);
        switchText.draw(canvas);

        // Undoes the clip and the translation.
        canvas.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Recomputed here because getThumbScrollRange depends on sizes that exist only after
        // measuring.
        thumbPosition = isChecked() ? getThumbScrollRange() : 0;

        // The switch is right-aligned inside the view's padding.
        int switchRight = getWidth() - getPaddingRight();
        int switchLeft = switchRight - switchWidth;

        // Vertical gravity places the switch; when no vertical gravity is set, the default case
        // puts it at the top.
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
            default:
            case Gravity.TOP:
                thumbTop = getPaddingTop();
                thumbBottom = thumbTop + switchHeight;
                break;

            case Gravity.CENTER_VERTICAL:
                // Height 100 with no padding and a 40 px switch gives top 30 and bottom 70.
                thumbTop = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2 - switchHeight / 2;
                thumbBottom = thumbTop + switchHeight;
                break;

            case Gravity.BOTTOM:
                thumbBottom = getHeight() - getPaddingBottom();
                thumbTop = thumbBottom - switchHeight;
                break;
        }

        thumbLeft = switchLeft;
        thumbRight = switchRight;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Reads the text from the cached layouts, so it needs a measure to have happened. An empty
        // label falls back to the switch_on or switch_off string.
        CharSequence text = !this.isChecked() ? this.offLayout.getText() : this.onLayout.getText();
        if (TextUtils.isEmpty(text)) {
            text = this.isChecked() ? this.context.getString(R.string.switch_on) : this.context.getString(R.string.switch_off);
        }

        event.getText().add(text);

        // Returns false without calling the base class, so the label is the only text added here.
        return false;
    }
}
