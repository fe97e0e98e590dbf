/*
 * Runs a user-profile page in one of two modes, chosen by the "oneself" extra. The guided mode is
 * a five-step flow: sex, avatar and nickname, birth date, height and weight with units, then step
 * goal with distance and time units. It saves each step and ends in MainActivity. The edit mode
 * opens on a single step, pushes most changes to the band and saves only after the band replies.
 * initData loads the stored UserInfo, unpacks its unit code and picks the step; showStepView fills
 * that step's layout from the activity fields, which clicks and the wheel and picker callbacks
 * then change. save() copies the current step's fields into UserInfo; onMessageEvent, subscribed
 * on EventBus from initData until onDestroy, handles band replies, sends any further commands,
 * then saves and finishes.
 */
package com.wellevo.j_style.activitys;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.t0_2;
import androidx.emoji2.text.v_2;

import com.amap.api.col._3l.n5;
import com.amap.api.col._3l.s2_2;
import com.amap.api.col._3l.x0_2;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.entitys.UserInfo;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.RoundedImageView;
import com.wellevo.j_style.views.UnitPickerView;
import com.wellevo.j_style.views.rulerwheel.RulerWheel;

import accessibility.SportUtils;
import app.ui.listeners.AppCallbacks;
import app.device.BleModel;
import app.devicesetup.ActionHandler;
import dialog.DialogHelper;
import events.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.IoUtils;
import app.activity.listeners.WizardAvatarCallback;
import app.activity.listeners.WizardPickerListener;
import app.log.LogHelper;
import app.device.protocol.BandCommands;
import app.storage.ProfileInstallerCallback;
import text.StringSplitter;
import util.DataParser;
import files.StorageDirs;
import ui.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 用户资料页面
 */
public final class WizardPageActivity extends BaseActivity {
    public final String tag = "WizardPageActivity";
    public v_2 binding;
    /**
     * Slide-in animations passed to showStepView: left-to-right when stepping back, right-to-left
     * when stepping forward; a null animation renders the step without motion.
     */
    public Animation leftToRightAnim, rightToLeftAnim;
    public final int finishViewId= 50; // 退出设置用户引导页面时返回到Activity onActivityResult的ID
    public int viewId; // 用户设置资料引导：0.性别设置；1.头像昵称设置；2.出生日期；3.身高、体重计量单位设置；4.运动目标、单位设置
    public boolean oneself; // true，表示手动进入设置页面；false，表示系统自检进入设置页面
    /**
     * Profile loaded in initData, or a blank one when none is stored; its fields change only in
     * save(), so until then it keeps the stored values that edit mode compares against.
     */
    public UserInfo userInfo;

    /*-------------------------------------------------初始化UI-------------------------------------------------------*/
    @Override
    public final View createContentView() {
        // Window features must be requested before the content view is installed, so this runs
        // before anything is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = getLayoutInflater().inflate(R.layout.activity_wizardpage, null, false);

        int id;
        Button footBtnLeft, footBtnRight;
        FrameLayout wizardpageBodyLayout;
        RelativeLayout wizardpageFootLayout;
        // The || chain stops at the first failed lookup, and id was last assigned inside that
        // lookup, so the exception names the first missing view; e.g. if foot_btn_right is absent,
        // id holds R.id.foot_btn_right and the two layout lookups never run.
        if ((footBtnLeft = (Button) ViewFinder.findChildViewById(v, id = R.id.foot_btn_left)) == null || (footBtnRight = (Button) ViewFinder.findChildViewById(v, id = R.id.foot_btn_right)) == null || (wizardpageBodyLayout = (FrameLayout) ViewFinder.findChildViewById(v, id = R.id.wizardpage_body_layout)) == null || (wizardpageFootLayout = (RelativeLayout) ViewFinder.findChildViewById(v, id = R.id.wizardpage_foot_layout)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        binding = new v_2((RelativeLayout) v, footBtnLeft, footBtnRight, wizardpageBodyLayout);

        CommonHeadView headView = new CommonHeadView(this, -1, R.string.userinfo_title_tv);
        // The inflated root is wrapped under a shared header carrying the profile title string,
        // and that wrapped view is what becomes the content.
        return headView.wrapBody((RelativeLayout) binding.a);
    }

    @Override
    public final void initData() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) { // 注册订阅者
            EventBus.getDefault().register(this);
        }

        // Defaults to false, so an intent without the extra starts the guided flow.
        oneself = getIntent().getBooleanExtra("oneself", false);
        LogHelper.logError(tag, "initWidget viewID = " + viewId);
        ((Button) binding.b).setOnClickListener(this);
        ((Button) binding.c).setOnClickListener(this);

        userInfo = SportUtils.findUserInfo();
        // With no stored profile the fresh UserInfo leaves viewId at its default 0, so either mode
        // opens on the sex step with the field defaults such as sex 1.
        if (userInfo == null) {
            userInfo = new UserInfo();
        } else {
            Context context = x.app();
            int versionCode;
            try {
                // If the package lookup fails the code falls back to 0, which lies outside the
                // 2..16 window below and so keeps the page open.
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = 0;
            }
            LogHelper.logInfo(tag, "versionCode = " + versionCode);
            // For these version codes initData stops here after MainActivity is started.
            if (2 <= versionCode && versionCode < 17) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
            sex = userInfo.getSex();
            name = userInfo.getName();
            imgUrl = userInfo.getImgUrl();
            birthday = userInfo.getBirthday();
            age = userInfo.getAge();
            height = userInfo.getHeight();
            weight = userInfo.getWeight();
            // The stored unit packs four digits as height*1000 + weight*100 + distance*10 + time,
            // the formula save() writes; e.g. 1110 gives heightUnit 1, weightUnit 1, distanceUnit
            // 1, timeFormat 0.
            int unit = userInfo.getUnit();
            heightUnit = unit / 1000;
            weightUnit = (unit % 1000) / 100;
            // A missing step_target reads as 0, which the guided check below treats as an unset
            // goal.
            stepTarget = ProfileInstallerCallback.getInstance().prefs.sharedPreferences.getInt("step_target", 0);

            // A non-negative distance_unit preference overrides the packed digit once: it is taken
            // and then reset to -1, so later loads use the packed digit unless the preference is
            // written again; putInt takes the value first and the key second.
            int isDistanceUnit = ProfileInstallerCallback.getInstance().prefs.getInt("distance_unit");
            if (isDistanceUnit < 0) {
                distanceUnit = ((unit % 100) / 10);
            } else {
                distanceUnit = isDistanceUnit;
                ProfileInstallerCallback.getInstance().prefs.putInt(-1, "distance_unit");
            }
            timeFormat = unit % 10;
            if (oneself) {
                // Edit mode uses the caller's step; an incoming 50 (finishViewId) maps to step 0,
                // and a missing extra gives -1, for which showStepView renders no new body.
                viewId = getIntent().getIntExtra("viewID", -1);
                if (viewId == finishViewId) viewId = VIEW_ID_NONE;
            } else {
                // The guided flow resumes at the first incomplete step in this order; e.g. a
                // profile with sex and name but an empty birthday starts at step 2.
                if (sex < 0) viewId = 0;
                else if (TextUtils.isEmpty(name) && TextUtils.isEmpty(imgUrl)) viewId = 1;
                else if (TextUtils.isEmpty(birthday)) viewId = 2;
                else if (height == 0 || weight == 0) viewId = 3;
                else if (stepTarget == 0) viewId = 4;
                else {
                    // With every field filled in, MainActivity starts; finish() does not return,
                    // so the animations and step 4 rendering below still run on the closing
                    // activity.
                    viewId = 4;
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        }

        leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.page_left_to_right);//从左边进来
        rightToLeftAnim = AnimationUtils.loadAnimation(this, R.anim.page_right_to_left);//从右边进来

        // The four unit lists come from string arrays and feed the pickers of steps 3 and 4, which
        // are later selected by literal names such as "cm", "lb" or "24H".
        heightUnits = new ArrayList<>();
        heightUnits.addAll(Arrays.asList(getResources().getStringArray(R.array.height_unit)));
        weightUnits = new ArrayList<>();
        weightUnits.addAll(Arrays.asList(getResources().getStringArray(R.array.weight_unit)));
        distanceUnits = new ArrayList<>();
        distanceUnits.addAll(Arrays.asList(getResources().getStringArray(R.array.distance_unit)));
        timeUnits = new ArrayList<>();
        timeUnits.addAll(Arrays.asList(getResources().getStringArray(R.array.time_unit)));

        // Renders the chosen step without animation; viewId changes after this only through the
        // footer buttons.
        showStepView(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A closed page must not answer later band replies with its own stale profile.
        EventBus.getDefault().unregister(this);
    }

    /*----------------------------------------------------设置--------------------------------------------------------*/
    public static final int VIEW_ID_NONE = 0;
    /**
     * Working copies of profile values that the step widgets and callbacks edit; they reach
     * userInfo only through save().
     */
    public int sex = 1; // 0，男；1，女
    public String name, imgUrl, birthday; // 用户昵称、用户头像、出生日期
    public int age; // 年龄
    public int height, weight; // 身高、weight
    /**
     * Each unit is one digit of the packed code: heightUnit 0 cm, 1 feet and inches; weightUnit 0
     * kg, 1 lb, 2 st; distanceUnit 0 km, 1 mile; timeFormat 0 shown as 12H, 1 as 24H.
     */
    public int heightUnit, weightUnit, distanceUnit, timeFormat; // distanceUnit -> length; timeFormat -> time
    public int stepTarget; // 运动目标步数
    public ArrayList heightUnits, weightUnits, distanceUnits, timeUnits; // 身高、weight、距离、时间格式计量单位
    /**
     * These view references are replaced whenever showStepView renders a step, so they refer only
     * to the step last shown; e.g. nameEdit is meaningful only while viewId is 1.
     */
    public ImageView manImage, womanImage;
    public RoundedImageView headImage;
    public EditText nameEdit;
    public TextView yearText, monthText, dayText;
    public RulerWheel yearWheel, monthWheel, dayWheel;
    public TextView heightText, weightText;
    public RulerWheel heightWheel, weightWheel;
    public TextView stepTargetText;
    public RulerWheel stepWheel;
    public UnitPickerView heightUnitPicker, weightUnitPicker, distancePicker, timePicker;

    /**
     * Any value other than 0 or 1, such as the negative sex that sends the guided flow to step 0,
     * shows both options unselected.
     */
    public final void updateSexImages() {
        switch (sex) {
            case 1: manImage.setImageResource(R.drawable.wizardpage_sex_man_unselect);
                womanImage.setImageResource(R.drawable.wizardpage_sex_woman_select);
                break;
            case 0: manImage.setImageResource(R.drawable.wizardpage_sex_man_select);
                womanImage.setImageResource(R.drawable.wizardpage_sex_woman_unselect);
                break;
            default: manImage.setImageResource(R.drawable.wizardpage_sex_man_unselect);
                womanImage.setImageResource(R.drawable.wizardpage_sex_woman_unselect);
                break;
        }
    }

    /**
     * The first switch sets the footer buttons: in guided mode step 0 hides the button held in b
     * and later steps show it again, steps 3 and 4 give the button in c its next or ok background,
     * and edit mode always shows both with cancel and ok backgrounds.
     */
    public final void showStepView(Animation anim) {
        if (!oneself) {
            switch (viewId) {
                case 0: ((Button) binding.b).setVisibility(View.GONE); break;
                case 1: case 2:
                    if (((Button) binding.b).getVisibility() == View.GONE) ((Button) binding.b).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (((Button) binding.b).getVisibility() == View.GONE) ((Button) binding.b).setVisibility(View.VISIBLE);
                    ((Button) binding.c).setBackgroundResource(R.drawable.wizardpage_btn_right);
                    break;
                case 4:
                    if (((Button) binding.b).getVisibility() == View.GONE) ((Button) binding.b).setVisibility(View.VISIBLE);
                    ((Button) binding.c).setBackgroundResource(R.drawable.wizardpage_btn_ok);
                    break;
                default: break;
            }
        } else {
            ((Button) binding.b).setVisibility(View.VISIBLE);
            ((Button) binding.b).setBackgroundResource(R.drawable.wizardpage_btn_cancel);
            ((Button) binding.c).setBackgroundResource(R.drawable.wizardpage_btn_ok);
        }
        // Each case clears the body frame, inflates its layout, starts the optional animation,
        // binds views and listeners, adds the layout and fills it from the fields; an unknown
        // viewId such as -1 leaves the previous body in place.
        switch (viewId) {
            case 0:
                ((FrameLayout) binding.d).removeAllViews();
                View viewSex = View.inflate(this, R.layout.wizardpage_view_sex, null);
                if (anim != null) viewSex.startAnimation(anim);
                manImage = viewSex.findViewById(R.id.wizardpage_sex_man);
                womanImage = viewSex.findViewById(R.id.wizardpage_sex_woman);
                manImage.setOnClickListener(this);
                womanImage.setOnClickListener(this);
                ((FrameLayout) binding.d).addView(viewSex);
                updateSexImages();
                break;
            case 1:
                ((FrameLayout) binding.d).removeAllViews();
                View viewHead = View.inflate(this, R.layout.wizardpage_view_head, null);
                if (anim != null) viewHead.startAnimation(anim);
                headImage = viewHead.findViewById(R.id.wizardpage_head_img);
                nameEdit = viewHead.findViewById(R.id.wizardpage_head_et_name);
                headImage.setOnClickListener(this);
                headImage.setRound(true);
                ((FrameLayout) binding.d).addView(viewHead);
                // Loads imgUrl into the avatar with the default drawable as fallback; rendering
                // this step again after a crop is what shows a new image.
                SportUtils.loadImageOrDefault(headImage, imgUrl, R.drawable.wizardpage_head_img);
                // An empty name shows the default nickname string, which save() also stores when
                // both name and image are empty.
                nameEdit.setText(TextUtils.isEmpty(name) ? getResources().getString(R.string.wizardpage_head_et_name) : name);
                break;
            case 2:
                ((FrameLayout) binding.d).removeAllViews();
                View viewBirthday = View.inflate(this, R.layout.wizardpage_view_birthday, null);
                if (anim != null) viewBirthday.startAnimation(anim);
                yearText = viewBirthday.findViewById(R.id.wizardpage_birthday_tv_year);
                monthText = viewBirthday.findViewById(R.id.wizardpage_birthday_tv_month);
                dayText = viewBirthday.findViewById(R.id.wizardpage_birthday_tv_day);
                yearWheel = viewBirthday.findViewById(R.id.wizardpage_birthday_year);
                monthWheel = viewBirthday.findViewById(R.id.wizardpage_birthday_month);
                dayWheel = viewBirthday.findViewById(R.id.wizardpage_birthday_day);
                int currentYear = SportUtils.getCurrentDate()[0];
                // Years start at 1880 and span up to the current year.
                yearWheel.setRange(1880, false, currentYear - 1880, 5);
                yearWheel.setScrollingListener(new n5(this));
                // Month and day wheels work in tenths with a 0.1 multiple: month m is set as m*10,
                // so March sits at 30 and the first day of a month at 10.
                monthWheel.setRange(10, false, 110, 5);
                monthWheel.setMultiple(0.1f);
                monthWheel.setScrollingListener(new AppCallbacks(8, this));
                dayWheel.setRange(10, false, 300, 5);
                dayWheel.setMultiple(0.1f);
                dayWheel.setScrollingListener(new ActionHandler(this, 8));
                ((FrameLayout) binding.d).addView(viewBirthday);
                if (!TextUtils.isEmpty(birthday)) {
                    // The birthday must be year-month-day with three numeric parts; e.g.
                    // "1990-3-7" sets the texts to 1990, 3 and 7 and the wheels to 1990, 30 and
                    // 70.
                    String[] dates = new StringSplitter("-").split(birthday).toArray(new String[0]);
                    int y = Integer.parseInt(dates[0]), m = Integer.parseInt(dates[1]), d = Integer.parseInt(dates[2]);
                    yearText.setText(String.valueOf(y));
                    monthText.setText(String.valueOf(m));
                    dayText.setText(String.valueOf(d));
                    yearWheel.setValue(y);
                    monthWheel.setValue(m * 10);
                    dayWheel.setValue(d * 10);
                } else {
                    // With no birthday a default date is put in the field and age is computed from
                    // it, so save() writes a complete date and age even if the user never scrolls.
                    birthday = "1998-01-01";
                    yearWheel.setValue(1998);
                    monthWheel.setValue(10);
                    dayWheel.setValue(10);
                    age = SportUtils.getAgeFromBirthday(birthday);
                }
                break;
            case 3:
                ((FrameLayout) binding.d).removeAllViews();
                View viewHeightWeight = View.inflate(this, R.layout.wizardpage_view_height_weight, null);
                if (anim != null) viewHeightWeight.startAnimation(anim);
                heightText = viewHeightWeight.findViewById(R.id.wizardpage_hw_tv_height);
                weightText = viewHeightWeight.findViewById(R.id.wizardpage_hw_tv_weight);
                heightUnitPicker = viewHeightWeight.findViewById(R.id.wizardpage_hw_pv_height);
                weightUnitPicker = viewHeightWeight.findViewById(R.id.wizardpage_hw_pv_weight);
                heightWheel = viewHeightWeight.findViewById(R.id.wizardpage_hw_height);
                weightWheel = viewHeightWeight.findViewById(R.id.wizardpage_hw_weight);
                heightUnitPicker.setData(heightUnits);
                heightUnitPicker.setOnSelectListener(new WizardPickerListener(this, 0));
                weightUnitPicker.setData(weightUnits);
                weightUnitPicker.setOnSelectListener(new WizardPickerListener(this, 1));
                heightWheel.setScrollingListener(new t0_2((Object) this));
                weightWheel.setScrollingListener(new x0_2((Object) this));
                ((FrameLayout) binding.d).addView(viewHeightWeight);
                // Missing height or weight gets locale defaults: a Chinese locale uses cm and kg
                // with 175 and 65, others feet-inches and lb with 69 inches (5'9") and 143 lb, the
                // same values converted.
                if (height == 0 || weight == 0) {
                    if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                        heightUnit = weightUnit = 0; height = 175; weight = 65;
                    } else {
                        heightUnit = weightUnit = 1; height = 69; weight = 143;
                    }
                } else {
                    LogHelper.logInfo(tag, "存在身高体重数据");
                }
                // With changeUnit false these calls only set range, value and text in the current
                // units without converting.
                updateRulerWheel(0, heightUnit, false);
                updateRulerWheel(1, weightUnit, false);
                // Pickers are selected by unit name; any weightUnit other than 1 or 2 selects kg.
                String heightUnitName = heightUnit == 1 ? "feet,inches" : "cm";
                heightUnitPicker.setSelected(heightUnitName);
                String weightUnitName = weightUnit == 1 ? "lb" : weightUnit == 2 ? "st" : "kg";
                weightUnitPicker.setSelected(weightUnitName);
                break;
            case 4:
                ((FrameLayout) binding.d).removeAllViews();
                View viewStepTarget = View.inflate(this, R.layout.wizardpage_view_step_target, null);
                if (anim != null) viewStepTarget.startAnimation(anim);
                stepTargetText = viewStepTarget.findViewById(R.id.wizardpage_step_target);
                stepWheel = viewStepTarget.findViewById(R.id.wizardpage_step_rw);
                distancePicker = viewStepTarget.findViewById(R.id.wizardpage_step_distance);
                timePicker = viewStepTarget.findViewById(R.id.wizardpage_step_time);
                // Steps are shown in hundreds: the wheel holds stepTarget/100 with a multiple of
                // 100, e.g. 10000 steps is position 100.
                stepWheel.setRange(10, false, 790, 5);
                stepWheel.setMultiple(100);
                stepWheel.setScrollingListener(new s2_2(this));
                distancePicker.setData(distanceUnits);
                distancePicker.setOnSelectListener(new WizardPickerListener(this, 2));
                timePicker.setData(timeUnits);
                timePicker.setOnSelectListener(new WizardPickerListener(this, 3));
                ((FrameLayout) binding.d).addView(viewStepTarget);
                // A goal of 0 counts as unset and gets 10000 plus locale units, km and 12H for a
                // Chinese locale and mile and 24H otherwise; an existing goal keeps the loaded
                // distance and time units.
                if (stepTarget != 0) {
                    LogHelper.logInfo(tag, "存在目标步数: " + stepTarget);
                } else {
                    stepTarget = 10000;
                    if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
                        distanceUnit = timeFormat = 0;
                    } else {
                        distanceUnit = timeFormat = 1;
                    }
                }
                stepTargetText.setText(String.valueOf(stepTarget));
                stepWheel.setValue(stepTarget / 100);
                String distanceUnitName = distanceUnit == 1 ? "mile" : "km";
                distancePicker.setSelected(distanceUnitName);
                String timeFormatName = timeFormat == 1 ? "24H" : "12H";
                timePicker.setSelected(timeFormatName);
                break;
            default:
                break;
        }
    }

    /**
     * wheelType 0 recomputes height and 1 weight, and the result is stored in that field;
     * handleWeight reads weightUnit as the unit converted from, so with changeUnit true weightUnit
     * must still hold the old unit when this runs.
     */
    public final void updateRulerWheel(int wheelType, int unitType, boolean changeUnit) {
        LogHelper.logInfo(tag, "刷新刻度尺：type = " + wheelType + ", unit = " + unitType);
        switch (wheelType) {
            case 0: height = handleHeight(unitType, changeUnit); break; // cm-0, feet,inches-1
            case 1: weight = handleWeight(unitType, changeUnit); break; // kg-0, lb-1, st-2
            default: break;
        }
    }

    /**
     * Converts only when changeUnit is set, taking the value to be in the other unit: to cm it
     * multiplies by 2.54 and truncates (69 → 175.26 → 175), to inches it multiplies by 0.3937008
     * and rounds (175 → 68.9 → 69); inches display as feet and inches, e.g. 69 → 5'9".
     */
    private int handleHeight(int unitType, boolean changeUnit) {
        int result = height;
        switch (unitType) {
            case 0: heightWheel.setRange(30, false, 220, 5);
                if (changeUnit) result = (int) (result * 2.54);
                break;
            case 1: heightWheel.setRange(12, true, 86, 6);
                if (changeUnit) result = Integer.valueOf(SportUtils.roundDouble(0, result * 0.3937008));
                break;
            default: break;
        }

        heightWheel.setValue(result);
        String text = String.valueOf(result);
        if (unitType != 0) text = result / 12 + "'" + result % 12 + "\"";
        heightText.setText(text);
        return result;
    }

    /**
     * Converts from weightUnit into unitType only when changeUnit is set, and equal units leave
     * the value unchanged; e.g. 65 kg to lb: 65 × 2.2046226 = 143.3 → 143; 143 lb to st: 143 ×
     * 0.0714286 = 10.2 → 10; 10 st to lb: 140; conversions to kg go through DataParser.
     */
    private int handleWeight(int unitType, boolean changeUnit) {
        int result = weight;
        switch (unitType) {
            case 0: weightWheel.setRange(20, false, 230, 5);
                if (changeUnit) {
                    if (weightUnit == 1) result = DataParser.getInstance().lbConvertToKg(result);
                    else if (weightUnit == 2) result = DataParser.getInstance().stConvertToKg(result);
                }
                break;
            case 1: weightWheel.setRange(40, false, 510, 5);
                if (changeUnit) {
                    if (weightUnit == 0) result = Integer.valueOf(SportUtils.roundDouble(0, result * 2.2046226));
                    else if (weightUnit == 2) result = Integer.valueOf(SportUtils.roundDouble(0, result * 14));
                }
                break;
            case 2: weightWheel.setRange(3, false, 37, 5);
                if (changeUnit) {
                    if (weightUnit == 0) result = Integer.valueOf(SportUtils.roundDouble(0, result * 0.157473));
                    else if (weightUnit == 1) result = Integer.valueOf(SportUtils.roundDouble(0, result * 0.0714286));
                }
                break;
            default: break;
        }

        weightWheel.setValue(result);
        weightText.setText(String.valueOf(result));
        return result;
    }

    /**
     * Writes only the fields owned by the current step into userInfo, persists the whole object
     * and returns whether the store succeeded; callers advance or finish only on true.
     */
    public final boolean save() { // 保存用户信息
        LogHelper.logError(tag, "save data -- viewID = " + viewId);
        switch (viewId) {
            case 0:
                userInfo.setSex(sex);
                break;
            case 1:
                name = nameEdit.getText().toString().trim();
                userInfo.setImgUrl(imgUrl);
                // The default nickname is stored only when neither a name nor an image exists; an
                // image with an empty name keeps the empty name.
                userInfo.setName(TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(name) ? getResources().getString(R.string.wizardpage_head_et_name) : name);
                break;
            case 2:
                userInfo.setBirthday(birthday);
                userInfo.setAge(age);
                break;
            case 3:
                userInfo.setHeight(height);
                userInfo.setWeight(weight);
                // Steps 3 and 4 both repack all four unit digits, so a unit chosen on either step
                // is saved; e.g. cm, lb, mile and 24H give 0*1000 + 1*100 + 1*10 + 1 = 111.
                userInfo.setUnit(heightUnit * 1000 + weightUnit * 100 + distanceUnit * 10 + timeFormat);
                break;
            case 4: userInfo.setUnit(heightUnit * 1000 + weightUnit * 100 + distanceUnit * 10 + timeFormat);
                // The goal is kept in preferences rather than in UserInfo, which is where initData
                // and edit mode read it back.
                ProfileInstallerCallback.getInstance().prefs.putInt(stepTarget, "step_target");
            default:
                break;
        }

        return SportUtils.saveUserInfo(userInfo);
    }

    /*---------------------------------------------------- 接收触发事件通知--------------------------------------------------------*/

    @Override
    public void widgetClick(View v) { // 点击事件
        // The local viewId is the clicked view's id and shadows the step field, which is therefore
        // reached as this.viewId.
        int viewId = v.getId();
        if (viewId == R.id.foot_btn_left) {
            if (!oneself) {
                // Guided mode steps back without saving; edit mode's left button just closes the
                // page.
                if (this.viewId >= 0) {
                    this.viewId--;
                    showStepView(leftToRightAnim);
                }
            } else {
                finish();
            }

        } else if (viewId == R.id.foot_btn_right) {
            if (!oneself) {
                // In guided mode a failed save keeps the user on the same step.
                if (save()) {
                    if (this.viewId >= 4) {
                        LogHelper.logError(tag, "保存个人信息，进入主界面");
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        // When userInfo still has id 0 after saving, the stored copy is read back
                        // from the database and used for the remaining steps.
                        if (userInfo.getId() == 0) {
                            LogHelper.logInfo(tag, "重新获取数据库的用户信息");
                            userInfo = SportUtils.findUserInfo();
                        }
                        this.viewId++;
                        showStepView(rightToLeftAnim);
                    }
                }

            } else {
                // Every step except the avatar step sends to the band, so an unconnected band ends
                // the click and the page stays open.
                if (this.viewId != 1) if (!BandCommands.getInstance().checkConnected(this)) return; // 手动进行的非设置用户名或头像的操作时，先连接设备

                switch (this.viewId) {
                    case 0:
                        if (sex == userInfo.getSex()) {
                            LogHelper.logError(tag, "性别一样");
                            break;
                        } else {
                            // The band always gets metric values: inches become cm by ×2.54 (69 →
                            // 175) and lb or st become kg; the return keeps the page open behind a
                            // progress dialog until onMessageEvent handles the reply and saves.
                            DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
                            BleModel.getInstance().writeData(BandCommands.getInstance().buildUserProfileCommand(sex, age, heightUnit == 1 ? (int) (height * 2.54) : height,
                                    weightUnit == 1 ? DataParser.getInstance().lbConvertToKg(weight) : weightUnit == 2 ? DataParser.getInstance().stConvertToKg(weight) : weight));
                            return;
                        }
                    case 1:
                        name = nameEdit.getText().toString().trim();
                        LogHelper.logInfo(tag, "img = " + imgUrl + ", " + userInfo.getImgUrl());
                        // Avatar and nickname stay local: if either differs from the stored value
                        // it is saved and reported with result code 1, and the page then finishes
                        // below.
                        if ((!TextUtils.isEmpty(name) && !name.equals(userInfo.getName())) || (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals(userInfo.getImgUrl()))) {
                            if (!save()) return;
                            Intent intent = new Intent();
                            intent.putExtra("userinfo", userInfo);
                            setResult(this.viewId, intent);
                        } else {
                            LogHelper.logError(tag, "头像昵称一样");
                        }
                        break;
                    case 2:
                        // A changed birthday reaches the band only as the age argument of the same
                        // profile command.
                        if (!TextUtils.equals(birthday, userInfo.getBirthday())) {
                            DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
                            BleModel.getInstance().writeData(BandCommands.getInstance().buildUserProfileCommand(sex, age, heightUnit == 1 ? (int) (height * 2.54) : height,
                                    weightUnit == 1 ? DataParser.getInstance().lbConvertToKg(weight) : weightUnit == 2 ? DataParser.getInstance().stConvertToKg(weight) : weight));
                            return;
                        } else {
                            LogHelper.logError(tag, "出生日期一样");
                        }
                        break;
                    case 3:
                        if (height != userInfo.getHeight() || weight != userInfo.getWeight()) {
                            DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
                            BleModel.getInstance().writeData(BandCommands.getInstance().buildUserProfileCommand(sex, age, heightUnit == 1 ? (int) (height * 2.54) : height,
                                    weightUnit == 1 ? DataParser.getInstance().lbConvertToKg(weight) : weightUnit == 2 ? DataParser.getInstance().stConvertToKg(weight) : weight));
                            return;
                        } else {
                            LogHelper.logError(tag, "身高体重一样");
                        }
                        break;
                    case 4:
                        // Goal, distance unit and time format are sent one command at a time; only
                        // the first differing one is sent here, and onMessageEvent's codes 11 and
                        // 15 check the rest in the same order before saving.
                        int unit = userInfo.getUnit();
                        // userInfo's unit digits and the step_target preference are not updated
                        // before save(), so these checks compare against the stored values.
                        if (stepTarget != ProfileInstallerCallback.getInstance().prefs.sharedPreferences.getInt("step_target", 0)) {
                            LogHelper.logError(tag, "运动目标不一样");
                            DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
                            BleModel.getInstance().writeData(BandCommands.getInstance().buildTimeSyncCommand(stepTarget));
                            return;
                        } else {
                            if (distanceUnit != ((unit % 100) / 10)) {
                                LogHelper.logError(tag, "距离单位不一样");
                                DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
                                BleModel.getInstance().writeData(BandCommands.getInstance().buildStatusQueryCommand(distanceUnit));
                                return;
                            } else {
                                if (timeFormat != (unit % 10)) {
                                    LogHelper.logError(tag, "时间制式不一样");
                                    DialogHelper.showDialog(this, "", R.drawable.check_update_img1, true);
                                    BleModel.getInstance().writeData(BandCommands.getInstance().buildSyncRequestCommand(timeFormat));
                                    return;
                                } else {
                                    LogHelper.logError(tag, "运动目标、距离单位、时间制式都一样");
                                }
                            }
                        }
                        break;
                    // An unknown step returns without finishing.
                    default: return;
                }
                // Reached when nothing needed the band, or from the avatar step; the page closes
                // with a result only where one was set above.
                finish();
            }

        } else if (viewId == R.id.wizardpage_sex_man) {
            // Re-selecting the option already chosen is ignored.
            if (sex == 0) return;
            sex = 0;
            updateSexImages();

        } else if (viewId == R.id.wizardpage_sex_woman) {
            if (sex == 1) return;
            sex = 1;
            updateSexImages();

        } else if (viewId == R.id.wizardpage_head_img) {
            // Asks for storage permissions, showing the given rationale string; the callback is
            // handed this activity.
            SportUtils.getSingleton().requestPermissions(this, R.string.dialog_camera_write,
                    new WizardAvatarCallback(this, 0), SportUtils.getSingleton().storagePermissions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { // 处理结果
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED, so cancelled camera, gallery or crop
        // screens are ignored.
        if (resultCode == 0) return;
        switch (requestCode) {
            // 5001 and 5002 both go on to cropping with their request code: for 5001 the uri is
            // the one held in SportUtils.imageUri, for 5002 it arrives in the intent.
            case 5001:
                if (SportUtils.imageUri != null) {
                    SportUtils.cropImage(this, requestCode, SportUtils.imageUri);
                } else {
                    Log.i(tag, "拍照失败");
                }
                break;
            case 5002:
                if (data != null && data.getData() != null) {
                    SportUtils.cropImage(this, requestCode, data.getData());
                } else {
                    LogHelper.logInfo(tag, "选择图片失败");
                }
                break;
            case 5003:
                // 5003 prefers the uri returned in the intent and otherwise keeps
                // SportUtils.outputUri; with neither, the image is dropped.
                if (data != null && data.getData() != null) {
                    SportUtils.outputUri = data.getData();
                }
                if (SportUtils.outputUri != null) {
                    Uri uri = SportUtils.outputUri;
                    String dir = StorageDirs.getInstance().getStorageDir();
                    String path;
                    LogHelper.logInfo("d", "uriToFileApiQ ------ uri = " + uri.toString());
                    // Below API 30, or for a file uri, the uri path is used directly; a content
                    // uri on newer versions is copied into the storage dir and the copy's absolute
                    // path is used.
                    if (Build.VERSION.SDK_INT < 30 || uri.getScheme().equals("file")) {
                        path = uri.getPath();
                    } else {
                        File file = null;
                        if (uri.getScheme().equals("content")) {
                            // 将content uri的内容复制到本地文件
                            ContentResolver contentResolver = getContentResolver();
                            long currentTimeMillis = System.currentTimeMillis();
                            // Math.round returns a long that is added to the millisecond clock
                            // before the dot, so the name is one number plus an extension; e.g. a
                            // random part of 1500 and a clock of T give T+1500, then "." and the
                            // extension for the MIME type.
                            String displayName = Math.round((Math.random() + 1.0) * 1000.0) + currentTimeMillis + "."
                                    + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
                            LogHelper.logInfo("d", "displayName = " + displayName);
                            try {
                                file = new File(dir, displayName);
                                try (InputStream inputStream = contentResolver.openInputStream(uri);
                                     FileOutputStream outputStream = new FileOutputStream(file)) {
                                    IoUtils.copy(inputStream, outputStream);
                                }
                            } catch (IOException e) {
                                // A failed copy leaves path null, as does any scheme other than
                                // file or content on API 30 and above, so imgUrl becomes null.
                                file = null;
                                e.printStackTrace();
                            }
                        }
                        path = file != null ? file.getAbsolutePath() : null;
                    }
                    imgUrl = path;
                    // Renders the current step again so the avatar view loads the new imgUrl; it
                    // reaches userInfo only through a later save().
                    runOnUiThread(() -> showStepView(null));
                } else {
                    LogHelper.logInfo(tag, "图片剪切失败");
                }
                break;
            default: break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) { // 消息处理返回信息，更新UI操作
        // Band replies arrive as a Message inside the event and are handled on the main thread, so
        // dialogs and finish() are called directly.
        Message msg = event.message;
        switch (msg.what) {
            // Code 2 saves, returns the step as result code and closes; step 0 becomes 50 because
            // result code 0 is Activity.RESULT_CANCELED, which a caller would read as a cancel,
            // and initData maps an incoming 50 back to 0.
            case 2: // 保存用户信息
                DialogHelper.dismissDialog();
                if (save()) {
                    Intent intent = new Intent();
                    intent.putExtra("userinfo", userInfo);
                    setResult(viewId != VIEW_ID_NONE ? viewId : finishViewId, intent);
                    finish();
                }
                break;
            case 15:
                // If the time format still differs from the stored digit it is sent and the dialog
                // stays up; otherwise the page saves and closes with the step as result code.
                if (timeFormat != userInfo.getUnit() % 10) {
                    LogHelper.logError(tag, "设置距离单位后，时间制式不一样");
                    BleModel.getInstance().writeData(BandCommands.getInstance().buildSyncRequestCommand(timeFormat));
                    return;
                } else {
                    LogHelper.logError(tag, "设置距离单位后，时间制式一样");
                }
                DialogHelper.dismissDialog();
                if (save()) {
                    Intent intent = new Intent();
                    intent.putExtra("userinfo", userInfo);
                    setResult(viewId, intent);
                    finish();
                }
                break;
            case 11:
                // Checks distance unit, then time format, sending the first that differs; each
                // send returns and waits for another reply, and only when both match does the page
                // save and close.
                if (distanceUnit != userInfo.getUnit() % 100 / 10) {
                    LogHelper.logError(tag, "设置运动目标后，距离单位不一样");
                    BleModel.getInstance().writeData(BandCommands.getInstance().buildStatusQueryCommand(distanceUnit));
                    return;
                } else {
                    if (timeFormat != userInfo.getUnit() % 10) {
                        LogHelper.logError(tag, "设置运动目标后，时间制式不一样");
                        BleModel.getInstance().writeData(BandCommands.getInstance().buildSyncRequestCommand(timeFormat));
                        return;
                    } else {
                        LogHelper.logError(tag, "设置运动目标后，距离单位、时间制式都一样");
                    }
                }
                DialogHelper.dismissDialog();
                if (save()) {
                    Intent intent = new Intent();
                    intent.putExtra("userinfo", userInfo);
                    setResult(viewId, intent);
                    finish();
                }
                break;
            case 55:
                // Code 55 saves and closes without further checks.
                DialogHelper.dismissDialog();
                if (save()) {
                    Intent intent = new Intent();
                    intent.putExtra("userinfo", userInfo);
                    setResult(viewId, intent);
                    finish();
                }
                break;
            case -126:
            case -117:
            case -113:
            case -73:
                // Each of these four codes swaps the progress dialog for a second dialog and
                // leaves the page open without saving.
                DialogHelper.dismissDialog();
                DialogHelper.showDialog(this, "", R.drawable.check_update_img3, false);
                break;
            default: break;
        }
    }
}
