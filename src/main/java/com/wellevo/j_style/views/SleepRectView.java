/*
 * Paints a horizontal strip of vertical bars, one per entry in datas, each as wide as the view
 * divided by the entry count and coloured by its value: 0, 1 and 2 use main_sub_sleep_progress4, 3
 * and 2, and any other value main_sub_sleep_progress1. setdata swaps the list and invalidates, and
 * onDraw reads the width and height that onMeasure stored.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wellevo.j_style.R;

import app.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import ui.ViewFinder;

public class SleepRectView extends View {
    //paint
    public Paint paint;
    //view 的长度
    public int viewWidth;
    //view 的高度
    public int viewHeight;
    public List<Integer> datas;
    public Context context;

    /**
     * A null argument clears the list currently held instead of replacing it; because a non-null
     * list is kept by reference, that can be a list a caller passed earlier.
     */
    public void setdata(List<Integer> value) {
        if (value != null) {
            this.datas = value;
        } else {
            this.datas.clear();
        }

        invalidate();
    }

    public SleepRectView(Context context) {
        super(context);

        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        datas = new ArrayList();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public SleepRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SleepRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returning early on no data also keeps the width division below from dividing by zero.
        if (datas == null || datas.size() == 0) {
            return;
        }

        // Multiplying by 1000 and then by 0.001 leaves width / count: 300 px and 100 entries give
        // 3 px bars.
        float pw = ((float) viewWidth * 1000 / (float) datas.size()) * 0.001f;

        LogHelper.logInfo("SleepRectView", "pw = " + pw);

        paint.setStrokeWidth(pw);

        LogHelper.logInfo("SleepRectView", "mDatas = " + datas.size());
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) == 0) {
                paint.setColor(ViewFinder.getColor(context, R.color.main_sub_sleep_progress4));
            } else if (datas.get(i) == 1) {
                paint.setColor(ViewFinder.getColor(context, R.color.main_sub_sleep_progress3));
            } else if (datas.get(i) == 2) {
                paint.setColor(ViewFinder.getColor(context, R.color.main_sub_sleep_progress2));
            } else {
                paint.setColor(ViewFinder.getColor(context, R.color.main_sub_sleep_progress1));
            }

            // Bar i is a line of stroke width pw centred on x = pw * i, running the full view
            // height.
            canvas.drawLine(pw * i, 0, pw * i, viewHeight, paint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置view的宽和高
        //View的测量宽度
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
