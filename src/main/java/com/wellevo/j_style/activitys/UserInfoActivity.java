/*
 * Shows the user's profile and lets each field be edited: head image, name, sex, birthday, height,
 * weight, step target and distance and time units. createContentView inflates the layout, checks
 * that every needed child view exists and wraps the result in a header. initData then wires the
 * row taps, loads the unit name arrays and fills the screen from the stored profile or from a
 * default one. Tapping a row opens WizardPageActivity with a request code picked for that row, and
 * onActivityResult takes the returned profile and redraws only the fields tied to that code. These
 * methods share the binding, the current profile and the two unit indices, so createContentView
 * must run before initData and before any result arrives.
 */
package com.wellevo.j_style.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.entitys.UserInfo;
import com.wellevo.j_style.views.CommonHeadView;
import com.wellevo.j_style.views.RoundedImageView;

import app.log.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;

import accessibility.SportUtils;

import databinding.UserInfoBinding;

import app.bluetooth.StringUtils;

import ui.ViewFinder;

import listeners.WidgetClickListener;
import listeners.ChartDataCallback;

public final class UserInfoActivity extends BaseActivity implements WidgetClickListener, ChartDataCallback {

    /**
     * Log tag passed to LogHelper when results arrive.
     */
    public final String tag = "UserInfoActivity";

    /**
     * Holds the inflated views; it is assigned only in createContentView and read by every other
     * method, so it is null until that method has returned.
     */
    public UserInfoBinding binding;
    /**
     * Profile being shown; set in initData from storage or a default, and replaced in
     * onActivityResult whenever an edit screen returns one.
     */
    public UserInfo userInfo;
    /**
     * Display names for height units, appended from the height_unit array in initData; only the
     * entry at index 0 is ever shown, since any other height unit is drawn as feet and inches with
     * an empty unit label.
     */
    public final ArrayList<String> heightUnits = new ArrayList<>();
    /**
     * Display names for weight units from the weight_unit array; weightUnitIndex must be a valid
     * position in this list or the label lookup throws IndexOutOfBoundsException.
     */
    public final ArrayList<String> weightUnits = new ArrayList<>();
    /**
     * Height unit decoded from the profile's unit value: 0 shows the raw height with a unit name,
     * and any other value shows feet and inches.
     */
    public int heightUnitIndex;
    /**
     * Weight unit index decoded from the hundreds digit of the unit value; for example unit 1100
     * gives 1 here and 1 for the height index.
     */
    public int weightUnitIndex;


    /**
     * Builds the activity's content view, failing with NullPointerException if any looked-up child
     * view is absent from the layout.
     */
    @Override
    public final View createContentView() {
        // Window features must be requested before any content is added to the window, so this
        // comes ahead of inflation and wrapping.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent and not attached; the root must be a RelativeLayout because it
        // is cast to one when the binding is built.
        final View inflate = getLayoutInflater().inflate(R.layout.activity_userinfo, null, false);
        // id always holds the ID of the lookup in progress, so when a check fails and control
        // falls out of the nested ifs, the exception at the end names the first view that was
        // missing. For example, if userinfo_et_sex is absent the walk stops there and the message
        // gives its resource name.
        int id = R.id.userinfo_et_birthday;
        TextView userinfoEtBirthday = (TextView) ViewFinder.findChildViewById(inflate, id);
        if (userinfoEtBirthday != null) {
            id = R.id.userinfo_et_height;
            TextView userinfoEtHeight = (TextView) ViewFinder.findChildViewById(inflate, id);
            if (userinfoEtHeight != null) {
                id = R.id.userinfo_et_name;
                TextView userinfoEtName = (TextView) ViewFinder.findChildViewById(inflate, id);
                if (userinfoEtName != null) {
                    id = R.id.userinfo_et_sex;
                    TextView userinfoEtSex = (TextView) ViewFinder.findChildViewById(inflate, id);
                    if (userinfoEtSex != null) {
                        id = R.id.userinfo_et_step_target;
                        TextView userinfoEtStepTarget = (TextView) ViewFinder.findChildViewById(inflate, id);
                        if (userinfoEtStepTarget != null) {
                            id = R.id.userinfo_et_weight;
                            TextView userinfoEtWeight = (TextView) ViewFinder.findChildViewById(inflate, id);
                            if (userinfoEtWeight != null) {
                                id = R.id.userinfo_head_img;
                                // Cast to RoundedImageView; a view of another class with this ID
                                // throws ClassCastException instead of taking the missing-view
                                // path.
                                RoundedImageView userinfoHeadImg = (RoundedImageView) ViewFinder.findChildViewById(inflate, id);
                                if (userinfoHeadImg != null) {
                                    id = R.id.userinfo_rl_birthday;
                                    RelativeLayout userinfoRlBirthday = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                    if (userinfoRlBirthday != null) {
                                        id = R.id.userinfo_rl_distance_unit;
                                        RelativeLayout userinfoRlDistanceUnit = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                        if (userinfoRlDistanceUnit != null) {
                                            id = R.id.userinfo_rl_headimg;
                                            RelativeLayout userinfoRlHeadimg = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                            if (userinfoRlHeadimg != null) {
                                                id = R.id.userinfo_rl_height;
                                                RelativeLayout userinfoRlHeight = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                                if (userinfoRlHeight != null) {
                                                    id = R.id.userinfo_rl_name;
                                                    RelativeLayout userinfoRlName = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                                    if (userinfoRlName != null) {
                                                        id = R.id.userinfo_rl_sex;
                                                        RelativeLayout userinfoRlSex = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                                        if (userinfoRlSex != null) {
                                                            id = R.id.userinfo_rl_step_target;
                                                            RelativeLayout userinfoRlStepTarget = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                                            if (userinfoRlStepTarget != null) {
                                                                id = R.id.userinfo_rl_time_unit;
                                                                RelativeLayout userinfoRlTimeUnit = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                                                if (userinfoRlTimeUnit != null) {
                                                                    id = R.id.userinfo_rl_weight;
                                                                    RelativeLayout userinfoRlWeight = (RelativeLayout) ViewFinder.findChildViewById(inflate, id);
                                                                    if (userinfoRlWeight != null) {
                                                                        id = R.id.userinfo_tv_birthday;
                                                                        TextView userinfoTvBirthday = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                        if (userinfoTvBirthday != null) {
                                                                            id = R.id.userinfo_tv_distance;
                                                                            TextView userinfoTvDistance = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                            if (userinfoTvDistance != null) {
                                                                                id = R.id.userinfo_tv_distance_unit;
                                                                                TextView userinfoTvDistanceUnit = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                if (userinfoTvDistanceUnit != null) {
                                                                                    id = R.id.userinfo_tv_headimg;
                                                                                    TextView userinfoTvHeadimg = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                    if (userinfoTvHeadimg != null) {
                                                                                        id = R.id.userinfo_tv_height;
                                                                                        TextView userinfoTvHeight = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                        if (userinfoTvHeight != null) {
                                                                                            id = R.id.userinfo_tv_height_unit;
                                                                                            TextView userinfoTvHeightUnit = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                            if (userinfoTvHeightUnit != null) {
                                                                                                id = R.id.userinfo_tv_name;
                                                                                                TextView userinfoTvName = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                if (userinfoTvName != null) {
                                                                                                    id = R.id.userinfo_tv_sex;
                                                                                                    TextView userinfoTvSex = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                    if (userinfoTvSex != null) {
                                                                                                        id = R.id.userinfo_tv_step_target;
                                                                                                        TextView userinfoTvStepTarget = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                        if (userinfoTvStepTarget != null) {
                                                                                                            id = R.id.userinfo_tv_step_target_unit;
                                                                                                            TextView userinfoTvStepTargetUnit = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                            if (userinfoTvStepTargetUnit != null) {
                                                                                                                id = R.id.userinfo_tv_time;
                                                                                                                TextView userinfoTvTime = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                                if (userinfoTvTime != null) {
                                                                                                                    id = R.id.userinfo_tv_time_unit;
                                                                                                                    TextView userinfoTvTimeUnit = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                                    if (userinfoTvTimeUnit != null) {
                                                                                                                        id = R.id.userinfo_tv_weight;
                                                                                                                        TextView userinfoTvWeight = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                                        if (userinfoTvWeight != null) {
                                                                                                                            id = R.id.userinfo_tv_weight_unit;
                                                                                                                            TextView userinfoTvWeightUnit = (TextView) ViewFinder.findChildViewById(inflate, id);
                                                                                                                            if (userinfoTvWeightUnit != null) {
                                                                                                                                // Reached only when all lookups above succeeded. The
                                                                                                                                // views are passed by position, so this argument
                                                                                                                                // order must match the parameters of the
                                                                                                                                // UserInfoBinding constructor.
                                                                                                                                binding = new UserInfoBinding((RelativeLayout) inflate, userinfoEtBirthday,
                                                                                                                                        userinfoEtHeight, userinfoEtName, userinfoEtSex,
                                                                                                                                        userinfoEtWeight, userinfoHeadImg, userinfoRlBirthday,
                                                                                                                                        userinfoRlDistanceUnit, userinfoRlHeadimg,
                                                                                                                                        userinfoRlHeight, userinfoRlName, userinfoRlSex,
                                                                                                                                        userinfoRlStepTarget, userinfoRlTimeUnit,
                                                                                                                                        userinfoRlWeight, userinfoTvHeightUnit,
                                                                                                                                        userinfoTvWeightUnit);
                                                                                                                                // The header carries a visible right-hand text label
                                                                                                                                // and no right-hand button. Taps on the left and
                                                                                                                                // right parts go to this activity's onClickLeft
                                                                                                                                // (which closes it) and onClickRight.
                                                                                                                                final CommonHeadView headView = new CommonHeadView(this, 1, R.string.userinfo_title_tv);
                                                                                                                                headView.setOnClickLeftListener(this);
                                                                                                                                headView.setOnClickRightListener(this);
                                                                                                                                headView.getRightLayout().setVisibility(View.VISIBLE);
                                                                                                                                headView.getRightButton().setVisibility(View.GONE);
                                                                                                                                headView.getRightTV().setVisibility(View.VISIBLE);
                                                                                                                                headView.getRightTV().setText(getResources().getString(R.string.userinfo_btn_tv));
                                                                                                                                // The header wraps the inflated root, and that
                                                                                                                                // wrapper, not the bare layout, is what the method
                                                                                                                                // returns as the content view.
                                                                                                                                return headView.wrapBody(binding.rootView);
                                                                                                                            }

                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null; getResourceName turns the saved id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Fills the screen from the profile and wires the rows; it reads binding, so it must run after
     * createContentView. It appends to the unit lists, so a second call on the same instance would
     * duplicate their entries.
     */
    @Override
    public final void initData() {
        // Each row uses this activity as its click listener; widgetClick maps the row's ID to a
        // request code.
        binding.userinfoRlHeadimg.setOnClickListener(this);
        binding.userinfoRlName.setOnClickListener(this);
        binding.userinfoRlSex.setOnClickListener(this);
        binding.userinfoRlBirthday.setOnClickListener(this);
        binding.userinfoRlHeight.setOnClickListener(this);
        binding.userinfoRlWeight.setOnClickListener(this);
        binding.userinfoRlStepTarget.setOnClickListener(this);
        binding.userinfoRlDistanceUnit.setOnClickListener(this);
        binding.userinfoRlTimeUnit.setOnClickListener(this);

        // Copies of the resource arrays are appended in resource order, so list positions match
        // the decoded unit indices.
        final String[] s1 = getResources().getStringArray(R.array.height_unit);
        heightUnits.addAll(Arrays.asList(Arrays.copyOf(s1, s1.length)));
        final String[] s2 = getResources().getStringArray(R.array.weight_unit);
        weightUnits.addAll(Arrays.asList(Arrays.copyOf(s2, s2.length)));

        // Null means no stored profile; the fallback built below is shown but not saved by this
        // method.
        userInfo = SportUtils.findUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setSex(0);
            // Age is derived from the same date string that is set as the birthday on the next
            // line, so the two agree.
            userInfo.setAge(SportUtils.getAgeFromBirthday("1998-01-01"));
            userInfo.setBirthday("1998-01-01");
            userInfo.setHeight(175);
            userInfo.setWeight(65);
            // Unit 0 decodes to index 0 for both height and weight, so the default shows height
            // 175 with the first height unit name and weight 65 with the first weight unit name.
            userInfo.setUnit(0);
        }

        // Round clipping is set before the image is loaded; the userinfo_head_img drawable is
        // passed as the fallback image.
        binding.headImg.setRound(true);
        SportUtils.loadImageOrDefault(binding.headImg, userInfo.getImgUrl(), R.drawable.userinfo_head_img);
        binding.nameText.setText(userInfo.getName());
        // Sex 0 shows the man string; any other value, not only 1, shows the woman string.
        binding.sexText.setText(userInfo.getSex() == 0 ? getResources().getString(R.string.userinfo_tv_sex_man) :
                getResources().getString(R.string.userinfo_tv_sex_woman));
        final String birthday = userInfo.getBirthday();
        // Keeps the first seven characters, for example "1998-01" from "1998-01-01"; the birthday
        // must be non-null and at least seven characters long or this call throws.
        String substring = birthday.substring(0, 7);
        binding.birthdayText.setText(substring);
        binding.weightText.setText(String.valueOf(userInfo.getWeight()));
        // The unit value holds the height unit in its thousands digit and the weight unit in its hundreds digit
        final int unit = userInfo.getUnit();
        // Integer division keeps everything above the hundreds: unit 1100 gives 1, but unit 12000
        // would give 12, so any value of 1000 or more selects feet and inches.
        heightUnitIndex = unit / 1000;
        // Drops the thousands and above, then the tens and ones: 1250 % 1000 is 250, and 250 / 100
        // is 2.
        weightUnitIndex = unit % 1000 / 100;
        binding.weightUnitText.setText(weightUnits.get(weightUnitIndex));
        if (heightUnitIndex == 0) {
            binding.heightText.setText(String.valueOf(userInfo.getHeight()));
            binding.heightUnitText.setText(heightUnits.get(heightUnitIndex));
        } else {
            // Height shown as feet and inches
            int i = userInfo.getHeight() / 12;
            // Height is taken as total inches here: 70 gives 70 / 12 = 5 and 70 % 12 = 10, shown
            // as 5'10". The unit label is cleared on the next line because the text carries its
            // own marks.
            binding.heightText.setText(i + "'" + (userInfo.getHeight() % 12) + "\"");
            binding.heightUnitText.setText("");
        }

    }

    /**
     * Applies a profile returned by WizardPageActivity and redraws the fields tied to the request
     * code; binding and the unit lists must already be set up.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged, cancelled ones included, before any filtering.
        LogHelper.logInfo(tag, StringUtils.concatIntToString(requestCode, "requestCode = "), new Object[0]);
        // A cancelled edit leaves the current profile and the screen untouched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // These are the non-negative codes widgetClick sends. For them a non-cancelled result is
        // expected to carry an Intent, which is read directly; a result without the userinfo extra
        // keeps the previous profile.
        if (requestCode == 1 ||
                requestCode == 2 ||
                requestCode == 3 ||
                requestCode == 4 ||
                requestCode == 50) {
            // The extra is cast to UserInfo, so the sender must store that type under the userinfo
            // key.
            final UserInfo userinfo = (UserInfo) data.getSerializableExtra("userinfo");
            if (userinfo != null) {
                userInfo = userinfo;
            }
        }

        // Only the fields tied to each code are redrawn. Code 4 can replace the profile above but
        // has no case here, so nothing on screen changes for it.
        switch (requestCode) {
            // Code 1 comes from both the head image row and the name row, so both are refreshed
            // together.
            case 1:
                SportUtils.loadImageOrDefault(binding.headImg, userInfo.getImgUrl(), R.drawable.userinfo_head_img);
                binding.nameText.setText(userInfo.getName());
                break;

            case 50:
                // Same mapping as initData: 0 shows the man string, and every other value shows
                // the woman string.
                binding.sexText.setText(userInfo.getSex() == 0 ? getResources().getString(R.string.userinfo_tv_sex_man) :
                        getResources().getString(R.string.userinfo_tv_sex_woman));
                break;

            case 2:
                final String birthday = userInfo.getBirthday();
                // Same seven-character rule as initData: the returned birthday must have at least
                // seven characters.
                String substring = birthday.substring(0, 7);
                binding.birthdayText.setText(substring);
                break;

            // Code 3 covers both the height and weight rows. The unit may have changed too, so the
            // indices are decoded again and both values and labels are redrawn, as in initData.
            case 3:
                binding.weightText.setText(String.valueOf(userInfo.getWeight()));
                {
                    // The block keeps unit local; the decoding matches initData, for example unit
                    // 0 gives index 0 for both height and weight.
                    final int unit = userInfo.getUnit();
                    heightUnitIndex = unit / 1000;
                    weightUnitIndex = unit % 1000 / 100;
                }
                binding.weightUnitText.setText(weightUnits.get(weightUnitIndex));
                if (heightUnitIndex == 0) {
                    binding.heightText.setText(String.valueOf(userInfo.getHeight()));
                    binding.heightUnitText.setText(heightUnits.get(heightUnitIndex));
                } else {
                    // Same feet-and-inches split as initData: 62 inches shows 5'2".
                    int i = userInfo.getHeight() / 12;
                    binding.heightText.setText(i + "'" + (userInfo.getHeight() % 12) + "\"");
                    binding.heightUnitText.setText("");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps the tapped row to one number that is both the viewID extra and the request code, so the
     * switch in onActivityResult lines up with the row. For example, tapping the weight row sends
     * 3, and the result redraws height, weight and their units.
     */
    @Override
    public void widgetClick(View v) {
        // Every tap opens the same wizard screen; the rows are told apart only by the extras.
        final Intent intent = new Intent(this, WizardPageActivity.class);
        final int id = v.getId();
        int n;
        // The head image and name rows share code 1, and the step target, distance unit and time
        // unit rows share code 4, so the wizard cannot tell the rows within a group apart by
        // viewID alone.
        if (id == R.id.userinfo_rl_headimg || id == R.id.userinfo_rl_name) {
            n = 1;
        } else if (id == R.id.userinfo_rl_sex) {
            n = 50;
        } else if (id == R.id.userinfo_rl_birthday) {
            n = 2;
        } else if (id == R.id.userinfo_rl_height || id == R.id.userinfo_rl_weight) {
            n = 3;
        } else if (id == R.id.userinfo_rl_step_target || id == R.id.userinfo_rl_distance_unit
                || id == R.id.userinfo_rl_time_unit) {
            n = 4;
        } else {
            // Any other view gets -1 (the header's parts go to onClickLeft and onClickRight). A
            // negative request code makes the platform start the activity without delivering a
            // result, so onActivityResult is never called for these taps.
            n = -1;
        }
        // oneself is always true from this screen, whichever row was tapped.
        intent.putExtra("oneself", true);
        intent.putExtra("viewID", n);
        startActivityForResult(intent, n);
    }
}
