package com.wellevo.j_style.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.w0_2;

import com.wellevo.j_style.views.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchWheelTest {
    @Test
    public void drag() {
        WheelView w = new WheelView(RuntimeEnvironment.getApplication());
        w.setAdapter(new w0_2(0, 59));
        w.textSize = 24;
        w.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        w.layout(0, 0, 200, w.getMeasuredHeight());
        w.setCurrentItem(30);
        long t = SystemClock.uptimeMillis();
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 10; i++) {
            w.onTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, 200 - i * 15, 0));
        }
        w.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        System.out.println("DEBUG item=" + w.getCurrentItem() + " offset=" + w.scrollingOffset + " scrolling=" + w.scrolling + " h=" + w.getMeasuredHeight());
        assertEquals(33, w.getCurrentItem());
        assertEquals(0, w.scrollingOffset);
        // fling
        t = SystemClock.uptimeMillis();
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        System.out.println("DEBUG2 item=" + w.getCurrentItem() + " offset=" + w.scrollingOffset + " scrolling=" + w.scrolling);
        assertEquals(0, w.scrollingOffset);
        assertTrue(!w.scrolling);
        w.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 240, android.graphics.Bitmap.Config.ARGB_8888)));
    }
}
