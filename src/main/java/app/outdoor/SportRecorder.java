/*
 * Collects the location records of one sport session and saves them through the xUtils database
 * held by DbHolder. setEnabled(true) stamps the start time and takes the next session number from
 * stored preferences. setEnabled(false) stamps the stop time, stores that number back, and saves
 * the remaining points together with a summary record. Between these calls, MyLocationListener
 * fills pendingPoints, summaries and summaryValues, and calls saveBatch(false) every ten points.
 */
package app.outdoor;

import com.wellevo.j_style.entitys.LocationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.log.LogHelper;
import app.storage.ProfileInstallerCallback;
import app.storage.DbHolder;

import org.xutils.ex.DbException;

public final class SportRecorder {
    public SportRecorder(){}

    public final String TAG = SportRecorder.class.getSimpleName();

    /**
     * Points not yet handed to the database; cleared after each save attempt, whether or not it
     * succeeds.
     */
    public final ArrayList pendingPoints = new ArrayList();
    public final ArrayList saveBuffer = new ArrayList();

    public String[] summaries;
    public double[] summaryValues;

    public int stepCount;
    public int sportOrder;

    public LocationInfo lastLocation;

    public String startTime;
    public String stopTime;

    /**
     * No-op until the first location update fills summaries. Pending points go into saveBuffer and
     * are saved in one call. A failed save leaves its records in saveBuffer, so the next save
     * retries them.
     */
    public final void saveBatch(boolean include_total) {
        if (summaries == null) {
            return;
        }
        saveBuffer.addAll(pendingPoints);
        if (include_total) {
            // The summary row is marked as total and carries both the display strings and the
            // numeric values from summaries and summaryValues, matched by index.
            LocationInfo totalRecord = new LocationInfo();
            totalRecord.setSportOrder(sportOrder);
            totalRecord.setTotal(true);
            totalRecord.setStartTime(startTime);
            totalRecord.setStopTime(stopTime);
            totalRecord.setDistance(summaries[0]);
            totalRecord.setDistance_d(summaryValues[0]);
            totalRecord.setDuration(summaries[1]);
            totalRecord.setDuration_d(summaryValues[1]);
            totalRecord.setSpeed(summaries[2]);
            totalRecord.setStepCount(stepCount);
            saveBuffer.add(totalRecord);
        }
        try {
            DbHolder.getDb().saveOrUpdate(saveBuffer);
            saveBuffer.clear();
        } catch (DbException e) {
            e.printStackTrace();
        }
        pendingPoints.clear();
    }

    public final void setEnabled(boolean isStart) {
        if (isStart) {
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // The session number is one more than the last stored value, so a stored 4 gives 5; it
            // is written back only when the session stops.
            sportOrder = ProfileInstallerCallback.getInstance().prefs.getInt("sport_order") + 1;
            LogHelper.logInfo(TAG, "sportOrder = " + sportOrder);
        } else {
            stopTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            ProfileInstallerCallback.getInstance().prefs.setInt(sportOrder, "sport_order");

            // The final save includes the total record built from the latest summaries.
            saveBatch(true);
        }
    }
}
