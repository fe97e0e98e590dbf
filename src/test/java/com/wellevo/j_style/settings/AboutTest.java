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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/** J29 About: the firmware version from reply 39; the privacy policy row opens its local page (J2). */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsAndStoresTheFirmwareFromReply39() {
        FakeBand band = Bands.connected(null);
        band.queue(0x27, FakeBand.frame(0x27, 0x19, 0x05, 0x20, 0x01));
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((TextView) activity.findViewById(R.id.about_soft_version)).getText().toString();
        assertTrue(shown, shown.endsWith("2019052001"));
        assertEquals("2019052001", ProfileInstallerCallback.getInstance().settings.getString("version"));
    }

    @Test
    public void privacyPolicyRowOpensTheLocalPage() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_rl_privacy_policy).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("agreement", 0));

        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
        assertEquals("file:////android_asset/agreement/privacy_policy_en.html", url);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("agreement/privacy_policy_en.html")) {
            assertTrue(in.read() > 0);
        }
    }
}
