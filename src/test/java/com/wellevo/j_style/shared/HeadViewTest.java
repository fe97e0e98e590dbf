/*
 * Builds the alarm editor directly with Robolectric from an intent carrying a ClockInfo. It then
 * taps the header's left area and checks that the editor finishes with RESULT_CANCELED.
 */
package com.wellevo.j_style.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.ClockInfoActivity;
import com.wellevo.j_style.entitys.ClockInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The header's back tap closes the screen that hosts it (here the alarm editor) without its action. */
@RunWith(RobolectricTestRunner.class)
public class HeadViewTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @Test
    public void backTapClosesTheAlarmEditorWithoutSaving() {
        // Sample alarm values; the test checks only the result, not how they are shown.
        ClockInfo clock = new ClockInfo();
        clock.setId(1);
        clock.setWeek(0x81);
        clock.setHour(7);
        clock.setMinute(30);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockInfoActivity.class).putExtra("clock", clock);
        // setup runs create, start and resume, so the header's views exist before the click.
        ClockInfoActivity editor = Robolectric.buildActivity(ClockInfoActivity.class, open).setup().get();

        editor.findViewById(R.id.head_view_left_layout).performClick();
        assertTrue(editor.isFinishing());
        // RESULT_CANCELED is also the default when setResult is never called, so this shows that
        // no other result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
