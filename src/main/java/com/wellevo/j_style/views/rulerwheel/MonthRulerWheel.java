/*
 * Shows a horizontally scrolling tick ruler in which the tick beneath a centred mask bitmap gives
 * the selected integer. Attributes read in the constructor set the index range, spacing, colours
 * and mode, and onSizeChanged turns the padded height into three tick lengths. onDraw walks
 * outward from the centre tick (scrollPosition), shifting every tick by pixelOffset, and paints
 * the mask last. While the view is enabled, touches go to the ScrollHelper, and the static
 * scrollIntoRange animates a position outside 0..maxValue back inside. getValue and setValue map
 * index to label with the labels' own divisor, 2 in mode 1 and otherwise 10.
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

import androidx.appcompat.app.t0_2;

import com.wellevo.j_style.R;

import scroll.RulerScrollListener;
import scroll.ScrollHelper;

import accessibility.SportUtils;

/**
 * Indices run from 0 to maxValue; mode 0 makes every 10th a labelled long tick and every other 5th
 * a medium tick, and mode 1 labels every 2nd index.
 */
public class MonthRulerWheel extends View {
    /**
     * Comes from mask_bg or the default drawable and is painted over the middle of the ruler after
     * the ticks.
     */
    public final Bitmap maskBitmap;

    /**
     * line color
     */
    public final int midLineColor;
    /**
     * maxLineColor is used for labelled long ticks, midLineColor for mode-0 medium ticks and
     * minLineColor for the rest; each falls back to one shared colour resource.
     */
    public final int maxLineColor;
    public final int minLineColor;
    public final int textColor;

    /**
     * Label shown at index 0; added after the index is divided by 2 or 10.
     */
    public final int minValue;
    /**
     * Highest tick index, not the highest label: the default 111 - minValue is 110 with minValue
     * 1, labelled 110 / 10 + 1 = 12 in mode 0 and 110 / 2 + 1 = 56 in mode 1.
     */
    public final int maxValue;

    public final boolean showValues;

    /**
     * These three lengths remain 0 until a non-zero size reaches onSizeChanged, and onDraw returns
     * early while shortTickLength is 0.
     */
    public int scaleHeight;
    /**
     * Pixel gap between ticks, also the factor that turns a tick overshoot into pixels in
     * scrollIntoRange.
     */
    public final int scaleSpacing;
    public int shortTickLength;
    public int mediumTickLength;

    /**
     * Index of the centre tick; it may drift outside 0..maxValue until scrollIntoRange pulls it
     * back.
     */
    public int scrollPosition;
    /**
     * Shifts every tick horizontally for positions between ticks; set to 0 before a snap.
     */
    public int pixelOffset;
    /**
     * The constructor replaces it with a sixth of the screen height, and onMeasure adds vertical
     * padding.
     */
    public int preferredHeight = 200;

    public final ScrollHelper scroller;

    public boolean flinging;

    public int textSize = 36;
    /**
     * 2 in mode 1, otherwise 5; it decides the tick pattern and whether labels divide the index by
     * 2 or 10.
     */
    public int labelStep = 5;

    public final Paint linePaint;
    public final Paint bitmapPaint;
    public final TextPaint textPaint;

    /**
     * Where the gesture began, used on ACTION_MOVE to compare horizontal and vertical travel.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * True from the first horizontal move until up or cancel, which limits the parent request to
     * one per gesture.
     */
    public boolean dragging;

    public MonthRulerWheel(Context context) {
        this(context, null);
    }

    public MonthRulerWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthRulerWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Receives each touch event while the view is enabled, and is asked for the snap animation
        // in scrollIntoRange.
        scroller = new ScrollHelper(context, new t0_2(this));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerWheel);
        int bgId = a.getResourceId(R.styleable.RulerWheel_mask_bg, R.drawable.ruler_mid_arraw);
        maskBitmap = BitmapFactory.decodeResource(getResources(), bgId);
        // Replaces the initial 200; for example, a 1920-pixel screen yields a content height of
        // 320.
        preferredHeight = SportUtils.getScreenHeight(context) / 6;

        linePaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.RulerWheel_scaleWidth, 4));

        maxLineColor = a.getColor(R.styleable.RulerWheel_lineColorMax, context.getResources().getColor(R.color.rulerwheel_line_color));
        midLineColor = a.getColor(R.styleable.RulerWheel_lineColorMid, context.getResources().getColor(R.color.rulerwheel_line_color));
        minLineColor = a.getColor(R.styleable.RulerWheel_lineColorMin, context.getResources().getColor(R.color.rulerwheel_line_color));
        textColor = a.getColor(R.styleable.RulerWheel_lineTextColor, context.getResources().getColor(R.color.rulerwheel_text_color));

        textSize = a.getInteger(R.styleable.RulerWheel_text_Size, 36);
        // def_value counts ticks, not labels: with minValue 1 in mode 0, 20 centres label 3.
        scrollPosition = a.getInteger(R.styleable.RulerWheel_def_value, 0);
        minValue = a.getInteger(R.styleable.RulerWheel_min_value, 1);
        maxValue = a.getInteger(R.styleable.RulerWheel_max_value, 111 - minValue);
        int mode = a.getInteger(R.styleable.RulerWheel_mode, 0);
        // Mode 1 labels every 2nd tick with 80 px default spacing; other modes label every 10th
        // with 20 px spacing.
        labelStep = mode == 1 ? 2 : 5;
        // Zero, including an absent attribute, selects the mode's default spacing.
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
		// Clamps to 0..maxValue, then converts as the labels do. scrollPosition 59 with minValue 1
		// reads as 59 / 10 + 1 = 6 (59 / 2 + 1 = 30 in mode 1).
		int pos = Math.min(Math.max(0, scrollPosition), maxValue);
		return pos / (labelStep == 2 ? 2 : 10) + minValue;
	}

    public void setScrollingListener(RulerScrollListener listener) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores heightMeasureSpec and is preferredHeight plus vertical padding; width
        // follows the parent's spec.
        int widthSize = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(widthSize, preferredHeight + this.getPaddingTop() + this.getPaddingBottom());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != 0 && h != 0) {
	        int availableHeight = h - this.getPaddingTop() - this.getPaddingBottom();
	        // Integer division comes first: 320 px of content gives scaleHeight 128,
	        // mediumTickLength 90 and shortTickLength 53.
	        scaleHeight = availableHeight / 5 * 2;
	        mediumTickLength = availableHeight / 7 * 2;
	        shortTickLength = availableHeight / 6;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No size yet, or under 6 px of content height, so there is nothing to draw.
        if (shortTickLength == 0) {
            return;
        }
        
        final int leftPadding = this.getPaddingLeft();
        final int contentWidth = this.getWidth() - leftPadding - this.getPaddingRight();
        final int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

        // Long ticks are centred vertically from here, and shorter ticks are centred within their
        // span.
        final int top = this.getPaddingTop() + (contentHeight - this.scaleHeight) / 2;
        final float center = (float) contentWidth / 2;

        // Enough ticks per side to pass half the width, plus 2 for pixelOffset: 720 px of content
        // at 20 px spacing gives 18 + 2 = 20.
        final int countLineShort = (int) Math.ceil(center / scaleSpacing) + 2;
        int offset = this.pixelOffset;
        int scroll = this.scrollPosition;
        // Index scroll + i is drawn right of centre and scroll - i left of it; i = 0 is the centre
        // tick.
        for (int i = 0; i < countLineShort; i++) {
        	float xright = center + i * scaleSpacing + offset;
        	// The label baseline is fixed at textSize + 10 px from the canvas top.
        	float tY = textSize + 10;
        	int rulerRight = scroll + i;
            // Ticks beyond the right edge or outside 0..maxValue are not drawn, so the ruler ends
            // in blank space.
            if (xright <= contentWidth && rulerRight >= 0 && rulerRight <= maxValue) {
            	// Mode 0 example: index 10 gives a long tick labelled 10 / 10 + minValue, index 15
            	// a medium tick and index 12 a short one.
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
    	                    // Centred in the long-tick span: with scaleHeight 128 and length 90 it
    	                    // starts 19 px below top.
    	                    canvas.drawLine(xright, (int) ((scaleHeight - mediumTickLength) * 0.5 + top), xright, (int) ((scaleHeight - mediumTickLength) * 0.5 + top) + mediumTickLength, linePaint);
                    	}
            			
            		}
            	} else {
                	linePaint.setColor(minLineColor);
                    // Short ticks use the same centring: (128 - 53) * 0.5 truncates to 37 px below
                    // top.
                    canvas.drawLine(xright, (int) ((scaleHeight - shortTickLength) * 0.5 + top), xright, (int) ((scaleHeight - shortTickLength) * 0.5 + top) + shortTickLength, linePaint);
            	}
            }
            // Left-hand mirror of the pass above.
            xright = center - i * scaleSpacing + offset;
            rulerRight = scroll - i;
            // Strict comparison with the left padding, so a tick exactly on that edge is skipped.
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
        // Centred on contentWidth / 2 like the ticks; the bottom follows the long ticks' bottom,
        // so the bitmap is scaled between its centred top and that line.
        dstRect.left = (contentWidth - maskBitmap.getWidth()) / 2;
        dstRect.top = (contentHeight - maskBitmap.getHeight()) / 2;
        dstRect.right = (contentWidth + maskBitmap.getWidth()) / 2;
        dstRect.bottom = this.getPaddingTop() + (contentHeight + this.scaleHeight) / 2;
        
        // A null source rect scales the entire bitmap into dstRect.
        canvas.drawBitmap(maskBitmap, null, dstRect, bitmapPaint);
    }

    /**
     * Overshoot is negative below 0 and positive above maxValue. For example, scrollPosition -3
     * with spacing 20 asks animateScroll for 60 px with a duration argument of 1000. Returns true
     * only when a snap was started.
     */
    public static boolean scrollIntoRange(MonthRulerWheel view) {
        int overage = (view.scrollPosition < 0)
        		? view.scrollPosition
        		: (view.scrollPosition > view.maxValue) 
        			? view.scrollPosition - view.maxValue
        		    : 0;
        if (overage != 0) {
        	// Zeroed first so the whole-tick distance starts from an exact tick.
        	view.pixelOffset = 0;
            view.scroller.animateScroll(-overage * view.scaleSpacing, 1000);
            return true;
        } else {
        	return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled ruler consumes events without forwarding them, so it stays put.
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
                    // The gesture is claimed only when it moves more sideways than vertically, so
                    // a vertical drag can still scroll a parent.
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
            // After the parent is released and dragging is reset, the case falls through so the
            // scroller also sees up and cancel.
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                dragging = false;
            default:
                scroller.handleTouch(event);
                break;
        }
        // Consuming ACTION_DOWN is what routes the rest of the gesture here.
        return true;
    }
    
    /**
     * Clamps value - minValue to the labelled range, then scales it to a tick index (by 2 in mode
     * 1, else by 10) and redraws. minValue 1 and value 3 give scrollPosition 20, the tick labelled
     * 3 in the 5/10 pattern.
     */
    public void setValue(int value) {
        int scale = labelStep == 2 ? 2 : 10;
        value -= minValue;
		value = value < 0 ? 0 : value;
		// The default maxValue 110 caps at 110 / 10 = 11: value 20 with minValue 1 gives 19, then
		// 11, so scrollPosition is 110, read back by getValue as 12.
		value = value > maxValue / scale ? maxValue / scale : value;
		scrollPosition = value * scale;
		invalidate();
    }
}
