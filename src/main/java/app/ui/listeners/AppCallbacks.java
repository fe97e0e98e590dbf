package app.ui.listeners;

import app.bluetooth.ReplySender;
import app.bluetooth.StringUtils;
import app.bluetooth.TaskRunnable;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.g0_2;
import androidx.appcompat.app.h0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n_2;

import app.content.ContentInfoSource;
import app.debug.ViewFinder;
import app.devicesetup.ActionHandler;
import app.dialog.SportDataListener;
import app.log.LogHelper;
import app.menu.MenuCloseListener;
import app.menu.MenuSelectionListener;
import app.menu.MenuTree;
import app.refresh.RefreshListener;
import app.util.NullChecks;

import accessibility.SportUtils;

import com.amap.api.col._3l.ax;
import com.amap.api.col._3l.l8;
import com.amap.api.col._3l.nb;
import com.amap.api.col._3l.o8;
import com.amap.api.col._3l.p6;
import com.amap.api.col._3l.pb;
import com.amap.api.col._3l.t2_2;
import com.amap.api.col._3l.t5;
import com.amap.api.col._3l.u5;
import com.amap.api.col._3l.y_2;
import com.wellevo.j_style.activitys.DeviceActivity;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.entitys.DetailDataInfo;
import com.wellevo.j_style.entitys.SleepDetailInfo;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import scroll.RulerScrollListener;

public final class AppCallbacks implements MenuCloseListener, MenuSelectionListener, p6, nb, SportDataListener, RulerScrollListener, RefreshListener, ContentInfoSource {

    public final int kind;
    public final Object target;

    public AppCallbacks() {
        this.kind = 0;
        this.target = AppCallbacks.class.getSimpleName();
    }

    public static boolean ensureCachedFile(Context context, String pinyin, String folder) {
        if (TextUtils.isEmpty(pinyin)) {
            return false;
        }
        String path = t2_2.w(context);
        try {
            File file = new File(path + folder + pinyin + ".dat");
            if (file.exists() && !o8.t(file)) {
                return false;
            }
            o8.n(path + folder);
            o8.s(context, pinyin);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onCloseMenu(MenuTree menu, boolean closing) {
        MenuTree root = menu.getRootMenu();
        boolean isSubMenu = root != menu;
        if (isSubMenu) {
            menu = root;
        }
        h0_2 delegate = (h0_2) this.target;
        g0_2[] panels = delegate.L;
        int length = panels != null ? panels.length : 0;
        int i = 0;
        g0_2 panel = null;
        while (true) {
            if (i >= length) {
                break;
            }
            g0_2 candidate = panels[i];
            if (candidate != null && candidate.h == menu) {
                panel = candidate;
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.q(panel.a, panel, root);
                delegate.s(panel, true);
            } else {
                delegate.s(panel, closing);
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuTree menu) {
        Window.Callback callback;
        if (menu == menu.getRootMenu()) {
            h0_2 delegate = (h0_2) this.target;
            if (delegate.F && (callback = delegate.l.getCallback()) != null && !delegate.Q) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        pb defaultFactory = y_2.h;
        y_2 glView = (y_2) this.target;
        glView.getClass();
        EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        glView.getClass();
        return egl.eglCreateContext(display, config, noContext, null);
    }

    @Override
    public final void onMenuModeChange(MenuTree menu) {
        Toolbar toolbar = (Toolbar) this.target;
        n_2 menuView = toolbar.a.t;
        if (menuView == null || !menuView.j()) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.G.b).iterator();
            if (it.hasNext()) {
                ReplySender.checkCast(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        boolean destroyed = egl.eglDestroyContext(display, context);
        if (!destroyed) {
            Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
            throw new RuntimeException(StringUtils.concatIntToString(egl.eglGetError(), "eglDestroyContex failed: "));
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuTree menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final void onConfirm() {
        ActionHandler actionHandler = ActionHandler.getInstance();
        Context applicationContext = ((DeviceActivity) this.target).getApplicationContext();
        actionHandler.getClass();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        applicationContext.startActivity(intent);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final void m(int count) {
        if (count <= 0) {
            return;
        }
        t5 loader = (t5) this.target;
        l8 state = loader.m;
        if (state == null) {
            loader.j();
            state = loader.m;
        }
        u5 stats = (u5) state.f;
        if (count <= 0) {
            stats.getClass();
        } else {
            stats.f += count;
        }
        l8 state2 = loader.m;
        if (state2 == null) {
            loader.j();
            state2 = loader.m;
        }
        t5.g(loader, "info", String.valueOf(((u5) state2.f).f));
        if (t5.b(loader) == null) {
            return;
        }
        t5.b(loader).postDelayed(new TaskRunnable(7, this), 660000L);
    }

    public final void applyMapData(ax map) {
        if (map == null) return;
        String pinyin = map.getPinyin();
        Context context = (Context) target;
        boolean ensureVmap = ensureCachedFile(context, pinyin, "vmap/");
        boolean ensureMap = ensureCachedFile(context, pinyin.equals("quanguogaiyaotu") ? "quanguo" : pinyin, "map/");
        boolean mapCached = false;
        if (ensureMap || ensureVmap) mapCached = true;
        String url = o8.r(map.getUrl());
        boolean downloadedSuccess = false;
        if (!TextUtils.isEmpty(url)) {
            String path = t2_2.k(context);
            try {
                File file = new File(path + "map/" + url);
                if (!file.exists() || o8.t(file)) {
                    o8.n(path + "map/");
                    o8.s(context, url);
                    downloadedSuccess = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mapCached || downloadedSuccess) {
            map.q.a();
            if (map.u) map.q.i();
            map.u = false;
        } else {
            map.q.b(map.p_3.a);
        }
    }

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
                sleepType = "FFFFFFFF";
            }
            sleepTypeBuilder.append(sleepType);
        }

        String sleepType = !TextUtils.isEmpty(sleepTypeBuilder) ? sleepTypeBuilder.toString() : null;
        if (sleepType == null) {
            return null;
        }

        ViewFinder.log(tag, "sleepType = " + sleepType);

        ArrayList<int[]> times = new ArrayList<int[]>();
        int sleepPositon = -1;

        // Split into periods of non-'F' slots; a run of 64 'F' slots ends a period
        int maxIndex = -1;
        int count = 0;

        for (int i = 0; i < sleepType.length(); i++) {
            char ch = sleepType.charAt(i);
            if (ReplySender.charEquals(ch, "F")) {
                count++;
                if (maxIndex >= 0) {
                    if (count == 64) {
                        times.add(new int[]{maxIndex, i - count + 1});
                        maxIndex = -1;
                    } else if (i == sleepType.length() - 1) {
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
        int startIndex = sleepParam[0] < 384 ? sleepParam[0] + '\u0180' : sleepParam[0] - 384;
        int totalMinutes = startIndex / 8 * '\u000f' + startIndex % 8 * 2;
        int hour = totalMinutes / 60;
        int minute = totalMinutes % 60;
        StringBuilder sb = new StringBuilder();
        String prefix;
        if (hour > 12) {
            prefix = "PM:";
            hour -= 12;
        } else {
            prefix = "AM:";
        }

        String startTime = sb.append(prefix).append(SportUtils.formatTwoDigits(hour)).toString() + ":" + SportUtils.formatTwoDigits(minute);
        sleepDetailInfo.setStartSleepTimeStr(startTime);

        int endIndex = sleepParam[1] < 384 ? sleepParam[1] + '\u0180' : sleepParam[1] - 384;
        totalMinutes = endIndex / 8 * '\u000f' + endIndex % 8 * 2;
        hour = totalMinutes / 60;
        minute = totalMinutes % 60;
        sb = new StringBuilder();
        sb.append(hour > 12 ? "PM:" + SportUtils.formatTwoDigits(hour - 12) : "AM:" + SportUtils.formatTwoDigits(hour));
        sb.append(":").append(SportUtils.formatTwoDigits(minute));
        String endTime = sb.toString();
        sleepDetailInfo.setEndSleepTimeStr(endTime);

        LogHelper.logInfo(tag, startTime + ", " + endTime);

        int startPositionLen = 8 - sleepParam[0] % 8;
        boolean shortTotal = sleepTotalStr.length() < startPositionLen;

        String startPositionStr = shortTotal ? sleepTotalStr : sleepTotalStr.substring(0, startPositionLen);
        LogHelper.logInfo(tag, StringUtils.concat("startPositionStr = ", startPositionStr));

        int sleepLight = 0;
        int sleepNormal = 0;
        int sleepNo = 0;
        int sleepDeep = 0;

        if (!TextUtils.isEmpty(startPositionStr)) {
            int i = 0;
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

        String psitionStr = shortTotal ? "" : sleepTotalStr.substring(startPositionLen, sleepTotalStr.length() - sleepParam[1] % 8);
        LogHelper.logInfo(tag, StringUtils.concat("psitionStr = ", psitionStr));

        if (!TextUtils.isEmpty(psitionStr)) {
            for (int i = 0; i < psitionStr.length(); i++) {
                char ch = psitionStr.charAt(i);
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

        sleepDetailInfo.setQualitys(qualityList);

        String endPositionStr = shortTotal ? "" : sleepTotalStr.substring(sleepTotalStr.length() - sleepParam[1] % 8, sleepTotalStr.length());
        LogHelper.logInfo(tag, StringUtils.concat("endPsitionStr = ", endPositionStr));

        if (!TextUtils.isEmpty(endPositionStr)) {
            for (int i = 0; i < endPositionStr.length(); i++) {
                char ch = endPositionStr.charAt(i);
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

        sleepDetailInfo.setSleepNo(sleepNo);
        sleepDetailInfo.setSleepLight(sleepLight);
        sleepDetailInfo.setSleepNormal(sleepNormal);
        sleepDetailInfo.setSleepDeep(sleepDeep);

        return sleepDetailInfo;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onScrollStarted(RulerWheel rulerWheel) {
        NullChecks.checkNotNullParameter("wheel", rulerWheel);
    }

    @Override
    public void onScrollStopped(RulerWheel rulerWheel) {
        NullChecks.checkNotNullParameter("wheel", rulerWheel);
    }

    @Override
    public void onValueChanged(RulerWheel rulerWheel, int n) {
        NullChecks.checkNotNullParameter("wheel", rulerWheel);
        int month = n / 10;
        WizardPageActivity wizardPageActivity = (WizardPageActivity) target;
        TextView textView = wizardPageActivity.monthView;
        NullChecks.checkNotNull(textView);
        textView.setText(String.valueOf(month));

        TextView dayView = wizardPageActivity.dayView;
        NullChecks.checkNotNull(dayView);
        String dayText = dayView.getText().toString();

        // Trim leading and trailing whitespace
        int start = 0;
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
        int day = Integer.parseInt(dayText.subSequence(start, end + 1).toString());

        TextView yearView = wizardPageActivity.yearView;
        NullChecks.checkNotNull(yearView);
        String yearText = yearView.getText().toString();

        int yearStart = 0;
        int yearEnd = yearText.length() - 1;
        boolean yearFromEnd = false;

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

        wizardPageActivity.birthday = ReplySender.subSequenceToString(yearEnd, 1, yearStart, yearText) + "-" + SportUtils.formatTwoDigits(month) + "-" + SportUtils.formatTwoDigits(day);
        wizardPageActivity.age = SportUtils.getAgeFromBirthday(wizardPageActivity.birthday);
    }

    public AppCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AppCallbacks(ContentInfo info) {
        this.kind = 10;
        info.getClass();
        this.target = info;
    }
}
