/*
 * Draws a dial with 60 ticks, concentric rings and a single hand, and turns touch drags into a
 * hand angle in degrees clockwise from 12 o'clock. onMeasure fixes the centre, and onDraw paints
 * from circleRadius, angle and the tick lengths. onTouchEvent recomputes angle from the touch
 * point and, when a listener is set, casts it to reach a TimeSettingActivity. It then drives that
 * activity's direction and stop counters and its handler timeouts by comparing the new angle with
 * the activity's last dialAngle. setViewSize and setJD change radius or angle and redraw.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.col._3l.l_2;
import com.amap.api.col._3l.s2_2;
import com.wellevo.j_style.activitys.TimeSettingActivity;

import app.log.LogHelper;

import listeners.TouchListener;

public class CirclerView extends View {
	/**
	 * Radius of the filled disc; ticks and outer rings are drawn outside it. setViewSize
	 * overwrites it.
	 */
	public int         circleRadius = 150;
	public final int         circleRoom   = 30 + 6;  //圈外框与圈实心范围差
	/**
	 * Sixty ticks, so each is 6 degrees apart; every divisionNum2-th tick (every 5th) is long.
	 */
	public final int         divisionNum  = 60;
	public final int divisionNum2 = 5;
	public final int         shortTickL   = 20;
	public final int         longTickL    = 30;
	public int         width;
	public int         height;
	public Paint       tickPaint;
	public Paint       circlePaint;
	/**
	 * Hand angle in degrees, 0 at 12 o'clock and increasing clockwise up to 360.
	 */
	public double      angle;
	public Paint       handPaint;
	public final l_2 dragHelper;
	public TouchListener touchListener;
	/**
	 * Only centerX and centerY, set in onMeasure, are read with it; before the first measure both
	 * are 0.
	 */
	public double currentX;
	public double centerX;
	public double centerY;

	public CirclerView(Context context) {
		super(context);
		dragHelper = new l_2(8, this);
		initPaint();
	}

	public CirclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = new l_2(8, this);
		initPaint();
	}

	private void initPaint() {
		tickPaint = new Paint();
		tickPaint.setColor(Color.TRANSPARENT);
		tickPaint.setStrokeWidth(2);
		tickPaint.setAntiAlias(true);

		circlePaint = new Paint();
		circlePaint.setColor(Color.TRANSPARENT);
		circlePaint.setStrokeWidth(1);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.STROKE);

		Paint textPaint = new Paint();
		textPaint.setColor(Color.TRANSPARENT);
		textPaint.setStrokeWidth(2);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(40);

		handPaint = new Paint();
		handPaint.setStrokeWidth(2);
		handPaint.setColor(Color.TRANSPARENT);
		handPaint.setAntiAlias(true);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// Integer division happens before widening to double, so an odd width of 301 gives 150.0,
		// not 150.5.
		centerX = width / 2;
		centerY = height / 2;
		setMeasuredDimension(width, height);
	}

	public void setJD(int jd) {
		// Whole degrees only; the value is used directly as the rotation in onDraw.
		angle = jd;
		invalidate();
	}

	public int getCircleRadius() {
		return circleRadius;
	}

	public int getCircleRoom() {
		return circleRoom;
	}

	public int getDivisionNum() {
		return divisionNum;
	}

	public void setViewSize(int height) {
		// Leaves room for the tick band and outer rings. For example, a height of 400 gives 200 -
		// 36 - 10 = 154, so the outermost ring at 154 + 32 = 186 stays inside the 200 half-height.
		circleRadius = height / 2 - circleRoom - 10;
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint p = circlePaint;
		p.setStyle(Paint.Style.STROKE);
		// Three outline rings: at the tick band's outer edge (r+30), at the disc edge (r), and 2
		// px further out (r+32).
		canvas.drawCircle(width / 2, height / 2, circleRadius + longTickL, p);
		canvas.drawCircle(width / 2, height / 2, circleRadius, p);
		canvas.drawCircle(width / 2, height / 2, circleRadius + longTickL + 2, p);

		// The style is switched to fill on the shared paint, and onDraw sets it back to stroke on
		// its next pass.
		p.setStyle(Paint.Style.FILL);
		canvas.drawCircle(width / 2, height / 2, circleRadius, p);

		for (int i = 0; i < divisionNum; i++) {
			canvas.save();
			// 360 / 60 is integer 6, so tick i is drawn at 6·i degrees around the centre.
			canvas.rotate(360 / 60 * i, width / 2, height / 2);
			Paint ticks = tickPaint;
			if (i % divisionNum2 != 0) {
				// Short ticks span r+10 to r+30, so they sit flush with the outer end of the long
				// ticks, which span r to r+30.
				canvas.drawLine(width / 2, height / 2 - circleRadius - (longTickL - shortTickL), width / 2, height / 2 - circleRadius - longTickL, ticks);
			} else {
				canvas.drawLine(width / 2, height / 2 - circleRadius, width / 2, height / 2 - circleRadius - longTickL, ticks);
			}
			canvas.restore();
		}
		float a = (float) angle;
		canvas.save();
		canvas.rotate(a, width / 2, height / 2);
		// The hand reuses the long-tick geometry, so it appears as one long tick at angle.
		canvas.drawLine(width / 2, height / 2 - circleRadius, width / 2, height / 2 - circleRadius - longTickL, handPaint);
		canvas.restore();
	}

	/**
	 * Returns the plain distance when count is 1 and the squared distance for any other value. For
	 * example, (3,4) to (0,0) gives 5 for count 1 and 25 otherwise.
	 */
	public static double distance(double x1, double y1, double x2, double y2, int count) {
		double x = x1 - x2, y = y1 - y2;
		double distance = x * x + y * y;
		if (count == 1) {
			return Math.sqrt(distance);
		}
		return distance;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		currentX = event.getX();
		double currentY = event.getY();
		double c = distance(currentX, currentY, centerX, centerY, 2);
		double a = distance(currentX, currentY, centerX, centerY - circleRadius, 2);
		double b = circleRadius * circleRadius;
		// Law of cosines on the triangle formed by the centre, the top of the circle (at radius r)
		// and the touch point. c and a are squared sides, and the side from the centre to the top
		// is r. For example, a touch straight right of the centre at distance d gives (d² + r² −
		// (d² + r²)) / (2·r·d) = 0, which is 90°.
		double cosA = (c + b - a) / (2 * circleRadius * distance(currentX, currentY, centerX, centerY, 1));
		angle = Math.acos(cosA) * 180 / Math.PI;
		if (currentX <= centerX) {
			// acos only yields 0–180, so touches on the left half are mirrored to 360 − angle. For
			// example, a touch straight left gives 90, which becomes 270.
			angle = 180 - angle + 180;
		}
		if (touchListener != null) {
			TimeSettingActivity act = (TimeSettingActivity) ((s2_2) touchListener).a_4;
			TextView handView = (TextView) act.binding.handView;
			handView.setRotation((float) angle);
			// More than 1 degree past the last angle counts as clockwise. This clears the
			// counter-clockwise and stop counters and cancels a pending stop timeout. The command
			// task is started only on the second consecutive clockwise event (reserved == 1) and
			// only when the direction has changed to 0.
			if (angle > (act.dialAngle + 1)) {
				act.reserved3 = 0;
				act.handler.removeCallbacks(act.secondTimeoutTask);
				act.reserved2 = 0;
				if (act.reserved == 1 && act.rotation != 0) {
					LogHelper.logError(act.tag, "顺时针滑动，1次且不为0，开始发命令");
					act.isStop = false;
					act.rotation = 0;
					act.handler.postDelayed(act.firstTimeoutTask, 10);
				}
				act.reserved++;
			} else if (angle < (act.dialAngle - 1)) {
				act.reserved3 = 0;
				act.handler.removeCallbacks(act.secondTimeoutTask);
				act.reserved = 0;
				if (act.reserved2 == 1 && act.rotation != 1) {
					LogHelper.logError(act.tag, "逆时针滑动，1次且不为1，开始发命令");
					act.isStop = false;
					act.rotation = 1;
					act.handler.postDelayed(act.firstTimeoutTask, 10);
				}
				act.reserved2++;
			} else {
				act.reserved = 0;
				act.reserved2 = 0;
				// Within ±1 degree counts as holding still. Only the first still event (reserved3
				// == 0) schedules the stop timeout 500 ms later, and only when not already
				// stopped.
				if (act.reserved3 == 0 && !act.isStop) {
					LogHelper.logError(act.tag, "停止滑动，0次开始计时");
					act.handler.postDelayed(act.secondTimeoutTask, 500);
				}
				act.reserved3++;
			}
			// Stored so the next touch event compares against this one.
			act.dialAngle = angle;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				LogHelper.logError(act.tag, "touchDown");
				act.isTouch = true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				LogHelper.logError(act.tag, "touchUP isStop = " + act.isStop);
				act.isTouch = false;
				// On release, the command task is cancelled. Unless already stopped, the stop
				// timeout is re-posted to run 10 ms later; removing it first leaves a single
				// pending copy.
				act.handler.removeCallbacks(act.firstTimeoutTask);
				if (act.isStop == false) {
					act.handler.removeCallbacks(act.secondTimeoutTask);
					act.handler.postDelayed(act.secondTimeoutTask, 10);
				}
			}
		}
		// Always consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	public void setOnTouchEventListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}
}
