/*
 * Draws a horizontally scrolling ruler of tick marks in which the tick under a centred mask bitmap
 * selects an integer value. The constructor reads range, spacing, colours and mode from layout
 * attributes, and onSizeChanged derives tick lengths from the padded height. onDraw fans ticks out
 * both ways from the centre, using scrollPosition as the centre tick index and pixelOffset as a
 * pixel shift. While the view is enabled, touch events are passed to the ScrollHelper, and
 * scrollIntoRange animates an overshooting position back into 0..maxValue. getValue and setValue
 * convert between tick index and label value with the same divisor the labels use: 2 in mode 1,
 * otherwise 10.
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
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.j_style.R;

import scroll.RulerScrollListener;
import scroll.ScrollHelper;

import accessibility.SportUtils;

import app.devicesetup.ActionHandler;

/**
 * Tick positions are integer indices 0..maxValue; in mode 0 every 10th index is a labelled long
 * tick and every other 5th a medium tick, in mode 1 every 2nd index is a labelled long tick.
 */
public class DayRulerWheel extends View {
    /**
     * Decoded once from the mask_bg attribute or the default drawable, and painted after the ticks
     * so it covers the centre of the ruler.
     */
    public final Bitmap maskBitmap;

    /**
     * line color
     */
    public final int midLineColor;
    /**
     * maxLineColor paints labelled long ticks, midLineColor the mode-0 medium ticks on odd
     * multiples of 5, and minLineColor every other tick; all three default to the same colour
     * resource.
     */
    public final int maxLineColor;
    public final int minLineColor;
    public final int textColor;

    /**
     * Label of tick index 0, added after the index is divided by 2 or 10.
     */
    public final int minValue;
    /**
     * Highest tick index, not the largest label: the default 301 - minValue gives 300 with
     * minValue 1, labelled 300 / 10 + 1 = 31 in mode 0 and 300 / 2 + 1 = 151 in mode 1.
     */
    public final int maxValue;

    public final boolean showValues;

    /**
     * scaleHeight and the two tick lengths stay 0 until onSizeChanged sees a non-zero size, and
     * onDraw draws nothing while shortTickLength is 0.
     */
    public int scaleHeight;
    /**
     * Pixels between neighbouring ticks; scrollIntoRange also uses it to turn a tick overshoot
     * into a pixel distance.
     */
    public final int scaleSpacing;
    public int shortTickLength;
    public int mediumTickLength;

    /**
     * Tick index drawn at the horizontal centre; it can leave 0..maxValue, which scrollIntoRange
     * corrects.
     */
    public int scrollPosition;
    /**
     * Pixel shift added to every tick's x so the ruler can rest between two ticks; cleared when
     * snapping back into range.
     */
    public int pixelOffset;
    /**
     * Replaced in the constructor by a sixth of the screen height; onMeasure adds vertical padding
     * to it.
     */
    public int preferredHeight = 200;

    public final ScrollHelper scroller;

    public boolean flinging;

    public int textSize = 36;
    /**
     * 5 in mode 0, 2 in mode 1; it picks both the tick pattern and the index-to-label divisor (10
     * or 2).
     */
    public int labelStep = 5;

    public final Paint linePaint;
    public final Paint bitmapPaint;
    public final TextPaint textPaint;

    /**
     * Start point of the gesture, compared on ACTION_MOVE to decide whether the drag is mainly
     * horizontal.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Set once a move is judged horizontal and cleared on up or cancel, so the parent is asked to
     * stop intercepting once per gesture.
     */
    public boolean dragging;

    public DayRulerWheel(Context context) {
        this(context, null);
    }

    public DayRulerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayRulerWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Receives each touch event while the view is enabled, and is asked for the animated snap
        // in scrollIntoRange.
        scroller = new ScrollHelper(context,
                new ActionHandler(this,5));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerWheel);
        int bgId = a.getResourceId(R.styleable.RulerWheel_mask_bg, R.drawable.ruler_mid_arraw);
        maskBitmap = BitmapFactory.decodeResource(getResources(), bgId);
        // Overrides the initial 200; for example, a 2400-pixel screen gives a content height of
        // 400 before padding.
        preferredHeight = SportUtils.getScreenHeight(context) / 6;

        linePaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.RulerWheel_scaleWidth, 4));

        maxLineColor = a.getColor(R.styleable.RulerWheel_lineColorMax, context.getResources().getColor(R.color.rulerwheel_line_color));
        midLineColor = a.getColor(R.styleable.RulerWheel_lineColorMid, context.getResources().getColor(R.color.rulerwheel_line_color));
        minLineColor = a.getColor(R.styleable.RulerWheel_lineColorMin, context.getResources().getColor(R.color.rulerwheel_line_color));
        textColor = a.getColor(R.styleable.RulerWheel_lineTextColor, context.getResources().getColor(R.color.rulerwheel_text_color));

        textSize = a.getInteger(R.styleable.RulerWheel_text_Size, 36);
        // def_value is a tick index, not a label: with minValue 1 in mode 0, a value of 40 shows
        // label 5 at the centre.
        scrollPosition = a.getInteger(R.styleable.RulerWheel_def_value, 0);
        minValue = a.getInteger(R.styleable.RulerWheel_min_value, 1);
        maxValue = a.getInteger(R.styleable.RulerWheel_max_value, 301 - minValue);
        int mode = a.getInteger(R.styleable.RulerWheel_mode, 0);
        // Mode 1 labels every 2nd tick at a default 80 px spacing (160 px between labels); other
        // modes label every 10th tick at 20 px (200 px between labels).
        labelStep = mode == 1 ? 2 : 5;
        // A divider of 0, including a missing attribute, falls back to the mode's default spacing.
        int div = a.getDimensionPixelSize(R.styleable.RulerWheel_line_divider, 0);
        if (div == 0) {
            div = mode == 1 ? 80 : 20;
        }
        scaleSpacing = div;
        showValues = a.getBoolean(R.styleable.RulerWheel_showScaleValue, true);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Align.CENTER);
		Layout.getDesiredWidth("0", textPaint);
        a.recycle();
    }

    /**
     * @return value indicated by the scale
     */
	public int getValue() {
		// Clamps to 0..maxValue before converting as the labels do. scrollPosition 37 with minValue
		// 1 reads as 37 / 10 + 1 = 4 (37 / 2 + 1 = 19 in mode 1).
		int pos = Math.min(Math.max(0, scrollPosition), maxValue);
		return pos / (labelStep == 2 ? 2 : 10) + minValue;
	}

    public void setScrollingListener(RulerScrollListener listener) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height ignores heightMeasureSpec and is preferredHeight
        // plus vertical padding.
        int widthSize = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(widthSize, preferredHeight + this.getPaddingTop() + this.getPaddingBottom());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0 && h != 0) {
	        int availableHeight = h - this.getPaddingTop() - this.getPaddingBottom();
	        // Each length divides before multiplying: 300 px of content height gives scaleHeight
	        // 120, mediumTickLength 84 and shortTickLength 50, so long ticks span the full
	        // scaleHeight.
	        scaleHeight = availableHeight / 5 * 2;
	        mediumTickLength = availableHeight / 7 * 2;
	        shortTickLength = availableHeight / 6;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No usable size yet, or under 6 px of content height, so there are no tick lengths to
        // draw with.
        if (shortTickLength == 0) {
            return;
        }
        
        final int leftPadding = this.getPaddingLeft();
        final int contentWidth = this.getWidth() - leftPadding - this.getPaddingRight();
        final int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

        // Top of the long ticks, which are centred vertically; shorter ticks are centred within
        // the same span.
        final int top = this.getPaddingTop() + (contentHeight - this.scaleHeight) / 2;
        final float center = (float) contentWidth / 2;

        // Ticks per side reach past half the width plus 2 spare for pixelOffset: 1080 px of
        // content with 20 px spacing gives 27 + 2 = 29.
        final int countLineShort = (int) Math.ceil(center / scaleSpacing) + 2;
        int offset = this.pixelOffset;
        int scroll = this.scrollPosition;
        // Each pass draws index scroll + i right of centre and scroll - i left of it, so i = 0 is
        // the centre tick.
        for (int i = 0; i < countLineShort; i++) {
        	float xright = center + i * scaleSpacing + offset;
        	// Label baseline sits textSize + 10 px below the canvas top, 46 for the default 36.
        	float tY = textSize + 10;
        	int rulerRight = scroll + i;
            // Ticks past the right edge or outside 0..maxValue are skipped, leaving blank space
            // beyond the ends of the ruler.
            if (xright <= contentWidth && rulerRight >= 0 && rulerRight <= maxValue) {
            	// Mode 0 example: index 30 gets a long tick labelled 30 / 10 + minValue, index 35
            	// a medium tick and index 33 a short one.
            	if (rulerRight % labelStep == 0) {
            		if (labelStep == 2) {
                    	linePaint.setColor(maxLineColor);
	                    canvas.drawLine(xright, top, xright, top + scaleHeight, linePaint);
                        if (showValues) {
                        	textPaint.setTextSize(textSize);
                        	textPaint.setColor(textColor);
                        	textPaint.setTextAlign(Align.CENTER);
	                        canvas.drawText(String.valueOf(rulerRight / 2 + minValue), xright, tY, textPaint);
                        }
            		} else if (labelStep == 5) {
                    	if (rulerRight % 10 == 0) {
                        	linePaint.setColor(maxLineColor);
    	                    canvas.drawLine(xright, top, xright, top + scaleHeight, linePaint);
                            if (showValues) {
                            	textPaint.setTextSize(textSize);
                            	textPaint.setColor(textColor);
                            	textPaint.setTextAlign(Align.CENTER);
    	                        canvas.drawText(String.valueOf(rulerRight / 10 + minValue), xright, tY, textPaint);
                            }
                    	} else {
                        	linePaint.setColor(midLineColor);
    	                    // Centred inside the long-tick span: with scaleHeight 120 and length
    	                    // 84 it starts (120 - 84) / 2 = 18 px below top.
    	                    canvas.drawLine(xright, (int) ((scaleHeight - mediumTickLength) * 0.5 + top), xright, (int) ((scaleHeight - mediumTickLength) * 0.5 + top) + mediumTickLength, linePaint);
                    	}
            			
            		}
            	} else {
                	linePaint.setColor(minLineColor);
                    // Same centring for short ticks: (120 - 50) * 0.5 = 35 px below top.
                    canvas.drawLine(xright, (int) ((scaleHeight - shortTickLength) * 0.5 + top), xright, (int) ((scaleHeight - shortTickLength) * 0.5 + top) + shortTickLength, linePaint);
            	}
            }
            // Mirror pass left of centre with the same tick classification.
            xright = center - i * scaleSpacing + offset;
            rulerRight = scroll - i;
            // The left side stops at the left padding with a strict comparison, so a tick landing
            // exactly on the padding edge is not drawn.
            if (xright > leftPadding && rulerRight >= 0 && rulerRight <= maxValue) {
            	if (rulerRight % labelStep == 0) {
            		if (labelStep == 2) {
                    	linePaint.setColor(maxLineColor);
	                    canvas.drawLine(xright, top, xright, top + scaleHeight, linePaint);
                        if (showValues) {
                        	textPaint.setTextSize(textSize);
                        	textPaint.setColor(textColor);
                        	textPaint.setTextAlign(Align.CENTER);
	                        canvas.drawText(String.valueOf(rulerRight / 2 + minValue), xright, tY, textPaint);
                        }
            		} else if (labelStep == 5) {
                    	if (rulerRight % 10 == 0) {
                        	linePaint.setColor(maxLineColor);
    	                    canvas.drawLine(xright, top, xright, top + scaleHeight, linePaint);
                            if (showValues) {
                            	textPaint.setTextSize(textSize);
                            	textPaint.setColor(textColor);
                            	textPaint.setTextAlign(Align.CENTER);
    	                        canvas.drawText(String.valueOf(rulerRight / 10 + minValue), xright, tY, textPaint);
                            }
                    	} else {
                        	linePaint.setColor(midLineColor);
    	                    canvas.drawLine(xright, (int) ((scaleHeight - mediumTickLength) * 0.5 + top), xright, (int) ((scaleHeight - mediumTickLength) * 0.5 + top) + mediumTickLength, linePaint);
                    	}
                    	
            		}
            	} else {
                	linePaint.setColor(minLineColor);
                    canvas.drawLine(xright, (int) ((scaleHeight - shortTickLength) * 0.5 + top), xright, (int) ((scaleHeight - shortTickLength) * 0.5 + top) + shortTickLength, linePaint);
                }
            }
        }

        Rect dstRect = new Rect();
        // Horizontally centred on contentWidth / 2, the same centre the ticks use before
        // pixelOffset; the bottom edge matches the bottom of the long ticks, so the bitmap is
        // scaled to fit between its centred top and that line.
        dstRect.left = (contentWidth - maskBitmap.getWidth()) / 2;
        dstRect.top = (contentHeight - maskBitmap.getHeight()) / 2;
        dstRect.right = (contentWidth + maskBitmap.getWidth()) / 2;
        dstRect.bottom = this.getPaddingTop() + (contentHeight + this.scaleHeight) / 2;
        
        // A null source rect draws the whole bitmap scaled into dstRect.
        canvas.drawBitmap(maskBitmap, null, dstRect, bitmapPaint);
    }

    /**
     * The overshoot in ticks is negative below 0 and positive above maxValue. For example,
     * scrollPosition 305 with maxValue 300 and spacing 20 gives 5, so animateScroll gets -100 px
     * with 100 as its duration argument. Returns whether a snap was started.
     */
    public static boolean scrollIntoRange(DayRulerWheel view) {
        int overage = (view.scrollPosition < 0)
        		? view.scrollPosition
        		: (view.scrollPosition > view.maxValue) 
        			? view.scrollPosition - view.maxValue
        		    : 0;
        if (overage != 0) {
        	// Cleared before the tick-sized distance is computed, so the snap starts from a whole
        	// tick.
        	view.pixelOffset = 0;
            view.scroller.animateScroll(-overage * view.scaleSpacing, 100);
            return true;
        } else {
        	return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While disabled, every event is consumed but none reaches the scroller, so the ruler
        // cannot move.
        if (!isEnabled()) {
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
                    // Claims the gesture only when horizontal travel beats vertical; a mostly
                    // vertical drag leaves a scrolling parent free to intercept.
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
            // Releases the parent and resets dragging, then falls through so up and cancel still
            // reach the scroller.
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                dragging = false;
            default:
                scroller.handleTouch(event);
                break;
        }
        // Returning true on ACTION_DOWN is what keeps the rest of the gesture coming to this view.
        return true;
    }
    
    /**
     * Clamps value - minValue to the labelled range, then scales it to a tick index (by 2 in mode
     * 1, else by 10) and redraws. minValue 1 and value 5 give scrollPosition 40, the tick labelled
     * 5 in the 5/10 pattern.
     */
    public void setValue(int value) {
        int scale = labelStep == 2 ? 2 : 10;
        value -= minValue;
		value = value < 0 ? 0 : value;
		// With maxValue 300 the cap is 300 / 10 = 30: value 50 with minValue 1 becomes 49, then
		// 30, so scrollPosition is 300, which getValue reads back as 31.
		value = value > maxValue / scale ? maxValue / scale : value;
		scrollPosition = value * scale;
		invalidate();
    }
}
