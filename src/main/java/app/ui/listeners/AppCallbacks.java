/*
 * Bundles several UI callbacks behind one object whose target field carries what each callback
 * needs. parseSleepData casts it to a log tag String, onConfirm to a DeviceActivity and
 * onValueChanged to a WizardPageActivity, so an instance only serves the callbacks that match how
 * it was constructed. parseSleepData joins the per-slot sleep codes of DetailDataInfo records,
 * picks the longest sleep period and turns it into a SleepDetailInfo with clock times, per-kind
 * totals and a quality list. onValueChanged rebuilds the wizard's birthday and age from the wheel
 * value and the day and year text views. onRefresh starts the BleModel history sync.
 */
package app.ui.listeners;

import app.bluetooth.ReplySender;
import app.bluetooth.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import ui.ViewFinder;
import app.device.BleModel;
import app.devicesetup.ActionHandler;
import dialog.SportDataListener;
import app.log.LogHelper;
import app.refresh.RefreshListener;
import checks.NullChecks;

import accessibility.SportUtils;

import com.wellevo.j_style.activitys.DeviceActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.entitys.DetailDataInfo;
import com.wellevo.j_style.entitys.SleepDetailInfo;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scroll.RulerScrollListener;

public final class AppCallbacks implements SportDataListener, RulerScrollListener, RefreshListener {

    public final int kind;
    /**
     * Each callback casts this to its own type, and a mismatch fails with ClassCastException at
     * the cast.
     */
    public final Object target;

    /**
     * With no arguments, kind is 0 and target is the class's simple name, which parseSleepData
     * uses as its log tag. The activity callbacks would fail their casts on such an instance.
     */
    public AppCallbacks() {
        this.kind = 0;
        this.target = AppCallbacks.class.getSimpleName();
    }

    /**
     * Pull-to-refresh starts the history sync: day summaries (0x07), then 15-minute details
     * (0x43), then heart-rate details (0x50), under the 60 s watchdog. The s2_2 sync callbacks
     * advance the days and post 10000..10005, which end the refresh. Without a band nothing is
     * sent and the watchdog's event 10006 ends it.
     */
    @Override
    public final void onRefresh() {
        BleModel bleModel = BleModel.getInstance();
        // MainActivityTask action 0 clears these three flags and timerActive again when it finds
        // timerActive still set.
        bleModel.sumSportSyncing = true;
        bleModel.detailSportSyncing = true;
        bleModel.detailHeartrateSyncing = true;
        bleModel.setTimerActive(true);
        bleModel.syncSumSport();
    }

    /**
     * Loading more is ignored; only a pull-to-refresh starts work.
     */
    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onConfirm() {
        ActionHandler actionHandler = ActionHandler.getInstance();
        // The DeviceActivity is used only to reach its application context.
        Context applicationContext = ((DeviceActivity) this.target).getApplicationContext();
        actionHandler.getClass();
        Intent intent = new Intent();
        // The intent is started from an application context rather than an Activity, so Android
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        applicationContext.startActivity(intent);
    }

    /**
     * Each character of the joined sleep codes is one slot, and eight slots make 15 minutes. The
     * method returns null for an empty list or when no period is found. The raw list is cast per
     * element to DetailDataInfo, so any other element type throws ClassCastException.
     */
    public final SleepDetailInfo parseSleepData(List mDatas) {
        String tag = (String) target;

        LogHelper.logInfo(tag, "mDatas = " + mDatas.size(), new Object[0]);

        if (mDatas.isEmpty()) {
            return null;
        }

        StringBuilder sleepTypeBuilder = new StringBuilder();
        for (DetailDataInfo item : (List<DetailDataInfo>) mDatas) {
            String sleepType = item.getSleep_type();
            if (TextUtils.isEmpty(sleepType)) {
                // A record with no sleep type still takes up eight F slots, which keeps the
                // positions of later records in place.
                sleepType = "FFFFFFFF";
            }
            sleepTypeBuilder.append(sleepType);
        }

        // Every record appends at least eight characters, so for a non-empty list the builder is
        // never empty at this point.
        String sleepType = !TextUtils.isEmpty(sleepTypeBuilder) ? sleepTypeBuilder.toString() : null;
        if (sleepType == null) {
            return null;
        }

        ViewFinder.log(tag, "sleepType = " + sleepType);

        ArrayList<int[]> times = new ArrayList<int[]>();
        int sleepPositon = -1;

        // Split into periods of non-'F' slots; a run of 64 'F' slots ends a period
        int maxIndex = -1;
        // count is the length of the current run of F slots, and any other character sets it back
        // to 0.
        int count = 0;

        for (int i = 0; i < sleepType.length(); i++) {
            char ch = sleepType.charAt(i);
            if (ReplySender.charEquals(ch, "F")) {
                count++;
                if (maxIndex >= 0) {
                    if (count == 64) {
                        // The period ends at the first F of the run, so trailing F slots are
                        // excluded. For example, a start at 10, codes up to 49 and F from 50 to
                        // 113 make count reach 64 at i=113, which gives [10, 50). F runs shorter
                        // than 64 stay inside the period.
                        times.add(new int[]{maxIndex, i - count + 1});
                        maxIndex = -1;
                    } else if (i == sleepType.length() - 1) {
                        // If the string ends during an F run shorter than 64, the period still
                        // ends at that run's first F.
                        times.add(new int[]{maxIndex, i - count + 1});
                        maxIndex = -1;
                    }
                }
                continue;
            }
            count = 0;
            if (maxIndex < 0) {
                maxIndex = i;
            } else if (i == sleepType.length() - 1) {
                // The end index is exclusive, so a period reaching the last slot ends at the
                // string length.
                times.add(new int[]{maxIndex, i + 1});
                maxIndex = -1;
            }
        }

        ViewFinder.log(tag, "times = " + times.size());

        if (times.size() == 0) {
            return null;
        }

        int maxSleepTime = 0;
        for (int i = 0; i < times.size(); i++) {
            ViewFinder.log(tag, "times(" + i + ") = " + Arrays.toString(times.get(i)));
            // The strict comparison keeps the earlier period when two periods have the same
            // length.
            if (maxSleepTime < times.get(i)[1] - times.get(i)[0]) {
                maxSleepTime = times.get(i)[1] - times.get(i)[0];
                sleepPositon = i;
            }
        }

        if (sleepPositon < 0) {
            return null;
        }

        ViewFinder.log(tag, "sleepPositon = " + sleepPositon);

        int[] sleepParam = times.get(sleepPositon);
        // The slice can contain short F gaps that did not end the period.
        String sleepTotalStr = sleepType.substring(sleepParam[0], sleepParam[1]);
        ViewFinder.log(tag, "sleepTotal = " + sleepTotalStr);
        if (TextUtils.isEmpty(sleepTotalStr)) {
            return null;
        }

        ViewFinder.log(tag, "(" + sleepParam[0] + " , " + sleepParam[1] + "), sleepTotal = " + sleepTotalStr);

        ArrayList<Integer> qualityList = new ArrayList<Integer>();
        SleepDetailInfo sleepDetailInfo = new SleepDetailInfo();
        sleepDetailInfo.setSleepTotalStr(sleepTotalStr);

        // Shift the slot index by 384 slots, then convert to minutes: 8 slots per 15 minutes
        int startIndex = sleepParam[0] < 384 ? sleepParam[0] + 384 : sleepParam[0] - 384;
        // 384 slots is 48 blocks of 15 minutes, or 720 minutes, so the shift moves the clock by 12
        // hours. Inside a block each slot adds 2 minutes. For example, index 100 becomes 484: 60
        // blocks give 900 minutes, 4 slots add 8, and 908 minutes is 15:08, shown as PM:03:08.
        int totalMinutes = startIndex / 8 * 15 + startIndex % 8 * 2;
        int hour = totalMinutes / 60;
        int minute = totalMinutes % 60;
        StringBuilder sb = new StringBuilder();
        String prefix;
        // Hour 12 stays 12 (PM:12), and hour 0 shows as AM:00.
        if (hour >= 12) {
            prefix = "PM:";
            hour = hour > 12 ? hour - 12 : hour;
        } else {
            prefix = "AM:";
        }

        String startTime = sb.append(prefix).append(SportUtils.formatTwoDigits(hour)).toString() + ":" + SportUtils.formatTwoDigits(minute);
        sleepDetailInfo.setStartSleepTimeStr(startTime);

        // The end index is exclusive, so the end time falls on the slot after the last sleep slot.
        int endIndex = sleepParam[1] < 384 ? sleepParam[1] + 384 : sleepParam[1] - 384;
        totalMinutes = endIndex / 8 * 15 + endIndex % 8 * 2;
        hour = totalMinutes / 60;
        minute = totalMinutes % 60;
        sb = new StringBuilder();
        sb.append(hour >= 12 ? "PM:" + SportUtils.formatTwoDigits(hour > 12 ? hour - 12 : hour) : "AM:" + SportUtils.formatTwoDigits(hour));
        sb.append(":").append(SportUtils.formatTwoDigits(minute));
        String endTime = sb.toString();
        sleepDetailInfo.setEndSleepTimeStr(endTime);

        LogHelper.logInfo(tag, startTime + ", " + endTime);

        // The head runs from the start to the next 8-slot boundary and is a full 8 when the start
        // is already aligned; a start of 13 gives 3.
        int startPositionLen = 8 - sleepParam[0] % 8;
        // When the period ends before that boundary, the whole period counts as head, and the
        // middle and tail stay empty.
        boolean shortTotal = sleepTotalStr.length() < startPositionLen;

        String startPositionStr = shortTotal ? sleepTotalStr : sleepTotalStr.substring(0, startPositionLen);
        LogHelper.logInfo(tag, StringUtils.concat("startPositionStr = ", startPositionStr));

        int sleepLight = 0;
        int sleepNormal = 0;
        int sleepNo = 0;
        int sleepDeep = 0;

        if (!TextUtils.isEmpty(startPositionStr)) {
            int i = 0;
            // Each head slot adds 2 minutes except the last, which adds 1, so a full head of 8
            // slots adds 15 minutes.
            while (i < startPositionStr.length()) {
                char ch = startPositionStr.charAt(i);
                if (i == startPositionStr.length() - 1) {
                    if (ReplySender.charEquals(ch, "0")) {
                        sleepDeep++;
                        qualityList.add(0);
                    } else if (ReplySender.charEquals(ch, "1")) {
                        sleepNormal++;
                        qualityList.add(1);
                    } else if (ReplySender.charEquals(ch, "2")) {
                        sleepLight++;
                        qualityList.add(2);
                    } else {
                        // Every other character, F included, counts toward sleepNo.
                        ReplySender.charEquals(ch, "3");
                        sleepNo++;
                        qualityList.add(3);
                    }
                } else if (ReplySender.charEquals(ch, "0")) {
                    sleepDeep += 2;
                    qualityList.add(0);
                    qualityList.add(0);
                } else if (ReplySender.charEquals(ch, "1")) {
                    sleepNormal += 2;
                    qualityList.add(1);
                    qualityList.add(1);
                } else if (ReplySender.charEquals(ch, "2")) {
                    sleepLight += 2;
                    qualityList.add(2);
                    qualityList.add(2);
                } else {
                    ReplySender.charEquals(ch, "3");
                    sleepNo += 2;
                    qualityList.add(3);
                    qualityList.add(3);
                }
                i++;
            }
        }

        // The middle runs between the first and last block boundaries. For start 13 and end 35,
        // the length is 22, the head is 3 and the tail is 35 % 8 = 3, so substring(3, 19) gives
        // two whole blocks.
        String psitionStr = shortTotal ? "" : sleepTotalStr.substring(startPositionLen, sleepTotalStr.length() - sleepParam[1] % 8);
        LogHelper.logInfo(tag, StringUtils.concat("psitionStr = ", psitionStr));

        if (!TextUtils.isEmpty(psitionStr)) {
            for (int i = 0; i < psitionStr.length(); i++) {
                char ch = psitionStr.charAt(i);
                // The middle starts on a block boundary, so i % 8 == 7 marks each block's last
                // slot, and a block adds 7×2+1 = 15 minutes.
                if (i % 8 == 7) {
                    if (ReplySender.charEquals(ch, "0")) {
                        sleepDeep++;
                        qualityList.add(0);
                    } else if (ReplySender.charEquals(ch, "1")) {
                        sleepNormal++;
                        qualityList.add(1);
                    } else if (ReplySender.charEquals(ch, "2")) {
                        sleepLight++;
                        qualityList.add(2);
                    } else {
                        ReplySender.charEquals(ch, "3");
                        sleepNo++;
                        qualityList.add(3);
                    }
                } else if (ReplySender.charEquals(ch, "0")) {
                    sleepDeep += 2;
                    qualityList.add(0);
                    qualityList.add(0);
                } else if (ReplySender.charEquals(ch, "1")) {
                    sleepNormal += 2;
                    qualityList.add(1);
                    qualityList.add(1);
                } else if (ReplySender.charEquals(ch, "2")) {
                    sleepLight += 2;
                    qualityList.add(2);
                    qualityList.add(2);
                } else {
                    ReplySender.charEquals(ch, "3");
                    sleepNo += 2;
                    qualityList.add(3);
                    qualityList.add(3);
                }
            }
        }

        // The quality list is set here, so it holds head and middle entries only; tail slots reach
        // the totals but not the list.
        sleepDetailInfo.setQualitys(qualityList);

        // The tail is the end % 8 slots after the last boundary and is empty when the end is
        // aligned.
        String endPositionStr = shortTotal ? "" : sleepTotalStr.substring(sleepTotalStr.length() - sleepParam[1] % 8, sleepTotalStr.length());
        LogHelper.logInfo(tag, StringUtils.concat("endPsitionStr = ", endPositionStr));

        if (!TextUtils.isEmpty(endPositionStr)) {
            for (int i = 0; i < endPositionStr.length(); i++) {
                char ch = endPositionStr.charAt(i);
                // A tail has at most 7 slots, so i never reaches 7 and each tail slot adds 2
                // minutes.
                if (i == 7) {
                    if (ReplySender.charEquals(ch, "0")) {
                        sleepDeep++;
                    } else if (ReplySender.charEquals(ch, "1")) {
                        sleepNormal++;
                    } else if (ReplySender.charEquals(ch, "2")) {
                        sleepLight++;
                    } else {
                        ReplySender.charEquals(ch, "3");
                        sleepNo++;
                    }
                } else if (ReplySender.charEquals(ch, "0")) {
                    sleepDeep += 2;
                } else if (ReplySender.charEquals(ch, "1")) {
                    sleepNormal += 2;
                } else if (ReplySender.charEquals(ch, "2")) {
                    sleepLight += 2;
                } else {
                    ReplySender.charEquals(ch, "3");
                    sleepNo += 2;
                }
            }
        }

        LogHelper.logInfo(tag, sleepNo + ", " + sleepLight + ", " + sleepNormal + ", " + sleepDeep);

        // For start 13 and end 35, the head adds 5, the middle 30 and the tail 6, for 41 minutes.
        // That matches the unshifted end minus start: 66 − 25.
        sleepDetailInfo.setSleepNo(sleepNo);
        sleepDetailInfo.setSleepLight(sleepLight);
        sleepDetailInfo.setSleepNormal(sleepNormal);
        sleepDetailInfo.setSleepDeep(sleepDeep);

        return sleepDetailInfo;
    }

    @Override
    public void onScrollStarted(RulerWheel rulerWheel) {
        // Scroll start and stop only check their argument; value changes do the work.
        NullChecks.checkNotNullParameter("wheel", rulerWheel);
    }

    @Override
    public void onScrollStopped(RulerWheel rulerWheel) {
        NullChecks.checkNotNullParameter("wheel", rulerWheel);
    }

    @Override
    public void onValueChanged(RulerWheel rulerWheel, int n) {
        NullChecks.checkNotNullParameter("wheel", rulerWheel);
        // Dividing by 10 drops the last digit of the wheel value, so 35 gives month 3.
        int month = n / 10;
        WizardPageActivity wizardPageActivity = (WizardPageActivity) target;
        TextView textView = wizardPageActivity.monthText;
        NullChecks.checkNotNull(textView);
        textView.setText(String.valueOf(month));

        TextView dayView = wizardPageActivity.dayText;
        NullChecks.checkNotNull(dayView);
        String dayText = dayView.getText().toString();

        // Trim leading and trailing whitespace
        int start = 0;
        // Blank characters are skipped from the front until a non-blank one appears, then from the
        // back. All-blank text leaves start above end and an empty result.
        int end = dayText.length() - 1;
        boolean fromEnd = false;

        while (start <= end) {
            boolean blank = NullChecks.charRank(dayText.charAt(fromEnd ? end : start)) <= 0;
            if (fromEnd) {
                if (!blank) {
                    break;
                }
                --end;
            } else if (blank) {
                ++start;
            } else {
                fromEnd = true;
            }
        }
        // parseInt throws NumberFormatException if the trimmed day text is empty or not an
        // integer.
        int day = Integer.parseInt(dayText.subSequence(start, end + 1).toString());

        TextView yearView = wizardPageActivity.yearText;
        NullChecks.checkNotNull(yearView);
        String yearText = yearView.getText().toString();

        int yearStart = 0;
        int yearEnd = yearText.length() - 1;
        boolean yearFromEnd = false;

        // The year text is trimmed the same way as the day text.
        while (yearStart <= yearEnd) {
            boolean yearBlank = NullChecks.charRank(yearText.charAt(yearFromEnd ? yearEnd : yearStart)) <= 0;
            if (yearFromEnd) {
                if (!yearBlank) {
                    break;
                }
                --yearEnd;
            } else if (yearBlank) {
                ++yearStart;
            } else {
                yearFromEnd = true;
            }
        }

        // The birthday and age are rebuilt on every wheel change from the new month and the
        // current day and year texts.
        wizardPageActivity.birthday = ReplySender.subSequenceToString(yearEnd, 1, yearStart, yearText) + "-" + SportUtils.formatTwoDigits(month) + "-" + SportUtils.formatTwoDigits(day);
        wizardPageActivity.age = SportUtils.getAgeFromBirthday(wizardPageActivity.birthday);
    }

    /**
     * The caller must pass a target whose type matches the callbacks this instance will receive.
     */
    public AppCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
