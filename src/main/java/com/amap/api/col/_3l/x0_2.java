package com.amap.api.col._3l;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class x0_2 implements agreement.AgreementListener, app.devicesetup.PermissionCallback, scroll.RulerScrollListener {

    /** Weight wheel of the wizard (owner WizardPageActivity): the weight in the chosen unit. */
    @Override
    public void onValueChanged(com.wellevo.j_style.views.rulerwheel.RulerWheel wheel, int value) {
        if (this.a_4 instanceof com.wellevo.j_style.activitys.WizardPageActivity) {
            com.wellevo.j_style.activitys.WizardPageActivity activity = (com.wellevo.j_style.activitys.WizardPageActivity) this.a_4;
            activity.weight = value;
            activity.weightText.setText(String.valueOf(value));
        }
    }

    @Override
    public void onScrollStarted(com.wellevo.j_style.views.rulerwheel.RulerWheel wheel) {
    }

    @Override
    public void onScrollStopped(com.wellevo.j_style.views.rulerwheel.RulerWheel wheel) {
    }
    /** The owner this listener acts for (SplashActivity for the agreement popup). */
    public final Object a_4;

    public x0_2(Object owner) {
        this.a_4 = owner;
    }

    /** Main screen outdoor button: with the location permission, open the outdoor screen. */
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted && this.a_4 instanceof com.wellevo.j_style.activitys.main.MainActivity) {
            android.app.Activity activity = (android.app.Activity) this.a_4;
            activity.startActivity(new android.content.Intent(activity, com.wellevo.j_style.activitys.outdoor.OutdoorActivity.class));
        }
    }
}
