/*
 * Draws a horizontal ruler whose ticks scroll under a fixed center marker, and reports the value
 * under it. Two numbers hold the position: scrollPosition, the tick index at the center, and
 * pixelOffset, the shift in pixels within one tick. ScrollHelper turns touches and flings into
 * pixel deltas through onScrolled, which carries whole tick spacings into scrollPosition. After a
 * drag or fling, onDragEnded and onFinished ask the scroller to bring the ruler back into range or
 * to settle the leftover pixels. Layout attributes set the colors, range, spacing and label step
 * at construction.
 */
package com.wellevo.j_style.views.rulerwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.j_style.R;

import scroll.RulerScrollListener;
import scroll.ScrollHelper;
import scroll.ScrollListener;

import accessibility.SportUtils;

/**
 * Horizontal ruler drawn around its center (DayRulerWheel and MonthRulerWheel are fixed-range
 * copies of it). One tick is one raw value: the value under the center marker is minValue +
 * scrollPosition, within minValue..minValue+maxValue. The listener gets the raw value; multiple
 * only scales the labels (0.1 for months/days kept in tenths, 100 for steps kept in hundreds).
 */
public class RulerWheel extends View implements ScrollListener {
    /**
     * maskBitmap is the center marker drawn over the ticks; maskRect is reused on each draw, so
     * onDraw creates no new Rect.
     */
    public final Bitmap maskBitmap;
    private final Rect maskRect = new Rect();

    public final int midLineColor;
    public final int maxLineColor;
    public final int minLineColor;
    public final int textColor;

    /**
     * maxValue counts the ticks after the first and is not the top value: with min 30 and max 200,
     * the values run from 30 to 230.
     */
    public int minValue;
    public int maxValue;
    /** Labels in feet (value / 12) instead of the value. */
    public boolean feetInchMode;
    /**
     * multiple changes only the labels: value 3 with multiple 100 is labelled 300.
     */
    public float multiple = 1f;

    public final boolean showValues;

    /**
     * The tick lengths are set in onSizeChanged from the height; while shortTickLength is 0,
     * onDraw draws nothing.
     */
    public int scaleHeight;
    public final int scaleSpacing;
    public int shortTickLength;
    public int mediumTickLength;

    /**
     * scrollPosition may leave 0..maxValue during a drag; getValue clamps it, and scrollIntoRange
     * asks for it to be brought back.
     */
    public int scrollPosition;
    /**
     * onScrolled keeps the size of pixelOffset below one scaleSpacing.
     */
    public int pixelOffset;
    /**
     * The constructor replaces this with one sixth of the screen height, and onMeasure uses it
     * plus padding whatever height the parent offers.
     */
    public int preferredHeight = 200;

    public final ScrollHelper scroller;
    public RulerScrollListener scrollingListener;

    /**
     * Set when the scroller reports a start and cleared when it finishes, so onScrollStopped is
     * sent only after onScrollStarted.
     */
    public boolean flinging;

    public int textSize = 36;
    /** Medium tick every labelStep values, long labelled tick every 2 × labelStep. */
    public int labelStep = 5;

    public final Paint linePaint;
    public final Paint bitmapPaint;
    public final TextPaint textPaint;

    public float touchDownX;
    public float touchDownY;
    /**
     * dragging turns true once a move is more horizontal than vertical, and it keeps the parent
     * from intercepting until the finger lifts.
     */
    public boolean dragging;

    public RulerWheel(Context context) {
        this(context, null);
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        scroller = new ScrollHelper(context, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerWheel);
        // Without a mask_bg attribute, the ruler_mid_arraw drawable is used as the marker.
        int bgId = a.getResourceId(R.styleable.RulerWheel_mask_bg, R.drawable.ruler_mid_arraw);
        maskBitmap = BitmapFactory.decodeResource(getResources(), bgId);
        preferredHeight = SportUtils.getScreenHeight(context) / 6;

        linePaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.RulerWheel_scaleWidth, 4));

        maxLineColor = a.getColor(R.styleable.RulerWheel_lineColorMax, context.getResources().getColor(R.color.rulerwheel_line_color));
        midLineColor = a.getColor(R.styleable.RulerWheel_lineColorMid, context.getResources().getColor(R.color.rulerwheel_line_color));
        minLineColor = a.getColor(R.styleable.RulerWheel_lineColorMin, context.getResources().getColor(R.color.rulerwheel_line_color));
        textColor = a.getColor(R.styleable.RulerWheel_lineTextColor, context.getResources().getColor(R.color.rulerwheel_text_color));

        textSize = a.getInteger(R.styleable.RulerWheel_text_Size, 36);
        scrollPosition = a.getInteger(R.styleable.RulerWheel_def_value, 0);
        minValue = a.getInteger(R.styleable.RulerWheel_min_value, 0);
        maxValue = a.getInteger(R.styleable.RulerWheel_max_value, 100);
        int mode = a.getInteger(R.styleable.RulerWheel_mode, 0);
        // mode 1 gives a medium tick every 2 values and, unless line_divider is set, 80 px between
        // ticks; any other mode gives 5 and 20 px.
        labelStep = mode == 1 ? 2 : 5;
        int div = a.getDimensionPixelSize(R.styleable.RulerWheel_line_divider, 0);
        if (div == 0) {
            div = mode == 1 ? 80 : 20;
        }
        scaleSpacing = div;
        showValues = a.getBoolean(R.styleable.RulerWheel_showScaleValue, true);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Align.CENTER);
        a.recycle();
    }

    /**
     * @param min          value of the first tick
     * @param feetInchMode label the long ticks in feet (values are inches)
     * @param count        number of ticks after the first
     * @param labelStep    medium tick every labelStep, long labelled tick every 2 × labelStep
     */
    public void setRange(int min, boolean feetInchMode, int count, int labelStep) {
        // scrollPosition is left as it is, so the value shown becomes the new min plus the old
        // index, clamped, until setValue places the ruler again.
        this.minValue = min;
        this.feetInchMode = feetInchMode;
        this.maxValue = count;
        this.labelStep = labelStep;
        invalidate();
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
        invalidate();
    }

    /** Raw value under the center marker. */
    public int getValue() {
        // The index is clamped, not the raw value: with min 30 and max 200, a mid-drag
        // scrollPosition of -3 gives 30 and 205 gives 230.
        return Math.min(Math.max(0, scrollPosition), maxValue) + minValue;
    }

    /** Moves the ruler to value (clamped to the range) without telling the listener. */
    public void setValue(int value) {
        // With min 30 and max 200, setValue(250) gives index 200 (value 230) and setValue(10)
        // gives index 0.
        value -= minValue;
        value = value < 0 ? 0 : value;
        value = value > maxValue ? maxValue : value;
        scrollPosition = value;
        // Clearing pixelOffset puts the chosen tick exactly under the marker.
        pixelOffset = 0;
        invalidate();
    }

    public void setScrollingListener(RulerScrollListener listener) {
        this.scrollingListener = listener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(widthSize, preferredHeight + this.getPaddingTop() + this.getPaddingBottom());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0 && h != 0) {
            int availableHeight = h - this.getPaddingTop() - this.getPaddingBottom();
            // Integer division: with 300 px available, scaleHeight is 60 × 2 = 120, a medium tick
            // is 42 × 2 = 84 and a short tick is 50.
            scaleHeight = availableHeight / 5 * 2;
            mediumTickLength = availableHeight / 7 * 2;
            shortTickLength = availableHeight / 6;
        }
    }

    public String label(int value) {
        if (feetInchMode) {
            // Feet are truncated to whole numbers: 70 inches is labelled 5'.
            return value / 12 + "'";
        }
        float shown = value * multiple;
        // A whole result prints without a decimal point; a fractional one prints as Java's float
        // text.
        return shown == (int) shown ? String.valueOf((int) shown) : String.valueOf(shown);
    }

    /** Draws the tick of index at x: long and labelled, medium or short. */
    public void drawTick(Canvas canvas, float x, int top, int index) {
        int value = index + minValue;
        // Long ticks fall where the value, not the index, is a multiple of 2 × labelStep, so min
        // changes which ticks are labelled; labelStep 5 labels 30, 40, 50 and so on.
        if (value % (labelStep * 2) == 0) {
            linePaint.setColor(maxLineColor);
            canvas.drawLine(x, top, x, top + scaleHeight, linePaint);
            if (showValues) {
                // The label baseline is fixed at textSize + 10 from the top of the view and does
                // not depend on top.
                canvas.drawText(label(value), x, textSize + 10, textPaint);
            }
        } else if (value % labelStep == 0) {
            linePaint.setColor(midLineColor);
            // Medium and short ticks are centred within the long tick's span.
            int y = (int) ((scaleHeight - mediumTickLength) * 0.5 + top);
            canvas.drawLine(x, y, x, y + mediumTickLength, linePaint);
        } else {
            linePaint.setColor(minLineColor);
            int y = (int) ((scaleHeight - shortTickLength) * 0.5 + top);
            canvas.drawLine(x, y, x, y + shortTickLength, linePaint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shortTickLength == 0) {
            return;
        }
        final int leftPadding = this.getPaddingLeft();
        final int contentWidth = this.getWidth() - leftPadding - this.getPaddingRight();
        final int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        final int top = this.getPaddingTop() + (contentHeight - this.scaleHeight) / 2;
        final float center = (float) contentWidth / 2;
        // Enough ticks to cover half the width, plus two so that ticks shifted by pixelOffset
        // still reach the edges; a 540 px center with 20 px spacing gives 29 per side.
        final int countLineShort = (int) Math.ceil(center / scaleSpacing) + 2;
        for (int i = 0; i < countLineShort; i++) {
            // Each pass draws the tick i places right of center and, for i above 0, the tick i
            // places left; pixelOffset shifts both, and indices outside 0..maxValue are skipped so
            // the ruler's ends show as blank.
            float xright = center + i * scaleSpacing + pixelOffset;
            int index = scrollPosition + i;
            if (xright <= contentWidth && index >= 0 && index <= maxValue) {
                drawTick(canvas, xright, top, index);
            }
            float xleft = center - i * scaleSpacing + pixelOffset;
            index = scrollPosition - i;
            if (i > 0 && xleft > leftPadding && index >= 0 && index <= maxValue) {
                drawTick(canvas, xleft, top, index);
            }
        }
        Rect dstRect = maskRect;
        // The marker is centred across the width, and its bottom is stretched down to the bottom
        // of the long ticks (top + scaleHeight).
        dstRect.left = (contentWidth - maskBitmap.getWidth()) / 2;
        dstRect.top = (contentHeight - maskBitmap.getHeight()) / 2;
        dstRect.right = (contentWidth + maskBitmap.getWidth()) / 2;
        dstRect.bottom = this.getPaddingTop() + (contentHeight + this.scaleHeight) / 2;
        canvas.drawBitmap(maskBitmap, null, dstRect, bitmapPaint);
    }

    /** Pulls an out-of-range scroll index back to the nearest end; true when a correction started. */
    public static boolean scrollIntoRange(RulerWheel view) {
        // overage is negative below 0 and positive above maxValue; position 203 with max 200 gives
        // 3 and a request of -3 × scaleSpacing pixels over 100.
        int overage = view.scrollPosition < 0 ? view.scrollPosition
                : view.scrollPosition > view.maxValue ? view.scrollPosition - view.maxValue : 0;
        if (overage != 0) {
            // pixelOffset is cleared first, so the correction counts from a tick exactly at the
            // marker.
            view.pixelOffset = 0;
            view.scroller.animateScroll(-overage * view.scaleSpacing, 100);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled ruler still consumes its touches, so they do not reach views behind it.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                scroller.handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = Math.abs(event.getY() - touchDownY);
                    float dx = Math.abs(event.getX() - touchDownX);
                    // Only a mostly horizontal move claims the gesture from the parent, so a
                    // vertical move can still scroll the parent.
                    if (dy < dx) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                scroller.handleTouch(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // No break here: after dragging is cleared, UP and CANCEL fall through to the
                // default case and still reach the scroller.
                dragging = false;
            default:
                scroller.handleTouch(event);
                break;
        }
        return true;
    }

    /* ScrollHelper's listener: pixel deltas move the ruler; a changed tick is reported. */

    @Override
    public void onScrolled(int delta) {
        pixelOffset += delta;
        // Integer division truncates toward zero: with spacing 20, an offset of 47 gives 2 steps,
        // scrollPosition drops by 2 and 7 px remain. A positive delta lowers the index.
        int steps = pixelOffset / scaleSpacing;
        if (steps != 0) {
            int oldValue = getValue();
            scrollPosition -= steps;
            pixelOffset -= steps * scaleSpacing;
            int value = getValue();
            // The listener hears only changes in the clamped value, so scrolling on past an end
            // reports nothing more.
            if (value != oldValue && scrollingListener != null) {
                scrollingListener.onValueChanged(this, value);
            }
        }
        invalidate();
    }

    @Override
    public void onStarted() {
        flinging = true;
        if (scrollingListener != null) {
            scrollingListener.onScrollStarted(this);
        }
    }

    @Override
    public void onDragEnded() {
        // When the position is out of range, only the range correction is requested and the tick
        // snap below is skipped.
        if (scrollIntoRange(this)) {
            return;
        }
        // A leftover of more than half a spacing is completed to the next tick; otherwise the
        // leftover itself is passed. With spacing 20, pixelOffset -13 asks for 7, 13 asks for -7
        // and 6 asks for 6.
        if (Math.abs(pixelOffset) > 1) {
            int spacing = scaleSpacing;
            if (pixelOffset < -(spacing / 2)) {
                scroller.animateScroll(pixelOffset + spacing, 0);
            } else {
                scroller.animateScroll(pixelOffset > spacing / 2 ? pixelOffset - spacing : pixelOffset, 0);
            }
        }
    }

    @Override
    public void onFinished() {
        // The range is checked again when the scroller finishes, so a fling that ended past an end
        // is brought back before the stop is reported.
        if (scrollIntoRange(this)) {
            return;
        }
        if (flinging) {
            flinging = false;
            if (scrollingListener != null) {
                scrollingListener.onScrollStopped(this);
            }
        }
        // Any leftover pixels are dropped at the end, so the tick under the marker sits exactly on
        // it.
        pixelOffset = 0;
        invalidate();
    }
}
