/*
 * Draws a circular progress ring: a background ring, thin lines along its outer and inner edges,
 * and a round-capped arc whose sweep is progress/max of a full circle, starting at the top.
 * Colours and widths come from the myattrs styleable attributes read in the constructor, and
 * setProgress changes the value, maximum and arc colour and triggers a redraw.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellevo.j_style.R;

import widget.ProgressListener;

public class MyCircleProgress extends View{
	public int radius;
	public final Paint circlePaint, outsideLinePaint;// 画笔
	public final RectF arcRect;// 圆弧
	//控件的宽度和高度
	public int viewWidth;public int viewHeight;
	//获取自定义属性，环宽度，环背景色，内外线颜色
	public final int circleWidth, circleBackgroundColor, innerLineColor, outsideLineColor;
	public final float innerLineWidth, outsideLineWidth;

	// 当前进度
	public int progress;
	public int max;
	/**
	 * Arc colour until setProgress supplies another.
	 */
	public int progressColor=Color.parseColor("#f29600");
	
	
	public MyCircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		//获取自定义属性
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.myattrs);
		progress = mTypedArray.getInteger(R.styleable.myattrs_progress, 0);
		max = mTypedArray.getInteger(R.styleable.myattrs_max, 100);
		circleBackgroundColor = mTypedArray.getInteger(R.styleable.myattrs_circle_background_color, Color.WHITE);
		innerLineColor =mTypedArray.getInteger(R.styleable.myattrs_inner_line_background_color, 0);
		outsideLineColor =mTypedArray.getInteger(R.styleable.myattrs_outside_line_background_color, 0);
		circleWidth = mTypedArray.getInteger(R.styleable.myattrs_circle_width, 10);
		innerLineWidth = mTypedArray.getFloat(R.styleable.myattrs_inner_line_width, 2.0f);
		outsideLineWidth = mTypedArray.getFloat(R.styleable.myattrs_outside_line_width, 2.0f);
		radius = mTypedArray.getInteger(R.styleable.myattrs_radius, 150);
		circlePaint = new Paint();												//圆环
		circlePaint.setAntiAlias(true);
		circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setDither(true);
		circlePaint.setStrokeJoin(Paint.Join.ROUND);
		
		outsideLinePaint = new Paint();	
		outsideLinePaint.setAntiAlias(true);
		outsideLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		outsideLinePaint.setStyle(Paint.Style.STROKE);
		outsideLinePaint.setDither(true);
		outsideLinePaint.setStrokeJoin(Paint.Join.ROUND);
		arcRect = new RectF();													//用于定义的圆弧的形状和大小的界限
		mTypedArray.recycle();
	}
	
	/**
	 * The three circles share the view centre and are drawn from the measured size.
	 * outsideLinePaint is reused for both edge lines and the arc, so each colour and width is set
	 * just before its draw.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		viewWidth = this.getMeasuredWidth();
		viewHeight = this.getMeasuredHeight();

		//得到圆半径
		circlePaint.setColor(circleBackgroundColor);
		circlePaint.setStrokeWidth(circleWidth);
		radius=viewWidth/2-circleWidth/2-(int)outsideLineWidth+1;
		canvas.drawCircle(viewWidth/2, viewHeight/2, radius, circlePaint);
		//圆环外侧的线
		outsideLinePaint.setColor(outsideLineColor);
		outsideLinePaint.setStrokeWidth(outsideLineWidth);
		// Edge lines sit half a ring width plus 0.5 beyond each side of the ring's centre line,
		// e.g. 149.5 and 138.5 for radius 144 and ring 10.
		canvas.drawCircle(viewWidth/2, viewHeight/2, radius+circleWidth/2+0.5f, outsideLinePaint);
		
		outsideLinePaint.setColor(innerLineColor);
		outsideLinePaint.setStrokeWidth(innerLineWidth);
		canvas.drawCircle(viewWidth/2, viewHeight/2, radius-circleWidth/2-0.5f, outsideLinePaint);
		
		//内圆弧画进度条
		outsideLinePaint.setStrokeCap(Paint.Cap.ROUND);//设置线断点形状为圆形
		// Narrower than the ring by half of each edge line's width, e.g. 10 - 1 - 1 = 8, so the
		// arc stays between the two edge lines.
		outsideLinePaint.setStrokeWidth(circleWidth-innerLineWidth/2-outsideLineWidth/2);//设置画笔宽度
		outsideLinePaint.setColor(progressColor);//设置进度条的颜色
		arcRect.set(viewWidth/2-radius, viewHeight/2-radius, viewWidth/2 + radius, viewHeight/2+radius);//画圆所在的矩形区域
		// Starts at -90 degrees (12 o'clock) and sweeps clockwise: progress 25 of max 100 → 90
		// degrees.
		canvas.drawArc(arcRect, -90,(float)progress/max*360, false, outsideLinePaint);
	}
	
	/**
	 * Takes both spec sizes whatever their mode, so the view fills what its parent offers.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//设置自定义控件的宽高
		int ww = MeasureSpec.getSize(widthMeasureSpec);
		int wh = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(ww, wh);
        
	}
	/**
	 * Stores all three values together and requests a redraw, so the arc colour and sweep change
	 * in the same frame.
	 */
	public final void setProgress(int progress, int max, int progressColor) {
		this.progressColor=progressColor;
		this.progress=progress;
		this.max=max;
		invalidate();
	}
	
	public void setProgressChangeListener(ProgressListener l) {
		
	}
}
