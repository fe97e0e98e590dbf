/*
 * Lays out the background grid by hand so its item views exist, then clicks use on item 1. It
 * checks the stored pref and the activity's selection, then saves the profile and starts
 * MainActivity to see which skin it shows.
 */
package com.wellevo.j_style.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BackgroundGridActivity;
import com.wellevo.j_style.activitys.main.MainActivity;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.ProfileInstallerCallback;

/** Skin: "use" on a grid item stores its index as pref skin, and the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    /**
     * The grid has item children only after measure and layout, so it is given a fixed 1080 × 1920
     * size and laid out directly.
     */
    static void layout(GridView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void useOnAGridItemStoresTheSkinTheMainScreenShows() {
        BackgroundGridActivity activity = Bands.start(BackgroundGridActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.background_grid);
        layout(grid);

        View item = grid.getChildAt(1);
        item.findViewById(R.id.background_btn_apply).performClick();

        // The result is unused; the call comes before the static settings field is read on the
        // next line.
        ProfileInstallerCallback.getInstance();
        assertEquals(1, ProfileInstallerCallback.settings.getInt("skin"));
        assertEquals(1, activity.selectedSkin);
        // Laying out again rebuilds the item views, so the enabled mark reflects the new
        // selection.
        layout(grid);
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.background_img_enabled).getVisibility());

        // the main screen puts that skin on when it comes up
        Bands.saveProfile();
        MainActivity main = Bands.start(MainActivity.class);
        assertEquals(1, main.getCurrentCount());
    }
}
