package com.wellevo.j_style.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CommonHeadView;

import com.wellevo.j_style.AppState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import listeners.ChartDataCallback;
import listeners.WidgetClickListener;

/** A screen that is both header listeners gets the back tap on the left and its own action on the right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadViewTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    public static class Screen extends FragmentActivity implements WidgetClickListener, ChartDataCallback {
        int saved;
        CommonHeadView head;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            head = new CommonHeadView(this, 7, R.string.app_name);
            head.setOnClickLeftListener(this);
            head.setOnClickRightListener(this);
            setContentView(head);
        }

        @Override
        public void saveClockInfo() {
            saved++;
        }
    }

    @Test
    public void rightTapRunsTheScreensActionLeftTapCloses() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.head.getRightLayout().performClick();
        assertEquals(1, screen.saved);
        assertFalse(screen.isFinishing());

        screen.head.getLeftLayout().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, screen.saved);
    }
}
