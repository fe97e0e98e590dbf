/*
 * Drives TestActivity's ring with hand-made touch events on Robolectric's main looper. A press
 * held for four seconds of looper time must raise the completion toast. A press released after 300
 * ms must raise the cancel toast.
 */
package com.wellevo.j_style;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.j_style.activitys.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** TestActivity's ring: holding it until it fills completes the task, letting go early cancels it. */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Each event is sent through dispatchTouchEvent at point (10, 10), with the down time
        // equal to the event time, so the ring's touch handling receives it as it would a real
        // touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0));
    }

    @Test
    public void longPressCompletesShortPressCancels() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        View ring = activity.findViewById(R.id.outdoor_btn_tasks);

        touch(ring, MotionEvent.ACTION_DOWN);
        // Four seconds of looper time, with the finger still down, let the timed filling run to
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("任务完成", ShadowToast.getTextOfLatestToast());
        // Lifting here ends the first press, so the second press starts from scratch.
        touch(ring, MotionEvent.ACTION_UP);

        touch(ring, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(ring, MotionEvent.ACTION_UP);
        // idle runs whatever the release posted without moving the clock on, so the ring gets only
        // the 300 ms before it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("任务取消", ShadowToast.getTextOfLatestToast());
    }
}
