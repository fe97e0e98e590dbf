/*
 * Robolectric tests of the app's first launch. Each test starts from AppState.reset, so static
 * state left by earlier tests cannot leak in. The first test checks that the application started
 * MControlService. It then advances the main looper past the launcher's delay, finds the agreement
 * popup, agrees with the box ticked, and checks the stored consent, the move to the wizard and the
 * launcher finishing. The second test leaves the launcher before the delay and checks that nothing
 * follows.
 */
package com.wellevo.j_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.wellevo.j_style.activitys.SplashActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.app.MyApplication;
import com.wellevo.j_style.views.AgreementView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.storage.ProfileInstallerCallback;

/** The start: the application comes up, starts its service, and the launcher shows the agreement popup. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshStart() {
        AppState.reset();
    }

    @Test
    public void firstRunShowsAgreementPopupFromLauncher() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The application's onCreate has already run when the test starts, so its service intent
        // is already queued on the shadow; getNextStartedService takes it from that queue.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MControlService.class.getName(), service.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is paused, so delayed tasks run only when its clock is advanced; 1000 ms
        // lets the launcher's delayed step run and show the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The test recognises this popup as the agreement one because the content view sits two
        // levels below an AgreementView.
        assertTrue(popup.findViewById(R.id.view_agreement_content).getParent().getParent() instanceof AgreementView);

        // Agree with the box ticked: consent is stored and, the notification permission granted,
        // the start goes on to the profile wizard.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ((android.widget.CheckBox) popup.findViewById(R.id.agreement_checkBox)).setChecked(true);
        ((Button) popup.findViewById(R.id.view_agreement_btn_right)).performClick();
        // The returned instance is discarded; the call only makes sure it exists before the static
        // settings field is read.
        ProfileInstallerCallback.getInstance();
        assertTrue(ProfileInstallerCallback.settings.getBoolean("agreement"));
        assertEquals(WizardPageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheLauncherBeforeItsDelayShowsNoPopupAndOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed right after setup, before the looper is advanced, so the launcher's
        // delayed step is still pending when the screen starts finishing.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertNull(ShadowDialog.getLatestDialog());
        // Both checks run after the full delay has elapsed, so they show that the pending step
        // opened neither a popup nor a screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
