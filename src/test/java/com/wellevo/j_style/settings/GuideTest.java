/*
 * Walks the five guide activities in order. Each page's next button must finish that page and
 * start the next class. The started intent is then used to build the following page with
 * Bands.start. The fifth page's over button ends the walk.
 */
package com.wellevo.j_style.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.NavigationActivity1;
import com.wellevo.j_style.activitys.NavigationActivity2;
import com.wellevo.j_style.activitys.NavigationActivity3;
import com.wellevo.j_style.activitys.NavigationActivity4;
import com.wellevo.j_style.activitys.NavigationActivity5;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Guide: next pages through NavigationActivity1..5, the last button closes it. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    @Test
    public void nextPagesThroughTheFiveGuidePages() {
        Class<?>[] pages = {NavigationActivity1.class, NavigationActivity2.class, NavigationActivity3.class, NavigationActivity4.class, NavigationActivity5.class};
        // There are four next buttons for five pages. Button i leads from pages[i] to pages[i +
        // 1], so pages[i + 1] never runs past the last page.
        int[] next = {R.id.navigation1_btn_next, R.id.navigation2_btn_next, R.id.navigation3_btn_next, R.id.navigation4_btn_next};
        Activity page = Bands.start(NavigationActivity1.class);
        for (int i = 0; i < next.length; i++) {
            page.findViewById(next[i]).performClick();
            assertTrue(page.isFinishing());
            // Robolectric records the started intent instead of launching it, so the test reads it
            // here and builds the next page itself.
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(pages[i + 1].getName(), intent.getComponent().getClassName());
            // asSubclass turns the Class<?> into a Class of Activity, which buildActivity needs.
            // It would throw if a listed class were not an Activity.
            page = Bands.start(Robolectric.buildActivity(pages[i + 1].asSubclass(Activity.class), intent));
        }
        page.findViewById(R.id.navigation5_btn_over).performClick();
        assertTrue(page.isFinishing());
    }
}
