/*
 * Exercises the first-run wizard and profile editing under Robolectric. start() builds an
 * activity, runs setup and drains the main looper. next() presses the wizard's right footer
 * button. drag() and flickDown() feed synthetic touches to the ruler wheel and the unit picker.
 * Some tests first store a profile with storeProfile(); the band tests install a FakeBand to
 * capture written frames and queue its replies. Results are read back from the saved UserInfo, the
 * preferences, started intents, result codes and the latest dialog.
 */
package com.wellevo.j_style.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.UserInfoActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.entitys.UserInfo;
import com.wellevo.j_style.views.UnitPickerView;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import com.wellevo.j_style.AppState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import accessibility.SportUtils;
import app.storage.ProfileInstallerCallback;
import band.FakeBand;

/**
 * First-run wizard (five steps, then the main screen) and profile editing from the profile
 * screen, which goes to the band (0x02) and is saved only on the band's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // After setup the looper is drained, so work posted during create and resume is done
        // before the test reads views.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c.get();
    }

    static void idle() {
        // idle() runs only tasks already due; it does not move the fake clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void next(WizardPageActivity a) {
        a.findViewById(R.id.foot_btn_right).performClick();
        // Draining afterwards lets the page change posted by the click take effect before the next
        // step.
        idle();
    }

    /** Drags the ruler by ticks (positive = larger values): the finger moves left. */
    static void drag(RulerWheel wheel, int ticks) {
        long t = SystemClock.uptimeMillis();
        float x = 400, y = 20;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves ticks × scaleSpacing px: negative ticks move it right, toward smaller
        // values. No ACTION_UP is sent, and the assertions read the value straight after the move.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, x - ticks * wheel.scaleSpacing, y, 0));
        idle();
    }

    /** Flicks the unit picker one row down (the row above comes to the centre) and waits for its answer. */
    static void flickDown(UnitPickerView picker) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // A 35 px downward move from y 40 to y 75 within 60 ms forms a quick flick.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, 75, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 20, 75, 0));
        // Polls until scrollTask is null or for at most 200 rounds of a real 10 ms sleep (about 2
        // s), draining the looper each round so whatever the scroll posts back runs.
        for (int i = 0; i < 200 && picker.scrollTask != null; i++) {
            Thread.sleep(10);
            idle();
        }
        // A last drain runs what was posted after scrollTask cleared.
        idle();
    }

    @Test
    public void newUserGoesThroughFiveStepsToMainScreen() throws Exception {
        // A null intent puts the wizard in first-run mode, where the first step has no left
        // button.
        WizardPageActivity wizard = start(WizardPageActivity.class, null);
        assertEquals(View.GONE, wizard.findViewById(R.id.foot_btn_left).getVisibility());

        // Choosing man is what makes the saved sex 0 below.
        wizard.findViewById(R.id.wizardpage_sex_man).performClick();
        next(wizard);

        ((EditText) wizard.findViewById(R.id.wizardpage_head_et_name)).setText("Ann");
        next(wizard);

        // birthday: the year ruler moved ten years back from where it starts (1998, or this year if earlier)
        RulerWheel yearWheel = (RulerWheel) wizard.findViewById(R.id.wizardpage_birthday_year);
        // If the ruler starts at 1998, the expected year is 1988; dragging −10 ticks moves the
        // finger right by ten tick spacings.
        int year = yearWheel.getValue() - 10;
        drag(yearWheel, -10);
        assertEquals(String.valueOf(year), ((TextView) wizard.findViewById(R.id.wizardpage_birthday_tv_year)).getText().toString());
        next(wizard);

        // outside Chinese the defaults are 69 in / 143 lb; switching the units converts them
        assertEquals("5'9\"", ((TextView) wizard.findViewById(R.id.wizardpage_hw_tv_height)).getText().toString());
        flickDown((UnitPickerView) wizard.findViewById(R.id.wizardpage_hw_pv_height));
        flickDown((UnitPickerView) wizard.findViewById(R.id.wizardpage_hw_pv_weight));
        // Converted values match rounding: 69 in × 2.54 = 175.26 → 175 cm, and 143 lb × 0.4536 ≈
        // 64.9 → 65 kg.
        assertEquals("175", ((TextView) wizard.findViewById(R.id.wizardpage_hw_tv_height)).getText().toString());
        assertEquals("65", ((TextView) wizard.findViewById(R.id.wizardpage_hw_tv_weight)).getText().toString());
        next(wizard);

        assertEquals("10000", ((TextView) wizard.findViewById(R.id.wizardpage_step_target)).getText().toString());
        next(wizard);

        // The last next ends the wizard: the main screen is started, the wizard finishes and the
        // collected values are saved.
        Intent main = shadowOf(wizard).getNextStartedActivity();
        assertEquals("com.wellevo.j_style.activitys.main.MainActivity", main.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
        UserInfo saved = SportUtils.findUserInfo();
        assertEquals(0, saved.getSex());
        assertEquals("Ann", saved.getName());
        // Only the year is chosen on the ruler; the saved birthday takes January 1 of that year.
        assertEquals(year + "-01-01", saved.getBirthday());
        assertEquals(175, saved.getHeight());
        assertEquals(65, saved.getWeight());
        // cm, kg, mile, 24H
        assertEquals(11, saved.getUnit());
        // The step target is read directly from the shared preferences, not from UserInfo.
        assertEquals(10000, ProfileInstallerCallback.getInstance().prefs.sharedPreferences.getInt("step_target", 0));
    }

    @Test
    public void avatarFromGalleryIsCroppedCopiedAndSaved() throws Exception {
        // Storage permissions are granted first, so the gallery choice goes ahead to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SportUtils.getSingleton().storagePermissions);
        WizardPageActivity wizard = start(WizardPageActivity.class, null);
        next(wizard);

        wizard.findViewById(R.id.wizardpage_head_img).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        android.view.ViewGroup items = chooser.findViewById(R.id.dialog_list_ll);
        // The chooser's third entry (index 2) is identified by its string before being clicked.
        assertEquals(wizard.getString(R.string.userinfo_headimg_type_2), ((TextView) items.getChildAt(2)).getText().toString());
        items.getChildAt(2).performClick();
        // 200 ms of fake time lets the click's follow-up start the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowActivity.IntentForResult pick = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(5002, pick.requestCode);

        // A gallery result carrying a media content URI makes the app start the crop intent with
        // request code 5003.
        shadowOf(wizard).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(5003, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        // the crop writes to its output URI; the app copies it into its own storage
        android.net.Uri output = crop.intent.getParcelableExtra("output");
        // Three bytes registered at the crop's output URI are what the app's copy reads.
        shadowOf(wizard.getContentResolver()).registerInputStream(output, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(wizard).receiveResult(crop.intent, android.app.Activity.RESULT_OK, null);
        idle();
        java.io.File copy = new java.io.File(wizard.imgUrl);
        // The copy must sit directly in the storage directory and hold exactly those 3 bytes.
        assertTrue(copy.getParent().equals(files.StorageDirs.getInstance().getStorageDir()));
        assertEquals(3, copy.length());

        // Finishing the wizard step stores imgUrl as the profile's image.
        next(wizard);
        assertEquals(wizard.imgUrl, SportUtils.findUserInfo().getImgUrl());
    }

    static void storeProfile() {
        // Builds and saves a complete profile (sex 1, 170 cm, 60 kg, unit 0) plus a step target of
        // 8000. The other tests start from these values.
        UserInfo info = new UserInfo();
        info.setSex(1);
        info.setName("Bea");
        info.setBirthday("1990-05-05");
        info.setAge(SportUtils.getAgeFromBirthday("1990-05-05"));
        info.setHeight(170);
        info.setWeight(60);
        info.setUnit(0);
        assertTrue(SportUtils.saveUserInfo(info));
        // putInt takes the value first and the key second.
        ProfileInstallerCallback.getInstance().prefs.putInt(8000, "step_target");
    }

    @Test
    public void storedProfileGoesStraightToMainScreen() {
        storeProfile();
        // With a stored profile the wizard does not show its steps; it starts the main screen and
        // finishes at once.
        WizardPageActivity wizard = start(WizardPageActivity.class, null);
        assertEquals("com.wellevo.j_style.activitys.main.MainActivity",
                shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }

    /** Opens the height row of the profile screen: the wizard on step 3 in "oneself" mode. */
    ShadowActivity.IntentForResult openHeightRow(UserInfoActivity profile) {
        profile.findViewById(R.id.userinfo_rl_height).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        // Request code 3 is what the profile screen uses for the height row; the returned intent
        // opens the wizard in that mode.
        assertEquals(3, edit.requestCode);
        return edit;
    }

    @Test
    public void heightEditGoesToBandAndIsSavedOnItsAnswer() {
        storeProfile();
        FakeBand band = FakeBand.install("Test band", "AA:BB:CC:DD:EE:FF");
        band.connectApp();
        // The frame count before any edit lets the check below ignore frames written during
        // connection.
        int sentBefore = band.written().size();

        UserInfoActivity profile = start(UserInfoActivity.class, null);
        assertEquals("170", ((TextView) profile.findViewById(R.id.userinfo_et_height)).getText().toString());
        ShadowActivity.IntentForResult edit = openHeightRow(profile);
        WizardPageActivity wizard = start(WizardPageActivity.class, edit.intent);

        // Five ticks toward larger values take the height from 170 to 175.
        drag((RulerWheel) wizard.findViewById(R.id.wizardpage_hw_height), 5);
        next(wizard);
        // Two seconds of fake time cover the write to the band and its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The last frame with opcode 0x02 must be newer than the frames counted before the edit.
        int index = band.writtenOpcodes().lastIndexOf(0x02);
        assertTrue(index >= sentBefore);
        byte[] profileFrame = band.written().get(index);
        assertNotNull(profileFrame);
        assertEquals(1, profileFrame[1]);
        // 175 exceeds 127, so the signed byte reads −81; masking with 0xFF gives 175 back. Byte 4
        // keeps the stored weight of 60.
        assertEquals(175, profileFrame[3] & 0xFF);
        assertEquals(60, profileFrame[4]);
        assertTrue(wizard.isFinishing());
        // The wizard finishing and the saved height of 175 both follow the band's answer.
        assertEquals(175, SportUtils.findUserInfo().getHeight());

        // the profile screen shows what came back
        shadowOf(profile).receiveResult(edit.intent, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        assertEquals("175", ((TextView) profile.findViewById(R.id.userinfo_et_height)).getText().toString());
    }

    @Test
    public void heightEditWithoutBandShowsNotConnectedAndSavesNothing() {
        storeProfile();
        UserInfoActivity profile = start(UserInfoActivity.class, null);
        // No FakeBand is installed, so there is no connected band.
        WizardPageActivity wizard = start(WizardPageActivity.class, openHeightRow(profile).intent);

        drag((RulerWheel) wizard.findViewById(R.id.wizardpage_hw_height), 5);
        next(wizard);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the not-connected text; the wizard stays open and the stored height
        // stays 170.
        assertEquals(wizard.getString(R.string.device_disconnect_dialog_connect),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertFalse(wizard.isFinishing());
        assertEquals(170, SportUtils.findUserInfo().getHeight());
    }

    @Test
    public void bandRefusalShowsFailureAndSavesNothing() {
        storeProfile();
        FakeBand band = FakeBand.install("Test band", "AA:BB:CC:DD:EE:FF");
        band.connectApp();
        // A frame with opcode 0x82 is queued as the band's reply to the 0x02 frame.
        band.queue(0x02, FakeBand.frame(0x82));

        UserInfoActivity profile = start(UserInfoActivity.class, null);
        WizardPageActivity wizard = start(WizardPageActivity.class, openHeightRow(profile).intent);
        drag((RulerWheel) wizard.findViewById(R.id.wizardpage_hw_height), 5);
        next(wizard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        // The failure dialog is recognised by the drawable resource its image was created from.
        assertEquals(R.drawable.check_update_img3, shadowOf(((android.widget.ImageView) failure.findViewById(R.id.dialog_main_img)).getDrawable()).getCreatedFromResId());
        assertFalse(wizard.isFinishing());
        assertEquals(170, SportUtils.findUserInfo().getHeight());
    }
}
