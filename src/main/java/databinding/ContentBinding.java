/*
 * Holds the views of the hand-calibration screen, most of them passed into the constructor.
 * handView is not a separate view but the same object as circleTv, so anything done through one
 * field acts on the other. The two views found by id are not checked, unlike the lookups in
 * ActivitySettingBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CirclerView;

import ui.ViewFinder;

/**
 * Views of activity_time_setting (hand calibration). The button row and the instruction block are
 * not passed in by the screen; they are looked up here from the root.
 */
public final class ContentBinding {
    public final RelativeLayout root;
    public final TextView checkTimeTv;
    public final Button btnLeft;
    public final Button btnRight;
    public final TextView circleBg;
    public final TextView circleTv;
    /** The text view turned with the hand while the dial is touched (the circle text). */
    public final TextView handView;
    public final CirclerView circlerView;
    public final RelativeLayout dial;
    public final ImageView image;
    public final TextView next;
    public final RelativeLayout scale;
    public final Button hLeftBig;
    public final Button hLeftSmall;
    public final Button hRightBig;
    public final Button hRightSmall;
    public final Button mLeftBig;
    public final Button mLeftSmall;
    public final Button mRightBig;
    public final Button mRightSmall;
    public final RelativeLayout btnLayout;
    /**
     * Typed as plain View, so any view class under that id is accepted without a cast.
     */
    public final View checkTimeLayout;

    public ContentBinding(RelativeLayout root, TextView checkTimeTv, Button btnLeft, Button btnRight, TextView circleBg, TextView circleTv, CirclerView circlerView, RelativeLayout dial, ImageView image, TextView next, RelativeLayout scale, Button hLeftBig, Button hLeftSmall, Button hRightBig, Button hRightSmall, Button mLeftBig, Button mLeftSmall, Button mRightBig, Button mRightSmall) {
        this.root = root;
        this.checkTimeTv = checkTimeTv;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.circleBg = circleBg;
        this.circleTv = circleTv;
        // handView gets no argument of its own; it shares the circle text view.
        this.handView = circleTv;
        this.circlerView = circlerView;
        this.dial = dial;
        this.image = image;
        this.next = next;
        this.scale = scale;
        this.hLeftBig = hLeftBig;
        this.hLeftSmall = hLeftSmall;
        this.hRightBig = hRightBig;
        this.hRightSmall = hRightSmall;
        this.mLeftBig = mLeftBig;
        this.mLeftSmall = mLeftSmall;
        this.mRightBig = mRightBig;
        this.mRightSmall = mRightSmall;
        // If the lookup finds nothing, the field simply holds null. The cast fails only when the
        // view found is not a RelativeLayout.
        this.btnLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.time_setting_btn_layout);
        this.checkTimeLayout = ViewFinder.findChildViewById(root, R.id.setting_check_time_layout);
    }
}
