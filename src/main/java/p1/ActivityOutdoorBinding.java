/*
 * Holds the views of the outdoor workout screen: the map with its four map-type toggles, and the
 * start-timer button with its countdown panel and text. The constructor receives each view once.
 * It fills both names of each alias pair from the same argument, so sportButton and
 * outdoorBtnStartTimer always point at one TextView, and sportPanel and outdoorLayoutTimer at one
 * layout. A listener or visibility change made through either name acts on the same view.
 */
package p1;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.MapView;
import com.wellevo.j_style.views.TextViewDrawable;

/**
 * View binding of activity_outdoor (also read as OutdoorBinding: sportButton is the start button,
 * sportPanel the countdown panel).
 */
public final class ActivityOutdoorBinding {
    public final RelativeLayout root;
    public final TextView outdoorBtnStartTimer;
    public final ConstraintLayout outdoorLayoutTimer;
    public final MapView outdoorMapview;
    public final TextViewDrawable outdoorSportMaptypeBasicmap;
    public final TextViewDrawable outdoorSportMaptypeNavimap;
    public final TextViewDrawable outdoorSportMaptypeNightmap;
    public final TextViewDrawable outdoorSportMaptypeRsmap;
    public final TextView outdoorTvTimer;
    public final TextView sportButton;
    public final ConstraintLayout sportPanel;

    public ActivityOutdoorBinding(RelativeLayout root, TextView outdoorBtnStartTimer, ConstraintLayout outdoorLayoutTimer,
                                  MapView outdoorMapview, TextViewDrawable basicmap, TextViewDrawable navimap,
                                  TextViewDrawable nightmap, TextViewDrawable rsmap, TextView outdoorTvTimer) {
        this.root = root;
        this.outdoorBtnStartTimer = outdoorBtnStartTimer;
        this.outdoorLayoutTimer = outdoorLayoutTimer;
        this.outdoorMapview = outdoorMapview;
        this.outdoorSportMaptypeBasicmap = basicmap;
        this.outdoorSportMaptypeNavimap = navimap;
        this.outdoorSportMaptypeNightmap = nightmap;
        this.outdoorSportMaptypeRsmap = rsmap;
        this.outdoorTvTimer = outdoorTvTimer;
        // The aliases copy the fields just set rather than taking their own arguments, so they
        // cannot diverge from them.
        this.sportButton = outdoorBtnStartTimer;
        this.sportPanel = outdoorLayoutTimer;
    }
}
