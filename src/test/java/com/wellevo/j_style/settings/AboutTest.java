/*
 * Drives AboutActivity and AgreementActivity under Robolectric. Each test starts from
 * AppState.reset, opens screens through Bands, and ends with Bands.closeAll. Band replies are
 * queued on a FakeBand before the screen starts. Idling the main looper lets posted work and
 * replies run before anything is checked.
 */
package com.wellevo.j_style.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.AboutActivity;
import com.wellevo.j_style.activitys.AgreementActivity;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;

import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/**
 * About: the firmware version from reply 39, "check update" with its progress dialog; the
 * privacy policy row opens its local page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @After
    public void closeScreens() {
        Bands.closeAll();
    }

    @Test
    public void showsAndStoresTheFirmwareFromReply39() {
        FakeBand band = Bands.connected(null);
        // The reply is queued under its opcode before the activity starts, so it is ready when the
        // screen asks for 0x27. Its payload bytes 0x19 0x05 0x20 0x01, written as hex digit pairs,
        // give 19052001, the tail of the expected 2019052001.
        band.queue(0x27, FakeBand.frame(0x27, 0x19, 0x05, 0x20, 0x01));
        AboutActivity activity = Bands.start(AboutActivity.class);
        // Runs the pending main-thread work, including the reply, before the label and the stored
        // setting are read.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((TextView) activity.findViewById(R.id.about_soft_version)).getText().toString();
        // The shown text is the assertion message, so a failure prints the whole label; endsWith
        // allows text in front of the version.
        assertTrue(shown, shown.endsWith("2019052001"));
        assertEquals("2019052001", ProfileInstallerCallback.getInstance().settings.getString("version"));
    }

    /**
     * Reads dialog_main_msg in whichever dialog was shown last, so it follows the progress dialog
     * as its text changes.
     */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_msg)).getText().toString();
    }

    @Test
    public void checkUpdateShowsItsProgressThenTheResult() {
        AboutActivity about = Bands.start(AboutActivity.class);
        about.findViewById(R.id.about_rl_check_update).performClick();
        assertEquals(about.getString(R.string.about_check_update_msg1), dialogMessage());
        // Moves the main looper's clock 5.5 s forward and runs every post due by then. The second
        // message must come from such a delayed post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals(about.getString(R.string.about_check_update_msg2), dialogMessage());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyPolicyRowOpensTheLocalPage() throws Exception {
        AboutActivity about = Bands.start(AboutActivity.class);
        about.findViewById(R.id.about_rl_privacy_policy).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        // 0 is the fallback, so this also fails if the extra is missing.
        assertEquals(1, intent.getIntExtra("agreement", 0));

        AgreementActivity page = Bands.start(Robolectric.buildActivity(AgreementActivity.class, intent));
        String url = shadowOf((WebView) page.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
        // An exact string match, so the four slashes after file: must stay as they are.
        assertEquals("file:////android_asset/agreement/privacy_policy_en.html", url);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("agreement/privacy_policy_en.html")) {
            // read returns -1 on an empty file, so a value above 0 shows the asset exists and
            // starts with a non-zero byte.
            assertTrue(in.read() > 0);
        }
    }
}
