/*
 * Bundles the app's stateless helpers: date and time arithmetic, hex and bit conversions, dp and
 * sp scaling, resolving an activity's parent from the manifest, toast and dialog handling, and an
 * image-crop launcher. Records go through the shared xUtils DbManager from DbHolder.getDb(). Each
 * save method copies its argument field by field into a fresh entity before saveOrUpdate or
 * replace. Each query method runs raw SQL on the underlying SQLiteDatabase, grouping by hour, day,
 * week, weekday or address, and maps the aliased aggregate columns onto an entity's sum setters.
 * The static toast, loadingDialog, touch coordinates and outputUri are shared between calls:
 * cropImage must run before a result handler reads outputUri, and resetDialogState clears the
 * dialog and touch state.
 */
package accessibility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.FileProvider;

import com.wellevo.j_style.entitys.ClockInfo;
import com.wellevo.j_style.entitys.DetailDataInfo;
import com.wellevo.j_style.entitys.DetailHeartrateInfo;
import com.wellevo.j_style.entitys.SumSportInfo;
import com.wellevo.j_style.entitys.UserInfo;
import com.wellevo.j_style.views.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import app.devicesetup.PermissionRequester;
import files.StorageDirs;
import app.log.AppContextHolder;
import app.log.LogHelper;
import app.storage.DbHolder;

/**
 * Static helpers shared app-wide, plus an abstract interpolation contract (no subclass in the
 * app implements it). The static fields below are process-wide state, not per instance.
 */
public abstract class SportUtils {
    public static int selectedIndex = -1;
    public static Dialog dialog = null;
    public static Dialog loadingDialog = null;
    /**
     * Both coordinates start at -1, and resetDialogState puts them back to -1; nothing in these
     * helpers sets them to anything else.
     */
    public static float touchX = -1f;
    public static float touchY = -1f;
    /**
     * Held between calls so showToast can cancel the message it showed last before it shows the
     * next one.
     */
    public static Toast toast;
    public static Uri imageUri;
    /**
     * Written only by cropImage, as the destination it hands to the crop activity. It can be null
     * when a MediaStore insert returns no row, and it keeps the last crop's value until the next
     * crop starts.
     */
    public static Uri outputUri;

    /**
     * Returns {year, month, week of year, day}, so the day sits in slot 3 and the week in slot 2.
     * The month comes straight from Time.month and is 0-based (0 is January), unlike
     * getCurrentDateTime, which adds 1.
     */
    public static int[] getCurrentDate() {
        int[] data = new int[4];
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        data[0] = year;
        data[1] = month;
        data[3] = day;
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves only the year, date and month set, so no hour or minute left from
        // "now" moves the computed day. WEEK_OF_YEAR then follows the default locale's first
        // weekday and minimal-days rule.
        calendar.clear();
        // 定义年份
        calendar.set(Calendar.YEAR, year);
        // 定义日期
        calendar.set(Calendar.DATE, day);
        // 定义月份
        calendar.set(Calendar.MONTH, month);
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        data[2] = weekOfYear;
        return data;
    }

    /**
     * Checks the platform's own parent lookup first. If that gives nothing, it reads the parent
     * name from the manifest through getParentActivityName. If the parent declares a parent of its
     * own, it returns a plain component intent; otherwise it returns Intent.makeMainActivity,
     * which also carries ACTION_MAIN and CATEGORY_LAUNCHER.
     */
    public static Intent getParentIntent(Activity activity) {
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            // A lookup failure for the calling activity's own component is rethrown unchecked as
            // IllegalArgumentException. A failure for the parent is logged and turns into null.
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentActivityName);
        try {
            // The second lookup only decides which kind of intent to build. Its parent name is
            // never used.
            return getParentActivityName(activity, componentName) == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }


    public static String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }


    /**
     * Same result as the fallback path of getParentIntent, with three differences: the platform
     * lookup is skipped, the parent is resolved inside componentName's package, and
     * NameNotFoundException reaches the caller.
     */
    public static Intent resolveParentIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName parentComponentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(context, parentComponentName) == null ? Intent.makeMainActivity(parentComponentName) : new Intent().setComponent(parentComponentName);
    }

    /**
     * The first call builds a normal text toast. Each later call cancels the shown one and builds
     * a new Toast around the previous toast's view, so a rapid series of messages replaces one
     * another instead of queueing.
     */
    public static void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            // The view must be read before cancel, because the old toast object is dropped right
            // after.
            View view = toast.getView();
            toast.cancel();
            toast = new Toast(context);
            toast.setView(view);
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int sdk = Build.VERSION.SDK_INT;
        // meta-data and disabled components, plus direct-boot matching on newer releases
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, sdk >= 29 ? 269222528 : sdk >= 24 ? 787072 : 640);
        // The parentActivityName attribute wins. The meta-data entry is only the fallback.
        String parentName = activityInfo.parentActivityName;
        if (parentName != null) {
            return parentName;
        }
        Bundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String string = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A value starting with '.' is relative to the app package, so ".ui.Home" becomes the
        // package name followed by ".ui.Home". Any other value is returned as written.
        if (string.charAt(0) != '.') {
            return string;
        }
        return context.getPackageName() + string;
    }

    /**
     * Scales by the font-aware scaledDensity and adds 0.5 so the int cast rounds to nearest for
     * positive input: 14sp at 2.625 gives 36.75 + 0.5 = 37.25, which becomes 37.
     */
    public static int spToPx(Context context, float sp) {
        return (int) ((sp * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * Splits on '-' and parses each field in order, so "12-3-4" gives {12, 3, 4}. Fewer than three
     * fields leave the rest 0, and more than three overrun the array.
     */
    public static int[] parseDateParts(String date) {
        int[] parts = new int[3];
        String[] fields = date.split("-");
        for (int i = 0; i < fields.length; i++) {
            parts[i] = Integer.valueOf(fields[i]).intValue();
        }
        return parts;
    }

    public static int bytesToInt(byte[] bytes) {
        // Builds an unsigned 24-bit big-endian value from bytes 0 to 2. The masks stop sign
        // extension: {0x01, 0x02, 0x03} gives 0x010203 = 66051, and a first byte of 0xFF lands as
        // 0x00FF0000. Any bytes after index 2 are ignored.
        return ((bytes[2] & 255) | ((bytes[1] << 8) & 65280)) | (((bytes[0] << 24) >>> 8) & (-65536));
    }

    public static int getScreenHeight(Context context) {
        // Reads the default display's metrics into a fresh DisplayMetrics and returns its pixel
        // height. getScreenWidth below works the same way for the width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * An id of -1 gives "UNDEFINED" with no resource lookup. Any other id must be a resource id,
     * or getResourceEntryName throws Resources.NotFoundException.
     */
    public static String getStateName(int stateId, MotionLayout motionLayout) {
        if (-1 == stateId) {
            return "UNDEFINED";
        }
        return motionLayout.getContext().getResources().getResourceEntryName(stateId);
    }

    /**
     * Returns {year, month 1-12, day, hour 0-23, minute, second} in local time. Unlike
     * getCurrentDate, the month here is 1-based.
     */
    public static int[] getCurrentDateTime() {
        int[] data = new int[6];
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        int hour = t.hour; // 0-23
        int minute = t.minute;
        int second = t.second;
        data[0] = year;
        data[1] = month + 1;
        data[2] = day;
        data[3] = hour;
        data[4] = minute;
        data[5] = second;
        return data;
    }

    /**
     * Parses a "yyyy-MM-dd" string and returns its week number with weeks counted from Monday. The
     * minimal-days rule for week 1 still comes from the default locale.
     */
    public static int getWeekOfYear(String text) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = simpleDateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar calendar = Calendar.getInstance();
        // 2 is Calendar.MONDAY.
        calendar.setFirstDayOfWeek(2);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Returns the weekday of a "year-month-day" string as Monday = 1 through Sunday = 7. The
     * calendar is not cleared, so the time of day stays at now, which does not change the weekday.
     */
    public static int getWeekdayOfDate(String date) {
        String[] fields = date.split("-", -1);
        int year = Integer.parseInt(fields[0]);
        int month = Integer.parseInt(fields[1]);
        int day = Integer.parseInt(fields[2]);
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month goes back to 0-based with
        // month - 1.
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, day);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 makes Monday 1 and
        // Sunday 0, and Sunday is then moved to 7.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday == 0) {
            return 7;
        }
        return weekday;
    }

    /**
     * Null or empty input gives null. Input is upper-cased first, so "1a" and "1A" both give
     * {0x1A}.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        String upperCase = hex.toUpperCase();
        // Odd-length input drops its last character: "ABC" yields the single byte 0xAB.
        int length = upperCase.length() / 2;
        char[] charArray = upperCase.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int index = i * 2;
            // Each pair is high nibble << 4 OR low nibble. A character outside 0-9A-F indexes as
            // -1: in the high position it puts F in the high nibble, and in the low position it
            // makes the whole byte 0xFF.
            bytes[i] = (byte) ((((byte) "0123456789ABCDEF".indexOf(charArray[index])) << 4) | ((byte) "0123456789ABCDEF".indexOf(charArray[index + 1])));
        }
        return bytes;
    }

    /**
     * A null argument still saves an empty ClockInfo. saveOrUpdate inserts the copy or updates the
     * row with the same id, and a DbException is printed and dropped.
     */
    public static void saveClockInfo(ClockInfo clockInfo) {
        DbManager db = DbHolder.getDb();
        try {
            ClockInfo copy = new ClockInfo();
            if (clockInfo != null) {
                copy.setId(clockInfo.getId());
                copy.setWeek(clockInfo.getWeek());
                copy.setHour(clockInfo.getHour());
                copy.setMinute(clockInfo.getMinute());
                copy.setClockName(clockInfo.getClockName());
            }
            db.saveOrUpdate(copy);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * replace writes the copy over any row with the same key. Only DbException is caught, so a
     * null argument throws NullPointerException out of the method.
     */
    public static void saveDetailData(DetailDataInfo detailDataInfo) {
        DbManager db = DbHolder.getDb();
        try {
            DetailDataInfo data = new DetailDataInfo();
            data.setId(detailDataInfo.getId());
            data.setAddress(detailDataInfo.getAddress());
            data.setDate(detailDataInfo.getDate());
            data.setYear(detailDataInfo.getYear());
            data.setMonth(detailDataInfo.getMonth());
            data.setDay(detailDataInfo.getDay());
            data.setWeek(detailDataInfo.getWeek());
            data.setWeekday(detailDataInfo.getWeekday());
            data.setHour(detailDataInfo.getHour());
            data.setMinute(detailDataInfo.getMinute());
            data.setSecond(detailDataInfo.getSecond());
            data.setType(detailDataInfo.getType());
            data.setStep(detailDataInfo.getStep());
            data.setDistance(detailDataInfo.getDistance());
            data.setCalorie(detailDataInfo.getCalorie());
            data.setNormal_sleep(detailDataInfo.getNormal_sleep());
            data.setDeep_sleep(detailDataInfo.getDeep_sleep());
            data.setLight_sleep(detailDataInfo.getLight_sleep());
            data.setTotal_sleep(detailDataInfo.getTotal_sleep());
            data.setSleep_type(detailDataInfo.getSleep_type());
            data.setHistory(detailDataInfo.isHistory());
            data.setDetailData1(detailDataInfo.getDetailData1());
            data.setDetailData2(detailDataInfo.getDetailData2());
            data.setDetailData3(detailDataInfo.getDetailData3());
            data.setDetailData4(detailDataInfo.getDetailData4());
            data.setDetailData5(detailDataInfo.getDetailData5());
            db.replace(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same copy-then-replace pattern as saveDetailData, for heart-rate rows. A null argument
     * likewise throws out of the method.
     */
    public static void saveDetailHeartrate(DetailHeartrateInfo detailHeartrateInfo) {
        DbManager db = DbHolder.getDb();
        try {
            DetailHeartrateInfo data = new DetailHeartrateInfo();
            data.setId(detailHeartrateInfo.getId());
            data.setAddress(detailHeartrateInfo.getAddress());
            data.setDate(detailHeartrateInfo.getDate());
            data.setYear(detailHeartrateInfo.getYear());
            data.setMonth(detailHeartrateInfo.getMonth());
            data.setDay(detailHeartrateInfo.getDay());
            data.setWeek(detailHeartrateInfo.getWeek());
            data.setWeekday(detailHeartrateInfo.getWeekday());
            data.setHour(detailHeartrateInfo.getHour());
            data.setMinute(detailHeartrateInfo.getMinute());
            data.setSecond(detailHeartrateInfo.getSecond());
            data.setHistory(detailHeartrateInfo.isHistory());
            data.setHeartrateAvg(detailHeartrateInfo.getHeartrateAvg());
            data.setHeartrateMin(detailHeartrateInfo.getHeartrateMin());
            data.setHeartrateMax(detailHeartrateInfo.getHeartrateMax());
            data.setExtreme(detailHeartrateInfo.getExtreme());
            data.setCardiopulmonary(detailHeartrateInfo.getCardiopulmonary());
            data.setFat(detailHeartrateInfo.getFat());
            data.setWarmUp(detailHeartrateInfo.getWarmUp());
            data.setRest(detailHeartrateInfo.getRest());
            data.setHeartrateData1(detailHeartrateInfo.getHeartrateData1());
            data.setHeartrateData2(detailHeartrateInfo.getHeartrateData2());
            data.setHeartrateData3(detailHeartrateInfo.getHeartrateData3());
            data.setHeartrateData4(detailHeartrateInfo.getHeartrateData4());
            data.setHeartrateData5(detailHeartrateInfo.getHeartrateData5());
            db.replace(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the two detail savers, a null argument does not throw: it replaces with an empty
     * SumSportInfo.
     */
    public static void saveSumSportInfo(SumSportInfo sumSportInfo) {
        DbManager db = DbHolder.getDb();
        try {
            SumSportInfo copy = new SumSportInfo();
            if (sumSportInfo != null) {
                copy.setId(sumSportInfo.getId());
                copy.setAddress(sumSportInfo.getAddress());
                copy.setDate(sumSportInfo.getDate());
                copy.setYear(sumSportInfo.getYear());
                copy.setMonth(sumSportInfo.getMonth());
                copy.setDay(sumSportInfo.getDay());
                copy.setWeek(sumSportInfo.getWeek());
                copy.setWeekday(sumSportInfo.getWeekday());
                copy.setHour(sumSportInfo.getHour());
                copy.setMinute(sumSportInfo.getMinute());
                copy.setSecond(sumSportInfo.getSecond());
                copy.setHistory(sumSportInfo.isHistory());
                copy.setStep(sumSportInfo.getStep());
                copy.setCalorie(sumSportInfo.getCalorie());
                copy.setDistance(sumSportInfo.getDistance());
                copy.setSportTime(sumSportInfo.getSportTime());
                copy.setDeep_sleep(sumSportInfo.getDeep_sleep());
                copy.setLight_sleep(sumSportInfo.getLight_sleep());
                copy.setNormal_sleep(sumSportInfo.getNormal_sleep());
                copy.setHeartrateAvg(sumSportInfo.getHeartrateAvg());
                copy.setHeartrateMin(sumSportInfo.getHeartrateMin());
                copy.setHeartrateMax(sumSportInfo.getHeartrateMax());
                copy.setSportData1(sumSportInfo.getSportData1());
                copy.setSportData2(sumSportInfo.getSportData2());
                copy.setSportData3(sumSportInfo.getSportData3());
                copy.setSportData4(sumSportInfo.getSportData4());
                copy.setSportData5(sumSportInfo.getSportData5());
            }
            db.replace(copy);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true once saveOrUpdate succeeds and false when it throws DbException. A null
     * argument saves an empty UserInfo and returns true.
     */
    public static boolean saveUserInfo(UserInfo userInfo) {
        DbManager db = DbHolder.getDb();
        try {
            UserInfo copy = new UserInfo();
            if (userInfo != null) {
                copy.setId(userInfo.getId());
                copy.setImgUrl(userInfo.getImgUrl());
                copy.setName(userInfo.getName());
                copy.setSex(userInfo.getSex());
                copy.setAge(userInfo.getAge());
                copy.setBirthday(userInfo.getBirthday());
                copy.setHeight(userInfo.getHeight());
                copy.setWeight(userInfo.getWeight());
                copy.setUnit(userInfo.getUnit());
            }
            db.saveOrUpdate(copy);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Always returns exactly 8 characters: 5 becomes "00000101", and 300 ("100101100") keeps its
     * low 8 bits, "00101100". A negative int has a 32-character binary form, so -1 gives
     * "11111111".
     */
    public static String toBinaryByte(int value) {
        String binaryString = Integer.toBinaryString(value);
        if (binaryString.length() >= 8) {
            return binaryString.substring(binaryString.length() - 8, binaryString.length());
        }
        String padding = "";
        for (int i = 0; i < 8 - binaryString.length(); i++) {
            padding = padding + "0";
        }
        return padding + binaryString;
    }

    public static boolean hasMainLooper() {
        try {
            // Looper is reached by reflection, so a runtime without android.os.Looper returns
            // false instead of failing to link. Exceptions other than the four caught ones still
            // propagate.
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]) != null;
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ignored) {
            return false;
        }
    }


    /**
     * Returns the display name of the first contact matching the number, or "" when nothing
     * matches or the query throws. Without contacts permission the query throws SecurityException,
     * which is caught here.
     */
    public static String getContactName(String phoneNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            // The number is URI-encoded and appended to the PhoneLookup filter URI, so characters
            // such as '+' or '#' reach the provider intact.
            cursor = AppContextHolder.getInstance().context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                result = cursor.getString(nameIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /** Names the hand-calibration and About screens use for hexStringToBytes / bytesToHexString. */
    public static byte[] hexToBytes(String hex) {
        return hexStringToBytes(hex);
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    /**
     * Prints each byte as two upper-case hex digits followed by a space, so {0x0A, -1} gives "0A
     * FF " with a trailing space. Formatting a Byte with %X treats negative values as unsigned.
     * Null or empty input gives the literal "no data".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return "no data";
        }
        // The capacity is only an initial size. The builder grows to three characters per byte.
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            builder.append(String.format("%02X ", Byte.valueOf(b)));
        }
        return builder.toString();
    }

    public static int clamp255(int value) {
        // value >> 31 is -1 for a negative value and 0 otherwise. Its complement masks a negative
        // value to 0 with no branch.
        int nonNegative = value & (~(value >> 31)); // If negative, set to 0
        int excess = nonNegative - 255;
        // excess >> 31 is -1 only when excess is negative, which keeps excess; otherwise it adds
        // 0. So 300 gives excess 45 and result 255, 100 gives -155 + 255 = 100, and -5 gives 0.
        return (excess & (excess >> 31)) + 255; // If greater than 255, set to 255
    }

    /**
     * Resets the touch coordinates and closes the loading dialog. The other static fields are left
     * as they are.
     */
    public static void resetDialogState() {
        touchX = -1f;
        touchY = -1f;
        Dialog current = loadingDialog;
        // Only a showing dialog is cancelled, dismissed and cleared. A dialog that exists but is
        // hidden stays referenced.
        if (current != null && current.isShowing()) {
            loadingDialog.cancel();
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Returns a new list with all of first followed by all of second. When one argument is null,
     * the other is returned itself rather than copied, and two nulls give null.
     */
    public static List mergeLists(ArrayList first, List second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        ArrayList boundedList = new ArrayList(first.size() + second.size());
        boundedList.addAll(first);
        boundedList.addAll(second);
        return boundedList;
    }

    /**
     * Returns the first stored UserInfo row. The result is null on a DbException.
     */
    public static UserInfo findUserInfo() {
        UserInfo userInfo;
        DbManager db = DbHolder.getDb();
        try {
            userInfo = (UserInfo) db.findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
            userInfo = null;
        }
        return userInfo;
    }

    /**
     * Launches the system crop activity on uri, asking for a 1:1 crop scaled to 300x300 JPEG. The
     * crop is written to a destination chosen by API level, that destination is stored in
     * outputUri, and the result comes back under request code 5003 whatever requestCode was passed
     * in.
     */
    public static void cropImage(Activity activity, int requestCode, Uri uri) {
        Uri cropUri;
        // One file name, "h_" plus the current milliseconds plus ".jpg", is shared by every branch
        // below.
        String baseName = "h_" + System.currentTimeMillis();
        if (TextUtils.isEmpty(baseName)) {
            baseName = System.currentTimeMillis() + "";
        }
        String fileName = baseName + ".jpg";
        // This portrait-directory file is used only by the branch for API levels below 30.
        File file = TextUtils.equals("portrait", "portrait") ? new File(StorageDirs.getInstance().getPortraitDir() + File.separator + fileName) : new File(StorageDirs.getInstance().getBaseDir() + File.separator + "dial" + File.separator + fileName);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Only a caller passing request code 5001 on API 24 or later also has the source uri
        // granted to the crop handlers.
        if (requestCode == 5001 && Build.VERSION.SDK_INT >= 24) {
            grantToHandlers(intent, uri);
        }

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the crop is written to the "output" extra rather than returned
        // as a bitmap in the result intent.
        intent.putExtra("return-data", false);

        if (Build.VERSION.SDK_INT >= 31) {
            File pictureFile = new File(StorageDirs.getInstance().getPictureDir() + File.separator + fileName);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // On API 31 and later the MediaStore row is placed by its relative path under
            // Pictures, with no absolute file path.
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
            cropUri = AppContextHolder.getInstance().context.getContentResolver().insert(
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                // For Android 11 (API level 30)
                File pictureFile = new File(StorageDirs.getInstance().getPictureDir() + File.separator + fileName);
                ContentValues contentValues = new ContentValues();
                // On API 30 the absolute path in the picture directory is set through the DATA
                // column.
                contentValues.put(MediaStore.MediaColumns.DATA, pictureFile.getAbsolutePath());
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                cropUri = AppContextHolder.getInstance().context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                // For Android 10 (API level 29) and earlier versions
                cropUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
            }
        }

        // The same URI goes into the "output" extra and into the static field, so the result
        // handler can read the crop from outputUri.
        outputUri = cropUri;
        intent.putExtra("output", outputUri);
        // The crop app writes its result there, which it can't do without a grant either.
        if (Build.VERSION.SDK_INT >= 24 && outputUri != null) {
            grantToHandlers(intent, outputUri);
        }
        activity.startActivityForResult(intent, 5003);
    }

    /** Grants read and write access to uri to every activity that can handle intent. */
    private static void grantToHandlers(Intent intent, Uri uri) {
        // The flags cover whichever activity ends up receiving the intent. The loop also grants
        // the URI explicitly to the package of every activity that could handle it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        for (ResolveInfo resolveInfo : AppContextHolder.getInstance().context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = resolveInfo.activityInfo.packageName;
            AppContextHolder.getInstance().context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }


    /**
     * Returns every stored ClockInfo row, or null on a DbException.
     */
    public static List<ClockInfo> findAllClockInfo() {
        List arrayList;
        DbManager db = DbHolder.getDb();
        try {
            arrayList = db.findAll(ClockInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Deletes every plain file under path, going through subdirectories depth first. The
     * directories themselves are not removed, and a null path returns at once.
     */
    public static void deleteDirectory(String path) {
        if (path == null) {
            return;
        }
        for (File file : new File(path).listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else {
                deleteDirectory(file.getPath());
            }
        }
    }

    /**
     * Returns detail rows from noon to noon: hour 12 and later on the prev* day, plus hours before
     * 12 on the given day, ordered by date. Unlike queryDetailDataAcrossDays, the caller supplies
     * the previous day here.
     */
    public static List findDayDetailData(String address, int year, int month, int day, int prevYear, int prevMonth, int prevDay) {
        List arrayList;
        DbManager db = DbHolder.getDb();
        try {
            // The builder emits the conditions in sequence as "… AND hour >= 12 OR address … AND
            // hour < 12". SQL binds AND tighter than OR, which splits them into exactly those two
            // day windows.
            arrayList = db.selector(DetailDataInfo.class).where("address", "=", address).and("year", "=", Integer.valueOf(prevYear)).and("month", "=", Integer.valueOf(prevMonth)).and("day", "=", Integer.valueOf(prevDay)).and("hour", ">=", "12").or("address", "=", address).and("year", "=", Integer.valueOf(year)).and("month", "=", Integer.valueOf(month)).and("day", "=", Integer.valueOf(day)).and("hour", "<", "12").orderBy("date").findAll();
        } catch (DbException e) {
            e.printStackTrace();
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Scales by display density and adds 0.5 so the cast rounds: 16dp at density 3.0 gives 48.5,
     * which becomes 48.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns one DetailDataInfo per distinct hour of the given day for the given address, each
     * holding that hour's summed columns. The result is empty when there are no rows.
     */
    public static ArrayList queryDailyDetailSums(int year, int month, int day, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        // The arguments follow the order of the ? placeholders. The ints are passed as strings
        // because rawQuery only binds strings.
        String[] args = {address, year + "", month + "", day + ""};
        Cursor cursor = null;
        ArrayList arrayList = null;
        try {
            // The list exists before the query runs, so an exception returns whatever rows were
            // already mapped rather than null.
            arrayList = new ArrayList();
            sql = "select address, year, month, day, hour, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and month=? and day=? group by hour";
            cursor = database.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DetailDataInfo detailDataInfo = new DetailDataInfo();
                    detailDataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailDataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailDataInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    detailDataInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    detailDataInfo.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    detailDataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    detailDataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    detailDataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    detailDataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")));
                    detailDataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")));
                    detailDataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")));
                    detailDataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")));
                    arrayList.add(detailDataInfo);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Per-hour heart-rate figures for one day and address: average of averages, lowest minimum,
     * highest maximum, and the sums of the five zone columns.
     */
    public static ArrayList queryDailyHeartrateSums(int year, int month, int day, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = {address, year + "", month + "", day + ""};
        Cursor cursor = null;
        ArrayList arrayList = null;
        try {
            arrayList = new ArrayList();
            // Rows with heartrate_avg of 0 or less are excluded, so they count in none of the
            // hour's average, minimum, maximum or zone sums.
            sql = "select address, year, month, day, hour, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and month=? and day=? and heartrate_avg>0 group by hour";
            cursor = database.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DetailHeartrateInfo detailHeartrateInfo = new DetailHeartrateInfo();
                    detailHeartrateInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailHeartrateInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailHeartrateInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    detailHeartrateInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    detailHeartrateInfo.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    // avg() returns a real value, so it is read with getDouble; the other
                    // aggregates are read as ints.
                    detailHeartrateInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")));
                    detailHeartrateInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")));
                    detailHeartrateInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")));
                    detailHeartrateInfo.setSumExtreme(cursor.getInt(cursor.getColumnIndex("sumExtreme")));
                    detailHeartrateInfo.setSumCardiopulmonary(cursor.getInt(cursor.getColumnIndex("sumCardiopulmonary")));
                    detailHeartrateInfo.setSumFat(cursor.getInt(cursor.getColumnIndex("sumFat")));
                    detailHeartrateInfo.setSumWarmUp(cursor.getInt(cursor.getColumnIndex("sumWarmUp")));
                    detailHeartrateInfo.setSumRest(cursor.getInt(cursor.getColumnIndex("sumRest")));
                    arrayList.add(detailHeartrateInfo);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns whole years between a "yyyy-MM-dd" birthday and today, counted as elapsed days /
     * 365: 7300 days gives 20. A future birthday or an unparsable string gives 0.
     */
    public static int getAgeFromBirthday(String birthday) {
        String currentDateString = getCurrentDateString();
        int age = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date today = simpleDateFormat.parse(currentDateString);
            Date birthDate = simpleDateFormat.parse(birthday);
            // 86400000 is the number of milliseconds in a day.
            long days = (today.getTime() - birthDate.getTime()) / 86400000;
            int years = (int) (days / 365);
            if (days >= 0) {
                age = years;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Query arguments of the noon-to-noon window: address and the day before (which may lie in
     * the previous month or year: day 0 rolls back), then address and day.
     */
    private static String[] noonToNoonArgs(int year, int month, int day, String address) {
        // The calendar is cleared so that only the three fields set below count.
        Calendar before = Calendar.getInstance();
        before.clear();
        // The month is turned back to 0-based. Leniency then turns day 0 into the previous month's
        // last day: day 1 of month 1 becomes the 31st of month 12 of year - 1.
        before.set(year, month - 1, day - 1);
        // The month is read back as 1-based. The order (address, the day before's year, month and
        // day, then address, year, month, day) matches the eight placeholders of the noon-to-noon
        // queries.
        return new String[]{address, before.get(Calendar.YEAR) + "", (before.get(Calendar.MONTH) + 1) + "", before.get(Calendar.DAY_OF_MONTH) + "", address, year + "", month + "", day + ""};
    }

    /**
     * Per-hour totals for the noon-to-noon window: hour 12 and later on the day before, plus hours
     * before 12 on day.
     */
    public static ArrayList queryDetailDataAcrossDays(int year, int month, int day, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = noonToNoonArgs(year, month, day, address);
        Cursor cursor = null;
        ArrayList arrayList = null;
        try {
            arrayList = new ArrayList();
            // AND binds tighter than OR, so the two day windows stay separate. Hours 12-23 come
            // only from the day before and hours 0-11 only from the given day, so grouping by hour
            // never merges the two days.
            sql = "select address, year, month, day, hour, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and month=? and day=? and hour>=12 or address=? and year=? and month=? and day=? and hour<12 group by hour";
            cursor = database.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DetailDataInfo detailDataInfo = new DetailDataInfo();
                    detailDataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailDataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailDataInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    detailDataInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    detailDataInfo.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                    detailDataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    detailDataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    detailDataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    detailDataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")));
                    detailDataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")));
                    detailDataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")));
                    detailDataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")));
                    arrayList.add(detailDataInfo);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns today minus days as "yyyy-MM-dd". Field 5 is Calendar.DATE, so 0 gives today and a
     * negative count gives a future date.
     */
    public static String getDateBeforeDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(5, days * -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * The same filtered heart-rate aggregates as queryDailyHeartrateSums, for the whole day as a
     * single object.
     */
    public static DetailHeartrateInfo queryDailyHeartrateSummary(int year, int month, int day, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = {address, year + "", month + "", day + ""};
        DetailHeartrateInfo detailHeartrateInfo = null;
        Cursor cursor = null;
        try {
            sql = "select address, year, month, day, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrate, sum(extreme) as sumExtreme, sum(cardiopulmonary) as sumCardiopulmonary, sum(fat) as sumFat, sum(warm_up) as sumWarmUp, sum(rest) as sumRest from tb_detail_heartrate where address=? and year=? and month=? and day=? and heartrate_avg>0 group by day";
            cursor = database.rawQuery(sql, args);
            // The object is created after the query, so no matching rows return a default-valued
            // instance. Null is returned only when rawQuery throws, and every exception is
            // swallowed.
            detailHeartrateInfo = new DetailHeartrateInfo();
            if (cursor != null) {
                // With day fixed by the WHERE clause, grouping by day gives at most one row. If
                // there were more, the last one would win.
                while (cursor.moveToNext()) {
                    detailHeartrateInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailHeartrateInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailHeartrateInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    detailHeartrateInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    detailHeartrateInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")));
                    detailHeartrateInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")));
                    detailHeartrateInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrate")));
                    detailHeartrateInfo.setSumExtreme(cursor.getInt(cursor.getColumnIndex("sumExtreme")));
                    detailHeartrateInfo.setSumCardiopulmonary(cursor.getInt(cursor.getColumnIndex("sumCardiopulmonary")));
                    detailHeartrateInfo.setSumFat(cursor.getInt(cursor.getColumnIndex("sumFat")));
                    detailHeartrateInfo.setSumWarmUp(cursor.getInt(cursor.getColumnIndex("sumWarmUp")));
                    detailHeartrateInfo.setSumRest(cursor.getInt(cursor.getColumnIndex("sumRest")));
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return detailHeartrateInfo;
    }

    /**
     * Minutes from one "H:mm" time to the next, wrapping past midnight: "23:30" to "01:15" gives
     * 1410 and 75, which wraps to 1515, so 105. Equal times give 0, never 1440.
     */
    public static int calcMinutesBetween(String start, String end) {
        String[] startParts = start.split(":", -1);
        int startMinutes = (Integer.valueOf(startParts[0]).intValue() * 60) + Integer.valueOf(startParts[1]).intValue();
        String[] endParts = end.split(":", -1);
        int endMinutes = (Integer.valueOf(endParts[0]).intValue() * 60) + Integer.valueOf(endParts[1]).intValue();
        // An end earlier than the start is read as the next day, adding 1440 minutes (24 × 60).
        if (endMinutes < startMinutes) {
            endMinutes += 1440;
        }
        return endMinutes - startMinutes;
    }

    /**
     * Sums of one day's summary rows for an address, plus the average, minimum and maximum heart
     * rate. With no rows it returns a default-valued object, and null only if the query throws.
     */
    public static SumSportInfo queryDailySportSummary(int year, int month, int day, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = {address, year + "", month + "", day + ""};
        SumSportInfo sumSportInfo = null;
        Cursor cursor = null;
        try {
            sql = "select address, year, month, day, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(sportTime) as sumSportTimes, sum(deep_sleep) as sumDeepSleeps, sum(light_sleep) as sumLightSleeps, sum(normal_sleep) as sumNormalSleeps, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrateMax from tb_sum_sportInfo where address=? and year=? and month=? and day=? group by day";
            cursor = database.rawQuery(sql, args);
            sumSportInfo = new SumSportInfo();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    sumSportInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    sumSportInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    sumSportInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    sumSportInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    sumSportInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    sumSportInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    sumSportInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    sumSportInfo.setSumSportTimes(cursor.getInt(cursor.getColumnIndex("sumSportTimes")));
                    sumSportInfo.setSumDeepSleeps(cursor.getInt(cursor.getColumnIndex("sumDeepSleeps")));
                    sumSportInfo.setSumLightSleeps(cursor.getInt(cursor.getColumnIndex("sumLightSleeps")));
                    sumSportInfo.setSumNormalSleeps(cursor.getInt(cursor.getColumnIndex("sumNormalSleeps")));
                    sumSportInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")));
                    sumSportInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")));
                    sumSportInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrateMax")));
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return sumSportInfo;
    }

    /**
     * Builds external storage + "/xwatchLog/" + today as "yyyy-MM-dd" and creates the folders if
     * needed. The path is returned even when mkdirs fails.
     */
    public static String getLogDirectory() {
        String prefix = Environment.getExternalStorageDirectory().toString() + "/xwatchLog/";
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String path = prefix + format.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Totals over the same noon-to-noon window as queryDetailDataAcrossDays, folded into a single
     * object.
     */
    public static DetailDataInfo queryYearSummary(int year, int month, int day, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = noonToNoonArgs(year, month, day, address);
        DetailDataInfo detailDataInfo = null;
        Cursor cursor = null;
        try {
            // Grouping by address while address is fixed gives one row for the whole window.
            // SQLite fills the bare year, month and day columns from one of the grouped rows, so
            // they may belong to either day.
            sql = "select address, year, month, day, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and month=? and day=? and hour>=12 or address=? and year=? and month=? and day=? and hour<12 group by address";
            cursor = database.rawQuery(sql, args);
            detailDataInfo = new DetailDataInfo();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    detailDataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailDataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailDataInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    detailDataInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    detailDataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    detailDataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    detailDataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    detailDataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")));
                    detailDataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")));
                    detailDataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")));
                    detailDataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")));
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return detailDataInfo;
    }

    /**
     * One DetailDataInfo per day of the given month, each holding that day's summed detail
     * columns. Days without rows are simply absent from the list.
     */
    public static ArrayList queryMonthDailySums(int year, int month, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = {address, year + "", month + ""};
        Cursor cursor = null;
        ArrayList arrayList = null;
        try {
            arrayList = new ArrayList();
            sql = "select address, year, month, day, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and month=? group by day";
            cursor = database.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DetailDataInfo detailDataInfo = new DetailDataInfo();
                    detailDataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailDataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailDataInfo.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                    detailDataInfo.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    detailDataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    detailDataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    detailDataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    detailDataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")));
                    detailDataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")));
                    detailDataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")));
                    detailDataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")));
                    arrayList.add(detailDataInfo);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Casts and returns whatever PermissionRequester.emptyListener currently holds.
     */
    public static PermissionRequester getSingleton() {
        return (PermissionRequester) PermissionRequester.emptyListener.get();
    }

    /**
     * One DetailDataInfo per weekday of the given stored week number and year, with the same sums
     * as the daily queries. The week and weekday values are matched as stored in the table.
     */
    public static ArrayList queryWeekdaySums(int year, int week, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = {address, year + "", week + ""};
        Cursor cursor = null;
        ArrayList arrayList = null;
        try {
            arrayList = new ArrayList();
            sql = "select address, year, week, weekday, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(running_steps) as sumRunningSteps, sum(deep_sleep) as sumDeepSleepTimes, sum(light_sleep) as sumLightSleepTimes, sum(total_sleep) as sumSeepTimes from tb_detail_dataInfo where address=? and year=? and week=? group by weekday";
            cursor = database.rawQuery(sql, args);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    DetailDataInfo detailDataInfo = new DetailDataInfo();
                    detailDataInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    detailDataInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    detailDataInfo.setWeek(cursor.getInt(cursor.getColumnIndex("week")));
                    detailDataInfo.setWeekday(cursor.getInt(cursor.getColumnIndex("weekday")));
                    detailDataInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    detailDataInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    detailDataInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    detailDataInfo.setSumNormalSleepTimes(cursor.getInt(cursor.getColumnIndex("sumRunningSteps")));
                    detailDataInfo.setSumDeepSleepTimes(cursor.getInt(cursor.getColumnIndex("sumDeepSleepTimes")));
                    detailDataInfo.setSumLightSleepTimes(cursor.getInt(cursor.getColumnIndex("sumLightSleepTimes")));
                    detailDataInfo.setSumSeepTimes(cursor.getInt(cursor.getColumnIndex("sumSeepTimes")));
                    arrayList.add(detailDataInfo);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Week-level version of queryDailySportSummary: sums plus heart-rate average, minimum and
     * maximum over every summary row of that year and week. It returns a default-valued object
     * when nothing matches.
     */
    public static SumSportInfo querySumSportWeekSummary(int year, int week, String address) {
        String sql;
        SQLiteDatabase database = DbHolder.getDb().getDatabase();
        String[] args = {address, year + "", week + ""};
        SumSportInfo sumSportInfo = null;
        Cursor cursor = null;
        try {
            sql = "select address, year, week, sum(step) as sumSteps, sum(distance) as sumDistances, sum(calorie) as sumCalories, sum(sportTime) as sumSportTimes, sum(deep_sleep) as sumDeepSleeps, sum(light_sleep) as sumLightSleeps, sum(normal_sleep) as sumNormalSleeps, avg(heartrate_avg) as avgHeartrate, min(heartrate_min) as minHeartrate, max(heartrate_max) as maxHeartrateMax from tb_sum_sportInfo where address=? and year=? and week=? group by week";
            cursor = database.rawQuery(sql, args);
            sumSportInfo = new SumSportInfo();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    sumSportInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    sumSportInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    sumSportInfo.setWeek(cursor.getInt(cursor.getColumnIndex("week")));
                    sumSportInfo.setSumSteps(cursor.getInt(cursor.getColumnIndex("sumSteps")));
                    sumSportInfo.setSumDistances(cursor.getInt(cursor.getColumnIndex("sumDistances")));
                    sumSportInfo.setSumCalories(cursor.getInt(cursor.getColumnIndex("sumCalories")));
                    sumSportInfo.setSumSportTimes(cursor.getInt(cursor.getColumnIndex("sumSportTimes")));
                    sumSportInfo.setSumDeepSleeps(cursor.getInt(cursor.getColumnIndex("sumDeepSleeps")));
                    sumSportInfo.setSumLightSleeps(cursor.getInt(cursor.getColumnIndex("sumLightSleeps")));
                    sumSportInfo.setSumNormalSleeps(cursor.getInt(cursor.getColumnIndex("sumNormalSleeps")));
                    sumSportInfo.setAvgHeartrate(cursor.getDouble(cursor.getColumnIndex("avgHeartrate")));
                    sumSportInfo.setMinHeartrate(cursor.getInt(cursor.getColumnIndex("minHeartrate")));
                    sumSportInfo.setMaxHeartrate(cursor.getInt(cursor.getColumnIndex("maxHeartrateMax")));
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return sumSportInfo;
    }

    public static String getCallerInfo() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ") " + stackTraceElement.getMethodName() + "()";
    }


    public static BitmapDrawable loadBitmapDrawable(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel with no alpha, half the size of ARGB_8888, so any
        // transparency in the resource is lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream stream = context.getResources().openRawResource(resId);
        try {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(stream, null, options));
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Same stack lookup as getCallerInfo, but without the method name.
     */
    public static String getCallerFileLine() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
    }

    public static String roundDouble(int scale, double value) {
        // String.valueOf keeps the short decimal form: 2.675 becomes "2.675" rather than 2.67499…,
        // so rounding to scale 2 with mode 4 (BigDecimal.ROUND_HALF_UP) gives "2.68".
        return new BigDecimal(String.valueOf(value)).setScale(scale, 4).toString();
    }

    public static String getResourceName(Context context, int id) {
        try {
            // An id of -1 gives "UNKNOWN" with no lookup, and an id that does not resolve gives
            // "?" followed by the id.
            return -1 != id ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
        } catch (Exception ignored) {
            return "?" + id;
        }
    }

    public static String getViewResourceName(View view) {
        try {
            // A view without an id makes getResourceEntryName throw, which ends in "UNKNOWN".
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception ignored) {
            return "UNKNOWN";
        }
    }

    public static String getCurrentDateString() {
        // Today in the default time zone, formatted as "yyyy-MM-dd". getAgeFromBirthday parses
        // this string back with the same pattern.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static  void loadImageOrDefault(RoundedImageView roundedImageView, String uri, int defaultResId) {
        LogHelper.logDebug("i", "uri = " + uri);
        // A null or empty uri, or a setImageURI call that throws, falls through to the default
        // resource.
        if (!TextUtils.isEmpty(uri)) {
            try {
                roundedImageView.setImageURI(Uri.parse(uri));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        roundedImageView.setImageResource(defaultResId);
    }


    /**
     * These hooks have empty bodies, so a subclass need not override them.
     */
    public void onSizeChanged(int width, int height) {}
    public void onStateChanged(int state) {}
    public void onStart() {}
    public void onViewAttached(View view) {}

    /**
     * None of the static helpers above calls these abstract members, so a subclass's choices here
     * do not change them.
     */
    public abstract double getPosition(double t);




    public abstract void getPos(double t, double[] values);


    public abstract void getPosFloat(double t, float[] values);

    public abstract void getVelocityArray(double t, double[] values);

    public abstract void setViewAlpha(View view, float alpha);

    public abstract double getVelocity(double t);

    public abstract boolean isSupportedView(View view);

    public abstract TransformationMethod wrapTransformation(TransformationMethod method);

    public abstract double[] getValueArray();

    public abstract int getViewId(View view);

    public abstract boolean isEnabled();

    public abstract void setEnabledState(boolean enabled);

    public abstract int getViewMeasure(View view, int widthSpec, int heightSpec);

    /**
     * Default motion type is 0 unless a subclass overrides it.
     */
    public int getMotionType(View view) {return 0;}
    public abstract void setViewVisibility(View view, int visibility);

    public abstract void setPausedState(boolean paused);

    public abstract InputFilter[] filterInputs(InputFilter[] filters);

}
