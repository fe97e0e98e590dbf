package com.amap.api.col._3l;

import android.app.Activity;
import android.content.Intent;

import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorActivity;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import agreement.AgreementListener;
import app.devicesetup.PermissionCallback;
import scroll.RulerScrollListener;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class x0_2 implements AgreementListener, PermissionCallback, RulerScrollListener {

    /** Weight wheel of the wizard (owner WizardPageActivity): the weight in the chosen unit. */
    @Override
    public void onValueChanged(RulerWheel wheel, int value) {
        if (this.a_4 instanceof WizardPageActivity) {
            WizardPageActivity activity = (WizardPageActivity) this.a_4;
            activity.weight = value;
            activity.weightText.setText(String.valueOf(value));
        }
    }

    @Override
    public void onScrollStarted(RulerWheel wheel) {
    }

    @Override
    public void onScrollStopped(RulerWheel wheel) {
    }
    /** The owner this listener acts for (SplashActivity for the agreement popup). */
    public final Object a_4;

    public x0_2(Object owner) {
        this.a_4 = owner;
    }

    /** Main screen outdoor button: with the location permission, open the outdoor screen. */
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted && this.a_4 instanceof MainActivity) {
            Activity activity = (Activity) this.a_4;
            activity.startActivity(new Intent(activity, OutdoorActivity.class));
        }
    }
}
