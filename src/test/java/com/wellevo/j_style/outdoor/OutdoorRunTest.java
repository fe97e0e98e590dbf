/*
 * Drives the outdoor-run screens under Robolectric with simulated GPS fixes and then checks what
 * the database and the screens show. setUp grants location, enables the GPS provider and creates
 * MControlService. run() clicks start, waits out the countdown, opens the sport screen from the
 * recorded intent and feeds it fixes one second apart. It then holds the pause ring, sends one fix
 * while paused, runs the beforeStop hook, stops, and returns the summary row found by the run's
 * sport order. The tests check distance and row counts, the history list, the trajectory screen,
 * deletion, a two-fix run, and saving after refused inserts.
 */
package com.wellevo.j_style.outdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevo.j_style.MControlService;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.outdoor.OutdoorActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorHistoryActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorSportActivity;
import com.wellevo.j_style.activitys.outdoor.OutdoorTrajectoryActivity;
import com.wellevo.j_style.entitys.LocationInfo;

import com.wellevo.j_style.AppState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.device.BleModel;
import app.storage.DbHolder;

/**
 * Start screen countdown, a run fed with GPS fixes, its saved track and summary, the
 * history list, the trajectory screen, and deleting the run.
 */
@RunWith(RobolectricTestRunner.class)
public class OutdoorRunTest {

    // 0.0009 degrees of latitude apart: 6371 km x 0.0009 x pi / 180 = 100.07 m per step
    static final double STEP = 0.0009;
    /**
     * Math.toRadians turns the step into an arc angle, so this is the exact expected distance
     * between two consecutive fixes; the first test allows 0.5 m around three of them.
     */
    static final double METRES_PER_STEP = 6371000.0 * Math.toRadians(STEP);

    Application app;
    LocationManager locationManager;
    /**
     * Each fix's timestamp adds this offset to the current time, and the offset grows by 1000 per
     * fix, so successive fixes are stamped one second apart. JUnit builds a new instance per test,
     * so it starts at 0 each time.
     */
    long clock;
    /**
     * Runs after the paused fix and just before the stop click. It does nothing unless a test
     * replaces it before calling run(), as the refused-batch test does.
     */
    Runnable beforeStop = () -> {};

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // Robolectric then reports both location permissions as granted to any permission check,
        // so the screens get no denial.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location must be on and the GPS provider enabled for simulateLocation to reach listeners
        // registered on that provider.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Only onCreate of the service runs here; it is neither started nor bound.
        Robolectric.buildService(MControlService.class).create();
    }

    void idle(long ms) {
        // Advances the main looper's fake clock by ms and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis() + clock);
        // SystemClock follows the looper's fake clock, so each idle(1000) below also moves this
        // elapsed time forward by one second.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // The second of idling lets the fix be handled before the next one arrives.
        idle(1000);
        clock += 1000;
    }

    /** Start screen → countdown → live run fed with the given number of fixes → hold to pause → stop. */
    LocationInfo run(int fixes) {
        // setup() runs create, start and resume, so the start button is live at once.
        ActivityController<OutdoorActivity> start = Robolectric.buildActivity(OutdoorActivity.class).setup();
        start.get().findViewById(R.id.outdoor_btn_start_timer).performClick();
        // 3.5 s of fake time lets the countdown finish. Robolectric only records the started
        // activity, which is why the sport screen is built from that intent below.
        idle(3500);
        Intent open = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(OutdoorSportActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<OutdoorSportActivity> sport = Robolectric.buildActivity(OutdoorSportActivity.class, open).setup();
        idle(100);
        for (int i = 0; i < fixes; i++) {
            // Fixes move north along one meridian by STEP each, so n fixes give n−1 segments;
            // run(4) gives 3 × 100.07 ≈ 300.2 m.
            fix(30.0 + i * STEP, 120.0);
        }
        // hold the ring for 4 s: the run pauses, resume and stop show
        android.view.View ring = sport.get().findViewById(R.id.outdoor_sport_btn_pause);
        // No ACTION_UP is ever sent, so the ring stays pressed for the whole 4 s of idle time.
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(4000);
        assertEquals(android.view.View.VISIBLE, sport.get().findViewById(R.id.outdoor_sport_btn_stop).getVisibility());
        // One degree of latitude is about 111 km here, so counting this fix would push the
        // distance far past the 0.5 m tolerance.
        fix(31.0, 121.0); // while paused: no distance
        beforeStop.run();
        sport.get().findViewById(R.id.outdoor_sport_btn_stop).performClick();
        assertTrue(sport.get().isFinishing());
        // Both controllers go through their teardown before the database is read, so whatever the
        // screens do on pause, stop and destroy has already happened.
        sport.pause().stop().destroy();
        start.pause().stop().destroy();

        // The sport order of the run just stopped picks the summary row (total = true) out of all
        // rows stored under that order.
        int order = BleModel.getInstance().mapModule.sportRecord.sportOrder;
        try {
            // findFirst gives null when nothing matches, and the callers assert non-null.
            return DbHolder.getDb().selector(LocationInfo.class).where("total", "=", true).and("sport_order", "=", order).findFirst();
        } catch (Exception e) {
            // Database exceptions become AssertionError, so run() needs no throws clause.
            throw new AssertionError(e);
        }
    }

    List<LocationInfo> rows(int order) throws Exception {
        List<LocationInfo> list = DbHolder.getDb().selector(LocationInfo.class).where("sport_order", "=", order).findAll();
        // A null result means no rows. It becomes an empty list so that size() works after
        // deletion.
        return list == null ? new java.util.ArrayList<>() : list;
    }

    @Test
    public void runIsSavedListedReplayedAndDeleted() throws Exception {
        LocationInfo total = run(4);

        // Three 100 m segments, summary row plus four track points under one sport order
        assertNotNull(total);
        // Three segments are 3 × 100.07 = 300.2 m, which the screen text shows as kilometres to
        // two places, "0.30".
        assertEquals(3 * METRES_PER_STEP, total.getDistance_d(), 0.5);
        assertEquals("0.30", total.getDistance());
        // Five rows: one summary plus one per fix fed before the pause. The fix sent while paused
        // is not among them.
        assertEquals(5, rows(total.getSportOrder()).size());

        // The run shows in the history
        ActivityController<OutdoorHistoryActivity> history = Robolectric.buildActivity(OutdoorHistoryActivity.class).setup();
        RecyclerView list = history.get().findViewById(R.id.outdoor_history_recyclerview);
        // The RecyclerView is measured and laid out by hand at 1080 × 1920; without a layout pass
        // it has no view holders to look up.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int position = -1;
        // Scans every loaded run and keeps the last index whose sport order matches. It stays -1
        // if there is none, which the next assertion rejects.
        for (int i = 0; i < history.get().locations.size(); i++) {
            if (history.get().locations.get(i).getSportOrder() == total.getSportOrder()) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // A holder exists only for rows that fit in the 1920 px laid out above.
        android.view.View item = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("0.30", ((TextView) item.findViewById(R.id.outdoor_history_item_distance)).getText().toString());

        // A tap opens the trajectory with the same distance
        item.performClick();
        Intent open = shadowOf(history.get()).getNextStartedActivity();
        // As with the sport screen, the trajectory screen is built from the intent the tap
        // recorded.
        OutdoorTrajectoryActivity trajectory = Robolectric.buildActivity(OutdoorTrajectoryActivity.class, open).setup().get();
        assertEquals("0.30", trajectory.binding.distance.getText().toString());
        // After 3.5 s of fake time, the delayed drawing has run and both the line and the moving
        // overlay exist.
        idle(3500);
        assertNotNull(trajectory.trajectoryLine);
        assertNotNull(trajectory.movingOverlay);

        // long press → delete: every row of that run goes
        item.performLongClick();
        assertTrue(history.get().menuPopup.isShowing());
        // The first child of the popup's container is the delete entry; clicking it must remove
        // the summary and every track point of that order.
        history.get().menuPopup.container.getChildAt(0).performClick();
        assertEquals(0, rows(total.getSportOrder()).size());
    }

    @Test
    public void aRunOfTwoFixesOpensItsTrajectoryWithNothingToDraw() {
        // Two fixes make one segment of about 100 m.
        LocationInfo total = run(2);
        assertNotNull(total);

        // the smoothing leaves no point of two fixes: the screen shows the summary and draws no line
        Intent open = new Intent(app, OutdoorTrajectoryActivity.class).putExtra("total_location_info", total);
        OutdoorTrajectoryActivity trajectory = Robolectric.buildActivity(OutdoorTrajectoryActivity.class, open).setup().get();
        idle(3500);
        assertEquals(total.getDistance(), trajectory.binding.distance.getText().toString());
        assertNull(trajectory.trajectoryLine);
    }

    @Test
    public void aBatchTheDatabaseRefusedIsSavedWithTheStop() throws Exception {
        // every insert fails while the tenth fix saves its batch, and works again before the stop
        DbHolder.getDb().save(new LocationInfo()); // xUtils makes the table on its first save
        // Removing the dummy row leaves the table created but empty.
        DbHolder.getDb().delete(LocationInfo.class);
        // The trigger aborts every insert into tb_locationinfo with an error, so each save fails
        // while it exists.
        String refuse = "CREATE TRIGGER refuse BEFORE INSERT ON tb_locationinfo BEGIN SELECT RAISE(ABORT, 'disk full'); END";
        DbHolder.getDb().execNonQuery(refuse);
        // The trigger is dropped only in beforeStop, after all fixes and the pause, so only the
        // save made at stop can succeed.
        beforeStop = () -> {
            try {
                DbHolder.getDb().execNonQuery("DROP TRIGGER refuse");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
        LocationInfo total = run(11);

        assertNotNull(total);
        // 12 = one summary + 11 fixed points. The batch refused earlier was written with the stop,
        // and the paused fix again adds no row.
        assertEquals(12, rows(total.getSportOrder()).size());
    }
}
