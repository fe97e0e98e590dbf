/*
 * Turns the text chosen in a picker into a numeric code on the wizard page. Modes 0 and 1 map
 * height and weight unit names to codes and redraw the matching ruler wheel only when the code
 * changes. Mode 2 sets the distance unit and any other mode the time format, each as 0 or 1.
 */
package app.activity.listeners;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.WizardPageActivity;
import app.log.LogHelper;
import checks.NullChecks;
import listeners.SelectListener;

public final class WizardPickerListener implements SelectListener {
    public final int mode;
    public final WizardPageActivity activity;

    public WizardPickerListener(WizardPageActivity wizardPageActivity, int i) {
        this.mode = i;
        this.activity = wizardPageActivity;
    }

    @Override
    public final void onSelect(String str) {
        // z starts true and each branch clears it on a mismatch, so it ends true only when the
        // selected text equals the expected value.
        boolean z = true;
        WizardPageActivity wizardPageActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = WizardPageActivity.VIEW_ID_NONE;
                NullChecks.checkParameter("this$0", wizardPageActivity);
                String str2 = wizardPageActivity.tag;
                Object[] objArr = new Object[0];
                LogHelper.logInfo(str2, "pv_height -- text = " + str, objArr);
                objArr = new Object[0];
                LogHelper.logInfo(str2, "pv_weight -- hUnitList = " + wizardPageActivity.heightUnits, objArr);
                // Only the exact text "feet,inches" gives code 1; any other text, null included,
                // gives 0.
                if (!"feet,inches".equals(str)) {
                    z = false;
                }
                int i2 = z ? 1 : 0;
                LogHelper.logInfo(str2, "pv_height -- unit = " + i2 + ", hUnitId = " + wizardPageActivity.heightUnit, objArr);
                // updateRulerWheel runs before heightUnit is stored, so during that call the field
                // still holds the previous unit; choosing the unit already set does nothing.
                if (i2 != wizardPageActivity.heightUnit) {
                    wizardPageActivity.updateRulerWheel(0, i2, true);
                    wizardPageActivity.heightUnit = i2;
                    return;
                }
                return;
            case 1:
                int i3 = WizardPageActivity.VIEW_ID_NONE;
                NullChecks.checkParameter("this$0", wizardPageActivity);
                String str3 = wizardPageActivity.tag;
                Object[] objArr2 = new Object[0];
                LogHelper.logInfo(str3, "pv_weight -- text = " + str, objArr2);
                objArr2 = new Object[0];
                LogHelper.logInfo(str3, "pv_weight -- wUnitList = " + wizardPageActivity.weightUnits, objArr2);
                // "lb" gives 1, "st" gives 2 and anything else 0; for example, choosing "st" while
                // weightUnit is 0 calls updateRulerWheel(1, 2, true) and then stores 2.
                int i4 = "lb".equals(str) ? 1 : "st".equals(str) ? 2 : 0;
                LogHelper.logInfo(str3, "pv_height -- unit = " + i4 + ", wUnitId = " + wizardPageActivity.weightUnit, objArr2);
                if (i4 != wizardPageActivity.weightUnit) {
                    wizardPageActivity.updateRulerWheel(1, i4, true);
                    wizardPageActivity.weightUnit = i4;
                    return;
                }
                return;
            case 2:
                int i5 = WizardPageActivity.VIEW_ID_NONE;
                NullChecks.checkParameter("this$0", wizardPageActivity);
                // The text is compared against a string resource rather than a literal, so the
                // match follows the current language.
                if (!NullChecks.areEqual(wizardPageActivity.getResources().getString(R.string.setting_distance_unit2), str)) {
                    z = false;
                }
                wizardPageActivity.distanceUnit = z ? 1 : 0;
                return;
            default:
                int i6 = WizardPageActivity.VIEW_ID_NONE;
                NullChecks.checkParameter("this$0", wizardPageActivity);
                if (!"24H".equals(str)) {
                    z = false;
                }
                wizardPageActivity.timeFormat = z ? 1 : 0;
                return;
        }
    }
}
