/*
 * Holds the views of the outdoor sport screen as final fields, each filled once by the constructor
 * from the view it is handed. Besides one field per view, it keeps three second names for the
 * pause, resume and stop views, so two fields point at the same view object. The class itself
 * finds, inflates and changes nothing.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.MapView;
import com.wellevo.j_style.views.TasksCompletedView;
import com.wellevo.j_style.views.TextViewDrawable;

/**
 * View binding of activity_outdoor_sport (SportTasksListener reads the pause ring as
 * tasksCompletedView, the resume button as completedIcon and the stop button as completedLabel).
 */
public final class OutdoorSportBinding {
    /**
     * Top view of the screen, and the one getRoot returns.
     */
    public final RelativeLayout rootView;
    /**
     * This distance, duration and speed group has a twin further down (outdoorSportDistance,
     * outdoorSportDuration, outdoorSportSpeed). They are separate views, so a value meant for both
     * must be set on each.
     */
    public final TextView outdoorSportAmapDistance;
    public final TextView outdoorSportAmapDuration;
    public final ImageView outdoorSportAmapImgMaptype;
    public final LinearLayout outdoorSportAmapLayoutMaptype;
    public final TextView outdoorSportAmapSpeed;
    /**
     * The pause control is a TasksCompletedView, not a plain button, and it is the same object as
     * tasksCompletedView.
     */
    public final TasksCompletedView outdoorSportBtnPause;
    public final TextView outdoorSportBtnResume;
    public final TextView outdoorSportBtnStop;
    public final TextView outdoorSportDistance;
    public final TextView outdoorSportDuration;
    public final ImageView outdoorSportImgGoAmap;
    public final ImageView outdoorSportImgGoSport;
    public final ConstraintLayout outdoorSportLayoutAmap;
    public final ConstraintLayout outdoorSportLayoutData;
    public final TextViewDrawable outdoorSportMaptypeBasicmap;
    public final TextViewDrawable outdoorSportMaptypeNavimap;
    public final TextViewDrawable outdoorSportMaptypeNightmap;
    public final TextViewDrawable outdoorSportMaptypeRsmap;
    public final MapView outdoorSportMapview;
    public final TextView outdoorSportSpeed;
    public final TextView outdoorSportStepcount;
    public final TextView outdoorSportStepcountReal;
    /**
     * These three are not extra views: the constructor points them at btnPause, btnResume and
     * btnStop. A listener set or text changed through one name therefore shows through the other.
     */
    public final TasksCompletedView tasksCompletedView;
    public final TextView completedIcon;
    public final TextView completedLabel;

    /**
     * Arguments bind by position, and many neighbouring ones share a type (TextView,
     * ConstraintLayout, TextViewDrawable). A swap such as distance for duration still compiles and
     * only shows up as wrong text on screen, so keep the call in this order.
     */
    public OutdoorSportBinding(RelativeLayout rootView, TextView amapDistance, TextView amapDuration,
                               ImageView amapImgMaptype, LinearLayout amapLayoutMaptype, TextView amapSpeed,
                               TasksCompletedView btnPause, TextView btnResume, TextView btnStop, TextView distance,
                               TextView duration, ImageView imgGoAmap, ImageView imgGoSport, ConstraintLayout layoutAmap,
                               ConstraintLayout layoutData, TextViewDrawable basicmap, TextViewDrawable navimap,
                               TextViewDrawable nightmap, TextViewDrawable rsmap, MapView mapview, TextView speed,
                               TextView stepcount, TextView stepcountReal) {
        this.rootView = rootView;
        this.outdoorSportAmapDistance = amapDistance;
        this.outdoorSportAmapDuration = amapDuration;
        this.outdoorSportAmapImgMaptype = amapImgMaptype;
        this.outdoorSportAmapLayoutMaptype = amapLayoutMaptype;
        this.outdoorSportAmapSpeed = amapSpeed;
        this.outdoorSportBtnPause = btnPause;
        this.outdoorSportBtnResume = btnResume;
        this.outdoorSportBtnStop = btnStop;
        this.outdoorSportDistance = distance;
        this.outdoorSportDuration = duration;
        this.outdoorSportImgGoAmap = imgGoAmap;
        this.outdoorSportImgGoSport = imgGoSport;
        this.outdoorSportLayoutAmap = layoutAmap;
        this.outdoorSportLayoutData = layoutData;
        this.outdoorSportMaptypeBasicmap = basicmap;
        this.outdoorSportMaptypeNavimap = navimap;
        this.outdoorSportMaptypeNightmap = nightmap;
        this.outdoorSportMaptypeRsmap = rsmap;
        this.outdoorSportMapview = mapview;
        this.outdoorSportSpeed = speed;
        this.outdoorSportStepcount = stepcount;
        this.outdoorSportStepcountReal = stepcountReal;
        // Set last, from the same parameters as the pause, resume and stop fields; no new view is
        // made.
        this.tasksCompletedView = btnPause;
        this.completedIcon = btnResume;
        this.completedLabel = btnStop;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
