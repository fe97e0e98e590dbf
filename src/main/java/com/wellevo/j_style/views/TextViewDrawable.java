/*
 * Text view that resizes its compound drawables from per-side width and height attributes and can
 * move them from their centred place toward the text's edge. The sizes are read once in the
 * constructor. onSizeChanged records the view width, computes bounds for each drawable that is
 * present through setDrawableBounds, and hands the four drawables back to the view. A side whose
 * width or height attribute is 0 or absent keeps the drawable's intrinsic size in that dimension.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.wellevo.j_style.R;

public class TextViewDrawable extends AppCompatTextView {
    public final int drawableLeftWidth;
    public final int drawableTopWidth;
    public final int drawableRightWidth;
    public final int drawableBottomWidth;

    public final int drawableLeftHeight;
    public final int drawableTopHeight;
    public final int drawableRightHeight;
    public final int drawableBottomHeight;
    /**
     * True by default; false moves left and right drawables to the first line and top and bottom
     * drawables to the left edge.
     */
    public boolean centerAligned=true;
    /**
     * Set in onSizeChanged before any bounds are computed, because the top and bottom cases read
     * it.
     */
    public int viewWidth;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        drawableLeftWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftWidth, 0);
        drawableTopWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopWidth, 0);
        drawableRightWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightWidth, 0);
        drawableBottomWidth = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomWidth, 0);

        drawableLeftHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableLeftHeight, 0);
        drawableTopHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableTopHeight, 0);
        drawableRightHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableRightHeight, 0);
        drawableBottomHeight = typedArray.getDimensionPixelSize(R.styleable.TextViewDrawable_drawableBottomHeight, 0);
        centerAligned=typedArray.getBoolean(R.styleable.TextViewDrawable_isAliganCenter, true);
        typedArray.recycle();
    }

    /**
     * flag follows getCompoundDrawables order: 0 left, 1 top, 2 right, 3 bottom. Any other value
     * leaves every edge at 0, so the bounds are empty.
     */
    public final void setDrawableBounds(Drawable drawable, int flag, int width, int height) {
        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }
        int left = 0, top = 0, right = 0, bottom = 0;
        switch (flag) {
            case 0:
                left = 0;
                if(centerAligned){
                    top = 0;
                }else{
                    // Side drawables are centred on the whole text block, and this shift moves
                    // them up to the first line: with 3 lines of height 20 it gives -30 + 10 =
                    // -20.
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                bottom = top + height;
                right = width;
                break;
            case 1:
            case 3:
                if(centerAligned){
                    left = 0;
                }else{
                    // Top and bottom drawables are centered horizontally, and this moves them to
                    // the left edge. A viewWidth of 300 and width of 40 give -150 + 20 = -130.
                    left = -viewWidth / 2 + width / 2;
                }
                top = 0;
                right = left + width;
                bottom = height;
                break;
            case 2:
                left = 0;
                if(centerAligned){
                    top = 0;
                }else{
                    // Same placement as the left drawable; only the side the view draws it on
                    // differs.
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                bottom = top + height;
                right = width;
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recorded before the bounds calls below, because the top and bottom cases depend on it.
        viewWidth = w;
        // Index order is left, top, right, bottom, which matches the flags passed to
        // setDrawableBounds.
        final Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        Drawable topDrawable = drawables[1];
        Drawable rightDrawable = drawables[2];
        Drawable bottomDrawable = drawables[3];
        //通过setBounds方法，设置图片的显示大小
        if (null != leftDrawable) {
            setDrawableBounds(leftDrawable, 0, drawableLeftWidth, drawableLeftHeight);
        }
        if (null != topDrawable) {
            setDrawableBounds(topDrawable, 1, drawableTopWidth, drawableTopHeight);
        }
        if (null != rightDrawable) {
            setDrawableBounds(rightDrawable, 2, drawableRightWidth, drawableRightHeight);
        }
        if (null != bottomDrawable) {
            setDrawableBounds(bottomDrawable, 3, drawableBottomWidth, drawableBottomHeight);
        }
        // Null entries pass through unchanged, so sides without a drawable stay empty.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);//重新设置入，完成图片显示大小调整
    }
}
