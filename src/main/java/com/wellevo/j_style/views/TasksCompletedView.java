/*
 * Draws a filled disc, an optional centre icon scaled to a fraction of the view size, and a ring
 * arc that sweeps clockwise from the top in proportion to progress out of max. Sizes, colours and
 * the icon are read from styled attributes once, in init. A touch down or up calls setRunning,
 * which records active, calls the listener's onFinish(false) when released with nonzero progress,
 * and reposts redrawTask on the handler. Without a listener, setRunning returns at once, so
 * touches are still consumed but change nothing.
 */
package com.wellevo.j_style.views;

import app.bluetooth.TaskRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.j_style.R;

import listeners.SportCallback;

public class TasksCompletedView extends View {
    //整个圆环中心位置
    public int centerX;
    public int centerY;

    // 圆形颜色
    public int circleColor;

    //中间图标
    public Bitmap icon;
    // 圆环颜色
    public int ringColor;

    /**
     * One instance is reused, so setRunning can remove a pending post of it before posting again.
     */
    public final TaskRunnable redrawTask = new TaskRunnable(23, this);
    //圆环半径
    public float radius;
    //宽度
    public float iconScaleWidth;
    //高度
    public float iconScaleHeight;
    //圆弧的半径
    public float arcRadius;
    // 圆环画笔的宽度
    public float strokeWidth;

    // 最大进度
    public final int max = 100;

    // 当前进度
    public int progress;
    /**
     * Written only by setRunning: true from touch down until touch up.
     */
    public boolean active;
    //画笔Paint
    public Paint circlePaint;
    public Paint ringPaint;
    public Paint iconPaint;
    /**
     * Created in init with the no-argument constructor, so it posts to the looper of the thread
     * that builds the view.
     */
    public Handler handler;


    public SportCallback listener;

    public TasksCompletedView(Context context) {
        super(context);
        icon = null;
        init(context, null);
    }
    public TasksCompletedView(Context context, AttributeSet attrs){
        super(context, attrs);
        icon = null;
        init(context, attrs);
    }
    public TasksCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = null;
        init(context, attrs);
    }
    public final void init(Context context, AttributeSet attrs) {
        handler = new Handler();
        TypedArray attributes  = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        // Defaults are raw pixels: radius 40, stroke 10, and an icon box of half the view in each
        // dimension.
        radius = attributes.getDimension(R.styleable.TasksCompletedView_tasksRadius, 40);
        iconScaleWidth = attributes.getFloat(R.styleable.TasksCompletedView_iconScaleWidth, 0.5f);
        iconScaleHeight = attributes.getFloat(R.styleable.TasksCompletedView_iconScaleHeight,0.5f);
        strokeWidth =attributes.getDimension(R.styleable.TasksCompletedView_strokeWidth,10);
        circleColor =attributes.getColor(R.styleable.TasksCompletedView_circleColor, -0x00000001);
        ringColor= attributes.getColor(R.styleable.TasksCompletedView_ringColor, 0x88000000);
        // A stroke is centred on its path, so pulling the arc in by half the stroke keeps the ring
        // inside radius: 40 and 10 put the path at 35, and the ring spans 30 to 40.
        arcRadius = radius - strokeWidth / 2;
        // With no centerIcon attribute the resource id is 0; onDraw draws the icon only when icon
        // is non-null.
        icon = BitmapFactory.decodeResource(context.getResources(), attributes.getResourceId(R.styleable.TasksCompletedView_centerIcon,0));
        // Must come after the last attribute read, since a recycled TypedArray can no longer be
        // used.
        attributes.recycle();
        // 圆形的画笔
        circlePaint =  new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        //圆环画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        //图标
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setARGB(0xFF ,0xFF ,0xFF ,0xFF);
        iconPaint.setTextSize(radius/2);

    }

    /**
     * The listener check comes first, so with no listener even active stays unchanged.
     */
    public final void setRunning(boolean running){
        if(listener==null){
            return;
        }
        active = running;
        if(!running&&progress!=0) {
            listener.onFinish(false);
        }
        // Removing before posting keeps at most one redrawTask queued, however fast touches
        // arrive.
        handler.removeCallbacks(redrawTask);
        handler.post(redrawTask);
    }

    public void setOnTasksListener(SportCallback l){
        listener = l;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw, so it follows size changes without a size
        // callback.
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        //圆心和半径
        canvas.drawCircle(centerX, centerY, radius-strokeWidth, circlePaint);
        //绘制图标
        if(icon!=null){
            // The icon box depends on the view size, not on radius: a 200 by 100 view at 0.5 gives
            // a 100 by 50 box, and the scaled bitmap is offset by half the box so it is centred.
            float labelSize=iconScaleWidth*(getWidth());
            float gifSize= iconScaleHeight*(getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(labelSize / icon.getWidth(), gifSize / icon.getHeight());
            Bitmap newBitmap = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);

            canvas.drawBitmap(newBitmap, centerX - labelSize / 2, centerY - gifSize / 2,  iconPaint);
        }
        if (progress > 0) {
            RectF oval = new RectF();
            oval.left = (centerX - arcRadius);
            oval.top = (centerY - arcRadius);
            oval.right = arcRadius * 2 + (centerX - arcRadius);
            oval.bottom = arcRadius * 2 + (centerY - arcRadius);
            // -90 degrees is twelve o'clock; the float cast stops integer division, so progress 25
            // sweeps 0.25 × 360 = 90 degrees.
            canvas.drawArc(oval, -90, ((float) progress / max) * 360, false, ringPaint);

        }else{
            RectF oval = new RectF();
            oval.left = (centerX - arcRadius);
            oval.top = (centerY - arcRadius);
            oval.right = arcRadius * 2 + (centerX - arcRadius);
            oval.bottom = arcRadius * 2 + (centerY - arcRadius);
            // A zero sweep draws nothing, so progress of 0 or below shows no ring.
            canvas.drawArc(oval, 0, 0, false, ringPaint);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Any action other than down or up returns false and leaves the state as it is.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                setRunning(true);
                return true;
            case MotionEvent.ACTION_UP:
                setRunning(false);
                return true;
        }
        return false;
    }

}
