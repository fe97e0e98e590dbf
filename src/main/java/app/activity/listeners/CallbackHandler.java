/*
 * Routes callbacks from pickers, dialogs and tasks back into one of several screens. Each instance
 * holds a target screen and an int kind, and every method casts target to the screen class it
 * expects, so a caller must build the handler with the right screen for the method it will call.
 * updateText switches on kind to write a picked date or time into the matching screen: on
 * MainActivity it also rebuilds the date parts and refreshes views, and on the three time-window
 * screens it may send the new window to the band over BLE. onComplete shows a toast on
 * TestActivity, applyFlashMode switches the flash of CameraActivity, and openSportPage resets
 * OutdoorActivity before starting OutdoorSportActivity. No state is kept here beyond the two final
 * fields; every write goes to fields or views of the target screen or to the band.
 */
package app.activity.listeners;

import android.content.Intent;
import android.hardware.Camera;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.CameraActivity;
import com.wellevo.j_style.activitys.HeartrateMonitorActivity;
import com.wellevo.j_style.activitys.OutsitRemidnActivity;
import com.wellevo.j_style.activitys.SleepTimeSettingActivity;
import com.wellevo.j_style.activitys.TestActivity;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorSportActivity;

import databinding.HeartrateMonitorBinding;
import p1.ActivityOutdoorBinding;
import listeners.SportCallback;
import app.device.BleModel;
import app.device.protocol.BandCommands;

import java.util.Calendar;
import java.util.List;

/**
 * onComplete is the only method marked as an override of SportCallback; updateText, applyFlashMode
 * and openSportPage are public methods with no annotation, and each of them reads only the target
 * and, for updateText, the kind.
 */
public final class CallbackHandler implements SportCallback {
    /**
     * Picks the branch in updateText: 1 for HeartrateMonitorActivity, 2 for OutsitRemidnActivity,
     * 3 for SleepTimeSettingActivity, and 0 or any other value for MainActivity. onComplete,
     * applyFlashMode and openSportPage ignore it.
     */
    public final int kind;
    /**
     * Screen the callbacks act on, typed only as KeyEvent.Callback. Each method casts it to a
     * concrete screen class, so a target of the wrong class fails with ClassCastException at that
     * cast rather than here.
     */
    public final KeyEvent.Callback target;

    /**
     * Stores both values as given; nothing checks that target's class matches kind, so a mismatch
     * only shows when a method later casts the target.
     */
    public CallbackHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target to TestActivity and shows a toast saying the task completed when success is
     * true and that it was cancelled when success is false.
     */
    @Override
    public final void onComplete(boolean success) {
        int defaultValue = TestActivity.DEFAULT_STATE;
        TestActivity testActivity = (TestActivity) this.target;
        // A null target passes the cast without error, so this check on the cast value is the
        // point where a null target is handled.
        checks.NullChecks.checkNotNullParameter("this$0", testActivity);
        accessibility.SportUtils.showToast(testActivity, success ? "任务完成" : "任务取消");
    }

    /**
     * Writes a picked value str into the screen chosen by kind, then refreshes derived state or
     * sends a command to the band. For MainActivity str is a date whose shape depends on dateMode
     * ("year-week" in mode 1, "year-month" in mode 2); for the other three screens it is a time
     * text shown in the start or end field.
     */
    public final void updateText(String str) {
        KeyEvent.Callback callback = this.target;
        // kind selects the screen whose date or time text was picked
        switch (this.kind) {
            // default is written first, but Java still matches cases 1 to 3 before falling back to
            // it, so kind 0 and any unknown kind both land on MainActivity.
            default:
                MainActivity mainActivity = (MainActivity) callback;
                int zeroValue = MainActivity.ZERO_VALUE;
                checks.NullChecks.checkNotNullParameter("this$0", mainActivity);
                // dateMode chooses how str is read: 0 a full date, 1 year and week, 2 year and
                // month, and any other value only shows str without touching dateParts.
                int dateMode = mainActivity.dateMode;
                if (dateMode == 0) {
                    TextView textView = mainActivity.dateText;
                    checks.NullChecks.checkNotNull(textView);
                    textView.setText(str);
                    // In modes 1 and 2 dateParts holds year, month, week of year and day of month
                    // in that order. Here parseDateParts' three values fill indices 0, 1 and 3,
                    // and the week from getWeekOfYear fills index 2.
                    int[] dayParts = new int[4];
                    int[] parsedParts = accessibility.SportUtils.parseDateParts(str);
                    int weekOfYear = accessibility.SportUtils.getWeekOfYear(str);
                    dayParts[0] = parsedParts[0];
                    dayParts[1] = parsedParts[1];
                    dayParts[2] = weekOfYear;
                    dayParts[3] = parsedParts[2];
                    mainActivity.dateParts = dayParts;
                } else if (dateMode == 1) {
                    checks.NullChecks.checkNotNull(str);
                    // Splits "year-week" on '-'. If the split yields fewer than two fields,
                    // fields[1] throws ArrayIndexOutOfBoundsException, and a non-numeric part
                    // makes Integer.parseInt throw NumberFormatException.
                    String[] fields = (String[]) new text.StringSplitter("-").split(str).toArray(new String[0]);
                    int year = Integer.parseInt(fields[0]);
                    int week = Integer.parseInt(fields[1]);
                    TextView textView2 = mainActivity.dateText;
                    checks.NullChecks.checkNotNull(textView2);
                    // The shown text rebuilds the value from the parsed numbers with the localized
                    // year and week labels, so the view does not show str itself in this mode.
                    textView2.setText(MainActivity.padTwoDigits(year) + mainActivity.getResources().getString(R.string.main_sub_date_year) + MainActivity.padTwoDigits(week) + mainActivity.getResources().getString(R.string.main_sub_date_week));
                    int[] weekParts = new int[4];
                    // Calendar fields by number: 1 is YEAR, 3 WEEK_OF_YEAR, 2 MONTH, 5
                    // DAY_OF_MONTH, and 2 passed to setFirstDayOfWeek is MONDAY. clear() drops
                    // today's date and time so only the year and week drive the result.
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(1, year);
                    calendar.set(3, week);
                    calendar.setFirstDayOfWeek(2);
                    // The calendar resolves the set fields at this first get, so the Monday week
                    // start set after them still applies. MONTH is zero-based, hence the + 1 at
                    // index 1.
                    weekParts[0] = calendar.get(1);
                    weekParts[1] = calendar.get(2) + 1;
                    weekParts[2] = calendar.get(3);
                    weekParts[3] = calendar.get(5);
                    mainActivity.dateParts = weekParts;
                } else if (dateMode == 2) {
                    // In month mode str must read "year-month". The day is not in str, so the
                    // current day is reused, capped at the last day of the chosen month, and the
                    // week of year is computed for that day in the chosen month.
                    checks.NullChecks.checkNotNull(str);
                    int[] monthParts = new int[4];
                    // Same split as mode 1, so the same exceptions follow for a str without a '-'
                    // or with non-numeric parts.
                    String[] fields = (String[]) new text.StringSplitter("-").split(str).toArray(new String[0]);
                    int year = Integer.parseInt(fields[0]);
                    int month = Integer.parseInt(fields[1]);
                    TextView textView3 = mainActivity.dateText;
                    checks.NullChecks.checkNotNull(textView3);
                    textView3.setText(MainActivity.padTwoDigits(year) + mainActivity.getResources().getString(R.string.main_sub_date_year) + MainActivity.padTwoDigits(month) + mainActivity.getResources().getString(R.string.main_sub_date_month));
                    monthParts[0] = year;
                    monthParts[1] = month;
                    checks.NullChecks.checkNotNull(mainActivity.currentDate);
                    Calendar monthCalendar = Calendar.getInstance();
                    monthCalendar.clear();
                    // Month is stored one-based in str but Calendar months are zero-based, hence
                    // month - 1. Day 1 is a valid date in any month, so getActualMaximum can be
                    // read safely for the chosen month.
                    monthCalendar.set(year, month - 1, 1);
                    // Worked case: str "2024-2" with currentDate.day 31. February 2024 has 29
                    // days, so monthDay is 29, and dateParts becomes {2024, 2, week of year of
                    // that day, 29}.
                    int monthDay = Math.min(mainActivity.currentDate.day, monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    monthParts[2] = accessibility.SportUtils.getWeekOfYear(MainActivity.padTwoDigits(year) + '-' + MainActivity.padTwoDigits(month) + '-' + MainActivity.padTwoDigits(monthDay));
                    // currentDate is checked again before its day is reused, though monthDay
                    // already holds the capped value stored at index 3.
                    checks.NullChecks.checkNotNull(mainActivity.currentDate);
                    monthParts[3] = monthDay;
                    mainActivity.dateParts = monthParts;
                } else {
                    // Fallback for any other dateMode: str is shown as given and dateParts keeps
                    // whatever value it had before.
                    TextView textView4 = mainActivity.dateText;
                    checks.NullChecks.checkNotNull(textView4);
                    textView4.setText(str);
                }
                // These three refreshes run in every dateMode, including the fallback, and only
                // after dateParts has been replaced in modes 0 to 2.
                mainActivity.updateMonthDays();
                mainActivity.updateSumSport();
                mainActivity.updateChartView();
                return;
            case 1:
                int noValue = HeartrateMonitorActivity.NO_VALUE;
                HeartrateMonitorActivity heartrateMonitorActivity = (HeartrateMonitorActivity) callback;
                checks.NullChecks.checkNotNullParameter("this$0", heartrateMonitorActivity);
                // TimeTarget says which field the picker was opened for: 1 the start text, 2 the
                // end text. Any other value updates neither text, but the enabled-switch check
                // below still runs.
                int timeTarget = heartrateMonitorActivity.TimeTarget;
                if (timeTarget == 1) {
                    HeartrateMonitorBinding heartrateMonitorBinding = heartrateMonitorActivity.binding;
                    // binding is null until the screen sets it. A null binding is reported through
                    // throwUninitializedPropertyAccessException, and if that helper returns, throw
                    // null still stops this path with a NullPointerException. The same guard
                    // precedes every binding read below.
                    if (heartrateMonitorBinding == null) {
                        checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    heartrateMonitorBinding.startTimeText.setText(str);
                } else if (timeTarget == 2) {
                    HeartrateMonitorBinding heartrateMonitorBinding2 = heartrateMonitorActivity.binding;
                    if (heartrateMonitorBinding2 == null) {
                        checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    heartrateMonitorBinding2.endTimeText.setText(str);
                }
                HeartrateMonitorBinding heartrateMonitorBinding3 = heartrateMonitorActivity.binding;
                if (heartrateMonitorBinding3 == null) {
                    checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The window is sent only when the switch is on and the band is connected.
                // Otherwise the new text stays on screen only, heartRateSetting keeps its old
                // value, and the method returns with no message.
                if (heartrateMonitorBinding3.enabledSwitch.isChecked()) {
                    BandCommands.getInstance().getClass();
                    // BandCommands.getInstance() is called before the static isConnected; only the
                    // connection result decides whether anything is sent.
                    if (BandCommands.isConnected(heartrateMonitorActivity)) {
                        HeartrateMonitorBinding heartrateMonitorBinding4 = heartrateMonitorActivity.binding;
                        if (heartrateMonitorBinding4 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The switch is read again here, and the enclosing check has just found it
                        // on.
                        int enabled = heartrateMonitorBinding4.enabledSwitch.isChecked() ? 1 : 0;
                        HeartrateMonitorBinding heartrateMonitorBinding5 = heartrateMonitorActivity.binding;
                        if (heartrateMonitorBinding5 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both times are read back from the views instead of using str, so the
                        // setting always carries the current start and end texts, whichever of the
                        // two was just changed.
                        String string = heartrateMonitorBinding5.startTimeText.getText().toString();
                        // trims surrounding whitespace from the time text
                        int length = string.length() - 1;
                        int start = 0;
                        boolean atEnd = false;
                        // Worked case, assuming compareCharToZero reports the spaces as at most
                        // zero: " 08:00 " starts with start 0 and length 6. The leading space
                        // moves start to 1, '0' sets atEnd, the trailing space moves length to 5,
                        // and '0' at index 5 breaks the loop, leaving bounds 1 to 5 for "08:00".
                        // For an empty text length starts at -1 and the loop never runs.
                        while (start <= length) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string.charAt(!atEnd ? start : length)) <= 0;
                            if (atEnd) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length--;
                                }
                            } else if (isSpace) {
                                start++;
                            } else {
                                atEnd = true;
                            }
                        }
                        // The trimmed bounds start and length are passed to ReplySender.slice
                        // along with the text, and its result is the start time used in
                        // heartRateSetting.
                        String strFormatPart = app.bluetooth.ReplySender.slice(length, 1, start, string);
                        HeartrateMonitorBinding heartrateMonitorBinding6 = heartrateMonitorActivity.binding;
                        if (heartrateMonitorBinding6 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string2 = heartrateMonitorBinding6.endTimeText.getText().toString();
                        int length2 = string2.length() - 1;
                        int start2 = 0;
                        boolean atEnd2 = false;
                        while (start2 <= length2) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string2.charAt(!atEnd2 ? start2 : length2)) <= 0;
                            if (atEnd2) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length2--;
                                }
                            } else if (isSpace) {
                                start2++;
                            } else {
                                atEnd2 = true;
                            }
                        }
                        // heartRateSetting joins the switch state and both trimmed times with '-'.
                        // For example, enabled 1, "08:00" and "22:00" give "1-08:00-22:00".
                        heartrateMonitorActivity.heartRateSetting = enabled + "-" + strFormatPart + "-" + app.bluetooth.ReplySender.slice(length2, 1, start2, string2);
                        BleModel bleModel = BleModel.getInstance();
                        BandCommands bandCommands = BandCommands.getInstance();
                        HeartrateMonitorBinding heartrateMonitorBinding7 = heartrateMonitorActivity.binding;
                        if (heartrateMonitorBinding7 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The same two texts are read and trimmed a second time, and these copies
                        // are the ones passed to heartRateMonitorCommand.
                        String string3 = heartrateMonitorBinding7.startTimeText.getText().toString();
                        int length3 = string3.length() - 1;
                        int start3 = 0;
                        boolean atEnd3 = false;
                        while (start3 <= length3) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string3.charAt(!atEnd3 ? start3 : length3)) <= 0;
                            if (atEnd3) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length3--;
                                }
                            } else if (isSpace) {
                                start3++;
                            } else {
                                atEnd3 = true;
                            }
                        }
                        String strFormatPart2 = app.bluetooth.ReplySender.slice(length3, 1, start3, string3);
                        HeartrateMonitorBinding heartrateMonitorBinding8 = heartrateMonitorActivity.binding;
                        if (heartrateMonitorBinding8 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string4 = heartrateMonitorBinding8.endTimeText.getText().toString();
                        int length4 = string4.length() - 1;
                        int start4 = 0;
                        boolean atEnd4 = false;
                        while (start4 <= length4) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string4.charAt(!atEnd4 ? start4 : length4)) <= 0;
                            if (atEnd4) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length4--;
                                }
                            } else if (isSpace) {
                                start4++;
                            } else {
                                atEnd4 = true;
                            }
                        }
                        // The end index is length4 + 1 because subSequence excludes its end. An
                        // empty or all-space text leaves start4 one past length4, so the result is
                        // an empty string rather than an exception.
                        String string5 = string4.subSequence(start4, length4 + 1).toString();
                        bandCommands.getClass();
                        // Builds the heart-rate command from the switch state and both trimmed
                        // times and writes it to the band. The tip is shown once writeData
                        // returns, whatever the band later answers.
                        bleModel.writeData(BandCommands.heartRateMonitorCommand(enabled, strFormatPart2, string5));
                        dialog.DialogHelper.showTip(heartrateMonitorActivity, "", R.drawable.check_update_img1, true);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int defaultMode = OutsitRemidnActivity.DEFAULT_MODE;
                OutsitRemidnActivity outsitRemidnActivity = (OutsitRemidnActivity) callback;
                checks.NullChecks.checkNotNullParameter("this$0", outsitRemidnActivity);
                // Same flow as case 1 for OutsitRemidnActivity: selectedTimeField picks the start
                // (1) or end (2) text, and any other value updates neither.
                int outsitField = outsitRemidnActivity.selectedTimeField;
                if (outsitField == 1) {
                    HeartrateMonitorBinding heartrateMonitorBinding9 = outsitRemidnActivity.binding;
                    if (heartrateMonitorBinding9 == null) {
                        checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    heartrateMonitorBinding9.startTimeText.setText(str);
                } else if (outsitField == 2) {
                    HeartrateMonitorBinding heartrateMonitorBinding10 = outsitRemidnActivity.binding;
                    if (heartrateMonitorBinding10 == null) {
                        checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    heartrateMonitorBinding10.endTimeText.setText(str);
                }
                HeartrateMonitorBinding heartrateMonitorBinding11 = outsitRemidnActivity.binding;
                if (heartrateMonitorBinding11 == null) {
                    checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Nothing is sent and outsitTime is left unchanged unless the switch is on and the
                // band is connected; the text change above still stays on screen.
                if (heartrateMonitorBinding11.enabledSwitch.isChecked()) {
                    BandCommands.getInstance().getClass();
                    if (BandCommands.isConnected(outsitRemidnActivity)) {
                        HeartrateMonitorBinding heartrateMonitorBinding12 = outsitRemidnActivity.binding;
                        if (heartrateMonitorBinding12 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Read from the switch the enclosing check has just found on, and used
                        // both in outsitTime and in the command.
                        int outsitEnabled = heartrateMonitorBinding12.enabledSwitch.isChecked() ? 1 : 0;
                        HeartrateMonitorBinding heartrateMonitorBinding13 = outsitRemidnActivity.binding;
                        if (heartrateMonitorBinding13 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The start and end texts are read back and trimmed with the same loop as
                        // in case 1, so the stored value reflects both fields, not only the one
                        // just picked.
                        String string6 = heartrateMonitorBinding13.startTimeText.getText().toString();
                        int length5 = string6.length() - 1;
                        int start5 = 0;
                        boolean atEnd5 = false;
                        while (start5 <= length5) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string6.charAt(!atEnd5 ? start5 : length5)) <= 0;
                            if (atEnd5) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length5--;
                                }
                            } else if (isSpace) {
                                start5++;
                            } else {
                                atEnd5 = true;
                            }
                        }
                        String strFormatPart3 = app.bluetooth.ReplySender.slice(length5, 1, start5, string6);
                        HeartrateMonitorBinding heartrateMonitorBinding14 = outsitRemidnActivity.binding;
                        if (heartrateMonitorBinding14 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string7 = heartrateMonitorBinding14.endTimeText.getText().toString();
                        int length6 = string7.length() - 1;
                        int start6 = 0;
                        boolean atEnd6 = false;
                        while (start6 <= length6) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string7.charAt(!atEnd6 ? start6 : length6)) <= 0;
                            if (atEnd6) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length6--;
                                }
                            } else if (isSpace) {
                                start6++;
                            } else {
                                atEnd6 = true;
                            }
                        }
                        // outsitTime has the same "state-start-end" shape as heartRateSetting,
                        // e.g. "1-09:00-18:00" for an enabled window from 09:00 to 18:00.
                        outsitRemidnActivity.outsitTime = outsitEnabled + "-" + strFormatPart3 + "-" + app.bluetooth.ReplySender.slice(length6, 1, start6, string7);
                        BleModel bleModel2 = BleModel.getInstance();
                        BandCommands bandCommands2 = BandCommands.getInstance();
                        HeartrateMonitorBinding heartrateMonitorBinding15 = outsitRemidnActivity.binding;
                        if (heartrateMonitorBinding15 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The texts are trimmed again for the command; these copies, not the ones
                        // in outsitTime, go to outsitRemindCommand.
                        String string8 = heartrateMonitorBinding15.startTimeText.getText().toString();
                        int length7 = string8.length() - 1;
                        int start7 = 0;
                        boolean atEnd7 = false;
                        while (start7 <= length7) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string8.charAt(!atEnd7 ? start7 : length7)) <= 0;
                            if (atEnd7) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length7--;
                                }
                            } else if (isSpace) {
                                start7++;
                            } else {
                                atEnd7 = true;
                            }
                        }
                        String strFormatPart4 = app.bluetooth.ReplySender.slice(length7, 1, start7, string8);
                        HeartrateMonitorBinding heartrateMonitorBinding16 = outsitRemidnActivity.binding;
                        if (heartrateMonitorBinding16 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string9 = heartrateMonitorBinding16.endTimeText.getText().toString();
                        int length8 = string9.length() - 1;
                        int start8 = 0;
                        boolean atEnd8 = false;
                        while (start8 <= length8) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string9.charAt(!atEnd8 ? start8 : length8)) <= 0;
                            if (atEnd8) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length8--;
                                }
                            } else if (isSpace) {
                                start8++;
                            } else {
                                atEnd8 = true;
                            }
                        }
                        // As in case 1, the end index is length8 + 1 because subSequence excludes
                        // its end, and empty or all-space text gives an empty string.
                        String string10 = string9.subSequence(start8, length8 + 1).toString();
                        bandCommands2.getClass();
                        // Sends the reminder window to the band with outsitRemindCommand, then
                        // shows the same tip as the heart-rate branch once writeData returns.
                        bleModel2.writeData(BandCommands.outsitRemindCommand(outsitEnabled, strFormatPart4, string10));
                        dialog.DialogHelper.showTip(outsitRemidnActivity, "", R.drawable.check_update_img1, true);
                        return;
                    }
                    return;
                }
                return;
            // Same flow again for the sleep window.
            case 3:
                int sleepDefault = SleepTimeSettingActivity.DEFAULT_VALUE;
                SleepTimeSettingActivity sleepTimeSettingActivity = (SleepTimeSettingActivity) callback;
                checks.NullChecks.checkNotNullParameter("this$0", sleepTimeSettingActivity);
                // selectedTimeField picks the start (1) or end (2) text; any other value updates
                // neither, and the switch check below still runs.
                int sleepField = sleepTimeSettingActivity.selectedTimeField;
                if (sleepField == 1) {
                    HeartrateMonitorBinding heartrateMonitorBinding17 = sleepTimeSettingActivity.binding;
                    if (heartrateMonitorBinding17 == null) {
                        checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    heartrateMonitorBinding17.startTimeText.setText(str);
                } else if (sleepField == 2) {
                    HeartrateMonitorBinding heartrateMonitorBinding18 = sleepTimeSettingActivity.binding;
                    if (heartrateMonitorBinding18 == null) {
                        checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    heartrateMonitorBinding18.endTimeText.setText(str);
                }
                HeartrateMonitorBinding heartrateMonitorBinding19 = sleepTimeSettingActivity.binding;
                if (heartrateMonitorBinding19 == null) {
                    checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // As in the other windows, sleepTime is stored and the command sent only when the
                // switch is on and the band is connected.
                if (heartrateMonitorBinding19.enabledSwitch.isChecked()) {
                    BandCommands.getInstance().getClass();
                    if (BandCommands.isConnected(sleepTimeSettingActivity)) {
                        HeartrateMonitorBinding heartrateMonitorBinding20 = sleepTimeSettingActivity.binding;
                        if (heartrateMonitorBinding20 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Unlike cases 1 and 2, the switch is not read again here; the state part
                        // of both the stored value and the command is the constant 1.
                        String string11 = heartrateMonitorBinding20.startTimeText.getText().toString();
                        int length9 = string11.length() - 1;
                        int start9 = 0;
                        boolean atEnd9 = false;
                        while (start9 <= length9) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string11.charAt(!atEnd9 ? start9 : length9)) <= 0;
                            if (atEnd9) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length9--;
                                }
                            } else if (isSpace) {
                                start9++;
                            } else {
                                atEnd9 = true;
                            }
                        }
                        String strFormatPart5 = app.bluetooth.ReplySender.slice(length9, 1, start9, string11);
                        HeartrateMonitorBinding heartrateMonitorBinding21 = sleepTimeSettingActivity.binding;
                        if (heartrateMonitorBinding21 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string12 = heartrateMonitorBinding21.endTimeText.getText().toString();
                        int length10 = string12.length() - 1;
                        int start10 = 0;
                        boolean atEnd10 = false;
                        while (start10 <= length10) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string12.charAt(!atEnd10 ? start10 : length10)) <= 0;
                            if (atEnd10) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length10--;
                                }
                            } else if (isSpace) {
                                start10++;
                            } else {
                                atEnd10 = true;
                            }
                        }
                        // sleepTime takes the form "1-start-end", e.g. "1-23:00-07:00" for a
                        // window from 23:00 to 07:00. The start can be later than the end, and
                        // nothing here compares the two times.
                        sleepTimeSettingActivity.sleepTime = "1-" + strFormatPart5 + "-" + app.bluetooth.ReplySender.slice(length10, 1, start10, string12);
                        BleModel bleModel3 = BleModel.getInstance();
                        BandCommands bandCommands3 = BandCommands.getInstance();
                        HeartrateMonitorBinding heartrateMonitorBinding22 = sleepTimeSettingActivity.binding;
                        if (heartrateMonitorBinding22 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The texts are trimmed a second time for the command, mirroring the other
                        // two windows.
                        String string13 = heartrateMonitorBinding22.startTimeText.getText().toString();
                        int length11 = string13.length() - 1;
                        int start11 = 0;
                        boolean atEnd11 = false;
                        while (start11 <= length11) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string13.charAt(!atEnd11 ? start11 : length11)) <= 0;
                            if (atEnd11) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length11--;
                                }
                            } else if (isSpace) {
                                start11++;
                            } else {
                                atEnd11 = true;
                            }
                        }
                        String strFormatPart6 = app.bluetooth.ReplySender.slice(length11, 1, start11, string13);
                        HeartrateMonitorBinding heartrateMonitorBinding23 = sleepTimeSettingActivity.binding;
                        if (heartrateMonitorBinding23 == null) {
                            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string14 = heartrateMonitorBinding23.endTimeText.getText().toString();
                        int length12 = string14.length() - 1;
                        int start12 = 0;
                        boolean atEnd12 = false;
                        while (start12 <= length12) {
                            boolean isSpace = checks.NullChecks.compareCharToZero(string14.charAt(!atEnd12 ? start12 : length12)) <= 0;
                            if (atEnd12) {
                                if (!isSpace) {
                                    break;
                                } else {
                                    length12--;
                                }
                            } else if (isSpace) {
                                start12++;
                            } else {
                                atEnd12 = true;
                            }
                        }
                        // Same inclusive-end trim as before: subSequence stops before length12 +
                        // 1, and empty text yields an empty string.
                        String string15 = string14.subSequence(start12, length12 + 1).toString();
                        bandCommands3.getClass();
                        // Sends the sleep window with the state fixed at 1 and both trimmed times,
                        // then shows the same tip once writeData returns.
                        bleModel3.writeData(BandCommands.sleepTimeCommand(1, strFormatPart6, string15));
                        dialog.DialogHelper.showTip(sleepTimeSettingActivity, "", R.drawable.check_update_img1, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Sets the flash of CameraActivity's camera from a dialog choice: 0 torch, 1 off, 2 auto, 3
     * red-eye. Each branch does nothing if there is no camera, no parameters or no supported-mode
     * list, or if the camera is already in the wanted mode. A mode the camera does not list is
     * only logged, and any other mode value changes nothing on the camera.
     */
    public final void applyFlashMode(int mode) {
        int defaultFlag = CameraActivity.DEFAULT_FLAG;
        CameraActivity cameraActivity = (CameraActivity) this.target;
        checks.NullChecks.checkNotNullParameter("this$0", cameraActivity);
        // The choice is recorded before any camera check, so selectedDialogItem holds the picked
        // mode even when no camera is open or the mode cannot be applied.
        cameraActivity.selectedDialogItem = mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // Red-eye branch: with mode 3 and a camera in "auto" that lists "red-eye", the
                    // flash mode becomes "red-eye" and the parameters are written back.
                    if (mode == 3) {
                        Camera camera = cameraActivity.camera;
                        if (camera != null) {
                            Camera.Parameters parameters = camera.getParameters();
                            if (parameters != null) {
                                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                                String flashMode = parameters.getFlashMode();
                                // A null supported list means the camera reports no flash modes,
                                // so nothing is changed or logged. Skipping when the mode already
                                // matches avoids a needless setParameters call.
                                if (supportedFlashModes == null || "red-eye".equals(flashMode)) {
                                    return;
                                }
                                if (supportedFlashModes.contains("red-eye")) {
                                    parameters.setFlashMode("red-eye");
                                    // The camera is read again from the screen and checked before
                                    // setParameters; the parameters only take effect once written
                                    // back to it.
                                    Camera camera2 = cameraActivity.camera;
                                    checks.NullChecks.checkNotNull(camera2);
                                    camera2.setParameters(parameters);
                                    return;
                                }
                                // The wanted mode is not in the supported list, so only an error
                                // is logged and the flash keeps its current mode.
                                Log.e("CameraActivity", "FLASH_MODE_RED_EYE not supported");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Mode 2 sets "auto" under the same guards: no camera, no parameters, no supported
                // list or already "auto" leaves the camera as it is.
                Camera camera3 = cameraActivity.camera;
                if (camera3 != null) {
                    Camera.Parameters parameters2 = camera3.getParameters();
                    if (parameters2 != null) {
                        List<String> supportedFlashModes2 = parameters2.getSupportedFlashModes();
                        String flashMode2 = parameters2.getFlashMode();
                        if (supportedFlashModes2 == null || "auto".equals(flashMode2)) {
                            return;
                        }
                        if (supportedFlashModes2.contains("auto")) {
                            parameters2.setFlashMode("auto");
                            Camera camera4 = cameraActivity.camera;
                            checks.NullChecks.checkNotNull(camera4);
                            camera4.setParameters(parameters2);
                            return;
                        }
                        Log.e("CameraActivity", "FLASH_MODE_AUTO not supported");
                        return;
                    }
                    return;
                }
                return;
            }
            // Mode 1 sets "off" under the same guards, logging an error if the camera does not
            // list it.
            Camera camera5 = cameraActivity.camera;
            if (camera5 != null) {
                Camera.Parameters parameters3 = camera5.getParameters();
                if (parameters3 != null) {
                    List<String> supportedFlashModes3 = parameters3.getSupportedFlashModes();
                    String flashMode3 = parameters3.getFlashMode();
                    if (supportedFlashModes3 == null || "off".equals(flashMode3)) {
                        return;
                    }
                    if (supportedFlashModes3.contains("off")) {
                        parameters3.setFlashMode("off");
                        Camera camera6 = cameraActivity.camera;
                        checks.NullChecks.checkNotNull(camera6);
                        camera6.setParameters(parameters3);
                        return;
                    }
                    Log.e("CameraActivity", "FLASH_MODE_OFF not supported");
                    return;
                }
                return;
            }
            return;
        }
        // Mode 0 sets "torch". It reads the current mode inline, but the guards and the logging
        // match the other branches.
        Camera camera7 = cameraActivity.camera;
        if (camera7 != null) {
            Camera.Parameters parameters4 = camera7.getParameters();
            if (parameters4 != null) {
                List<String> supportedFlashModes4 = parameters4.getSupportedFlashModes();
                if (supportedFlashModes4 == null || "torch".equals(parameters4.getFlashMode())) {
                    return;
                }
                if (supportedFlashModes4.contains("torch")) {
                    parameters4.setFlashMode("torch");
                    Camera camera8 = cameraActivity.camera;
                    checks.NullChecks.checkNotNull(camera8);
                    camera8.setParameters(parameters4);
                    return;
                }
                // No return follows the log here because the branch already ends the method.
                Log.e("CameraActivity", "FLASH_MODE_TORCH not supported");
            }
        }
    }

    /**
     * Hides the sport panel and makes the sport button clickable again before
     * opening the sport screen. Both steps run before startActivity, so the screen is already
     * reset when the user comes back.
     */
    public final void openSportPage() {
        // The cast expects OutdoorActivity; any other target class throws ClassCastException
        // before the panel or button is touched.
        int defaultFlag = OutdoorActivity.DEFAULT_FLAG;
        OutdoorActivity outdoorActivity = (OutdoorActivity) this.target;
        checks.NullChecks.checkNotNullParameter("this$0", outdoorActivity);
        // binding is read again before each use. A null binding stops the method at the first
        // check, before the panel is hidden, the button is made clickable or the new screen is
        // started.
        ActivityOutdoorBinding outdoorBinding = outdoorActivity.binding;
        if (outdoorBinding == null) {
            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) outdoorBinding.sportPanel).setVisibility(View.GONE);
        // This second read repeats the guard for the button step, so the button is made clickable
        // only after the panel has already been hidden.
        ActivityOutdoorBinding outdoorBinding2 = outdoorActivity.binding;
        if (outdoorBinding2 == null) {
            checks.NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) outdoorBinding2.sportButton).setClickable(true);
        // Starts OutdoorSportActivity with an explicit Intent from this screen, with no extras, so
        // the sport screen gets no data from here.
        outdoorActivity.startActivity(new Intent(outdoorActivity, (Class<?>) OutdoorSportActivity.class));
    }
}
