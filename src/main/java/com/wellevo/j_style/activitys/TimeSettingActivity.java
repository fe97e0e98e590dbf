/*
 * Walks the user through a stepwise time setup on a connected band. createContentView inflates a
 * header-wrapped layout; initData fills each step's title, tip and image by type and sizes the
 * dial; widgetClick either advances type or writes command frames through BleModel. The dial's
 * touch listener and the two TimeSettingTicker tasks are built with a reference to this activity,
 * and sendCommand turns its type and rotation into a frame. Replies arrive as MessageEvents on the
 * main thread: code 101 cancels the matching ticker on handler, while 100 or 102 move on to
 * TimeSettingOkActivity. createContentView must run before initData, because initData dereferences
 * the binding and title that it sets.
 */
package com.wellevo.j_style.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3l.s2_2;
import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CirclerView;
import com.wellevo.j_style.views.CommonHeadView;

import app.activity.listeners.TimeSettingTicker;

import app.log.LogHelper;

import org.greenrobot.eventbus.ThreadMode;

import databinding.ContentBinding;

import checks.NullChecks;

import ui.ViewFinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listeners.WidgetClickListener;

import app.bluetooth.StringUtils;
import app.device.BleModel;
import app.device.RemindConfig;
import app.device.protocol.BandCommands;
import accessibility.SportUtils;
import events.MessageEvent;

/**
 * Step state is held in public fields. type is the current step and indexes titles, tips and
 * imageResIds, each of which has four entries once initData has run. So type must stay within 0..3
 * whenever those arrays are read.
 */
public final class TimeSettingActivity extends BaseActivity implements WidgetClickListener {
    public final String tag = "TimeSettingActivity";
    /**
     * Empty until initData fills it with four drawable ids, one for each step index.
     */
    public int[] imageResIds = new int[0];
    /**
     * Starts at step 1. titles[0] is shown only in the branch of widgetClick where type reaches
     * the last step.
     */
    public int type = 1;
    /**
     * Within this class, isTouch and isStop are read only by the log line in sendCommand; neither
     * goes into a frame.
     */
    public boolean isTouch;
    public boolean isStop;
    public String[] titles = new String[0];
    public TextView title;
    public String[] tips = new String[0];
    public ContentBinding binding;
    /**
     * Reset to 0.0 whenever widgetClick moves to a middle step.
     */
    public double dialAngle;
    /**
     * -1 means no rotation is pending: while rotation is negative, sendCommand logs and returns
     * without writing. An ack in onMessageEvent maps only the values 0, 1 and 2 to a ticker.
     */
    public int rotation = -1;
    /**
     * Number of steps the device status allows. initData decodes it, using 4 when the status is
     * not positive, and widgetClick caps the last step at min(gear, titles.length).
     */
    public int gear;
    public int reserved;
    public int reserved3;
    public int reserved2;

    /**
     * Builds the collaborators up front. The tickers get index 0 and 1, and onMessageEvent and
     * onDestroy cancel them through these same field references on handler.
     */
    public TimeSettingActivity() {
        touchListener = new s2_2(this);
        // The no-argument Handler binds to the Looper of the constructing thread, which is the
        // main thread for an activity, so any Runnable posted to it runs there.
        handler = new Handler();
        secondTimeoutTask = new TimeSettingTicker(this, 1);
        firstTimeoutTask = new TimeSettingTicker(this, 0);
    }

    public final s2_2 touchListener;
    /**
     * Cancelled by an ack carrying rotation 0 or 1.
     */
    public final TimeSettingTicker firstTimeoutTask;
    /**
     * Cancelled by an ack carrying rotation 2.
     */
    public final TimeSettingTicker secondTimeoutTask;
    public final Handler handler;

    /**
     * Inflates the layout and checks each required view in turn, then bundles the kept views into
     * binding. It then wraps the root in a header whose left-button clicks go to widgetClick.
     */
    @Override
    public final View createContentView() {
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before any content view is
        // attached, so it comes before inflation and wrapping.
        requestWindowFeature(1);
        View view = getLayoutInflater().inflate(R.layout.activity_time_setting, null, false);
        // id is reassigned before each lookup, so when a lookup returns null the exception after
        // the nest names that first missing view. Some views are only checked for presence and are
        // not kept.
        int id = R.id.linearLayout1;
        if ((LinearLayout) ViewFinder.findRequiredView(view, id) != null) {
            id = R.id.linearLayout2;
            if ((LinearLayout) ViewFinder.findRequiredView(view, id) != null) {
                id = R.id.linearLayout3;
                if ((LinearLayout) ViewFinder.findRequiredView(view, id) != null) {
                    id = R.id.setting_check_time_layout;
                    if ((LinearLayout) ViewFinder.findRequiredView(view, id) != null) {
                        id = R.id.setting_check_time_tv;
                        TextView textView = (TextView) ViewFinder.findRequiredView(view, id);
                        if (textView != null) {
                            id = R.id.setting_check_time_tv5;
                            if ((TextView) ViewFinder.findRequiredView(view, id) != null) {
                                id = R.id.time_setting_btn_layout;
                                if ((RelativeLayout) ViewFinder.findRequiredView(view, id) != null) {
                                    id = R.id.time_setting_btn_left;
                                    Button button = (Button) ViewFinder.findRequiredView(view, id);
                                    if (button != null) {
                                        id = R.id.time_setting_btn_right;
                                        Button button2 = (Button) ViewFinder.findRequiredView(view, id);
                                        if (button2 != null) {
                                            id = R.id.time_setting_circle_bg;
                                            TextView textView2 = (TextView) ViewFinder.findRequiredView(view, id);
                                            if (textView2 != null) {
                                                id = R.id.time_setting_circle_tv;
                                                TextView textView3 = (TextView) ViewFinder.findRequiredView(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.time_setting_circlerview;
                                                    CirclerView circlerView = (CirclerView) ViewFinder.findRequiredView(view, id);
                                                    if (circlerView != null) {
                                                        id = R.id.time_setting_dial;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findRequiredView(view, id);
                                                        if (relativeLayout != null) {
                                                            id = R.id.time_setting_img;
                                                            ImageView imageView = (ImageView) ViewFinder.findRequiredView(view, id);
                                                            if (imageView != null) {
                                                                id = R.id.time_setting_next;
                                                                TextView textView4 = (TextView) ViewFinder.findRequiredView(view, id);
                                                                if (textView4 != null) {
                                                                    id = R.id.time_setting_scale;
                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findRequiredView(view, id);
                                                                    if (relativeLayout2 != null) {
                                                                        id = R.id.time_setting_time_h;
                                                                        if ((TextView) ViewFinder.findRequiredView(view, id) != null) {
                                                                            id = R.id.time_setting_time_h_left_big;
                                                                            Button button3 = (Button) ViewFinder.findRequiredView(view, id);
                                                                            if (button3 != null) {
                                                                                id = R.id.time_setting_time_h_left_small;
                                                                                Button button4 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                if (button4 != null) {
                                                                                    id = R.id.time_setting_time_h_right_big;
                                                                                    Button button5 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                    if (button5 != null) {
                                                                                        id = R.id.time_setting_time_h_right_small;
                                                                                        Button button6 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                        if (button6 != null) {
                                                                                            id = R.id.time_setting_time_layout;
                                                                                            if ((LinearLayout) ViewFinder.findRequiredView(view, id) != null) {
                                                                                                id = R.id.time_setting_time_m;
                                                                                                if ((TextView) ViewFinder.findRequiredView(view, id) != null) {
                                                                                                    id = R.id.time_setting_time_m_left_big;
                                                                                                    Button button7 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                                    if (button7 != null) {
                                                                                                        id = R.id.time_setting_time_m_left_small;
                                                                                                        Button button8 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                                        if (button8 != null) {
                                                                                                            id = R.id.time_setting_time_m_right_big;
                                                                                                            Button button9 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                                            if (button9 != null) {
                                                                                                                id = R.id.time_setting_time_m_right_small;
                                                                                                                Button button10 = (Button) ViewFinder.findRequiredView(view, id);
                                                                                                                if (button10 != null) {
                                                                                                                    // The argument order must match ContentBinding's
                                                                                                                    // constructor: the root first, then the views in the
                                                                                                                    // order it expects.
                                                                                                                    binding = new ContentBinding((RelativeLayout)view,textView,button,button2,textView2,textView3,circlerView,relativeLayout,imageView,textView4,relativeLayout2,button3,button4,button5,button6,button7,button8,button9,button10);
                                                                                                                    CommonHeadView headView = new CommonHeadView(this, 1, R.string.time_setting_title_tv);
                                                                                                                    headView.setOnClickLeftListener(this);
                                                                                                                    // title is kept so that initData and widgetClick can
                                                                                                                    // rewrite it for each step.
                                                                                                                    title = headView.getTitle();
                                                                                                                    ContentBinding binding = this.binding;
                                                                                                                    if (binding == null) {
                                                                                                                        NullChecks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    return headView.wrapBody(binding.root);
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
        // Reached only when a lookup returned null; the resource name of the last tried id makes
        // the crash point at the view missing from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the clicks and fills the texts and image for the starting type. It then sizes the dial
     * and its backgrounds from the screen width, and picks the starting panel from the gear
     * decoded from RemindConfig.
     */
    @Override
    public final void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initData runs again; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ContentBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Each button wired below routes to widgetClick, which tells them apart by view id.
        TextView textView = (TextView) binding.next;
        NullChecks.checkNotNullExpressionValue("timeSettingNext", textView);
        textView.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button = binding.btnLeft;
        NullChecks.checkNotNullExpressionValue("timeSettingBtnLeft", button);
        button.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button2 = binding.btnRight;
        NullChecks.checkNotNullExpressionValue("timeSettingBtnRight", button2);
        button2.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button3 = binding.hLeftBig;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeHLeftBig", button3);
        button3.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button4 = binding.hLeftSmall;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeHLeftSmall", button4);
        button4.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button5 = binding.hRightBig;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeHRightBig", button5);
        button5.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button6 = binding.hRightSmall;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeHRightSmall", button6);
        button6.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View button7 = binding.mLeftBig;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeMLeftBig", button7);
        button7.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        Button button8 = (Button) binding.mLeftSmall;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeMLeftSmall", button8);
        button8.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        Button button9 = (Button) binding.mRightBig;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeMRightBig", button9);
        button9.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        Button button10 = (Button) binding.mRightSmall;
        NullChecks.checkNotNullExpressionValue("timeSettingTimeMRightSmall", button10);
        button10.setOnClickListener(this);
        // Four titles indexed by type. The last entry reuses the screen's title string, and
        // titles.length (4) caps the step count in widgetClick.
        titles = new String[]{getResources().getString(R.string.time_setting_title_tv1), getResources().getString(R.string.time_setting_title_tv2), getResources().getString(R.string.time_setting_title_tv3), getResources().getString(R.string.time_setting_title_tv)};
        TextView textView2 = title;
        NullChecks.checkNotNull(textView2);
        // With the starting type of 1, this shows the second title.
        textView2.setText(titles[type]);
        // Tip index 3 repeats the first tip, just as imageResIds index 3 repeats the first image.
        String[] tipTexts = new String[]{getResources().getString(R.string.time_setting_tv1), getResources().getString(R.string.time_setting_tv2), getResources().getString(R.string.time_setting_tv3), getResources().getString(R.string.time_setting_tv1)};
        tips = tipTexts;
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        String tip = tipTexts[type];
        binding.checkTimeTv.setText(tip);
        imageResIds = new int[]{R.drawable.time_setting_img1, R.drawable.time_setting_img2, R.drawable.time_setting_img3, R.drawable.time_setting_img1};
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        ((ImageView) binding.image).setImageResource(imageResIds[type]);
        // The dial is a square of 80% of the screen width. For example, a screen 1080 px wide
        // gives (int)(1080 * 0.8) = 864 px.
        double screenWidth = SportUtils.getScreenWidth(this);
        Double.isNaN(screenWidth);
        int viewSize = (int) (screenWidth * 0.8D);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(viewSize, viewSize);
        ((CirclerView) binding.circlerView).setLayoutParams(viewParams);
        // setViewSize runs before getCircleRadius and getCircleRoom are read below; keep that
        // order if these calls move.
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        ((CirclerView) binding.circlerView).setViewSize(viewSize);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        int circleRadius = ((CirclerView) binding.circlerView).getCircleRadius();
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The background diameter is twice the sum of radius and room. For example, radius 300 and
        // room 20 give (20 + 300) * 2 = 640 px.
        int circleSize = (((CirclerView) binding.circlerView).getCircleRoom() + circleRadius) * 2;
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(circleSize, circleSize);
        ((TextView) binding.circleBg).setLayoutParams(bgParams);
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        // The text circle is 50 px wider than the background, which is 690 px in the same example.
        circleSize += 50;
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(circleSize, circleSize);
        ((TextView) binding.circleTv).setLayoutParams(tvParams);
        // Dial touches are handed to touchListener, which the constructor built with this
        // activity.
        binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        ((CirclerView) binding.circlerView).setOnTouchEventListener(this.touchListener);
        // A status that is zero or negative leaves the default of four steps.
        int status = RemindConfig.getInstance().getStatus();
        if (status > 0) {
            // The gear is read from the first four binary digits of the status
            String binary = SportUtils.toBinaryByte(status);
            NullChecks.checkNotNull(binary);
            // substring(0, 4) needs a binary string of at least four characters. For example, a
            // string starting "0011" gives gearStr "0011" and gear 3.
            String gearStr = binary.substring(0, 4);
            NullChecks.checkNotNullExpressionValue("substring(...)", gearStr);
            LogHelper.logInfo(this.tag, "gearStr = ".concat(gearStr), new Object[0]);
            // Radix 2 turns four binary digits into a value from 0 to 15.
            this.gear = Integer.parseInt(gearStr, 2);
        } else {
            this.gear = 4;
        }

        // Gear 1 has no middle step, so the button layout is shown at once and the tip layout is
        // hidden. Any other gear shows the tip layout first.
        if (this.gear == 1) {
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((RelativeLayout) binding.btnLayout).setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            binding.checkTimeLayout.setVisibility(View.GONE);
        } else {
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            ((RelativeLayout) binding.btnLayout).setVisibility(View.GONE);
            binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }

            binding.checkTimeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the main thread, so the view and activity changes here are allowed. Only what codes
     * 100, 101 and 102 act; any other code is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(MessageEvent event) {
        NullChecks.checkNotNullParameter("event", event);
        Message msg = event.msg;
        NullChecks.checkNotNullExpressionValue("getMsg(...)", msg);
        int what = msg.what;
        switch(what) {
            // Both 100 and 102 open TimeSettingOkActivity and then finish this screen, so the
            // setup screen does not stay on the back stack.
            case 100:
            case 102:
                this.startActivity(new Intent(this, TimeSettingOkActivity.class));
                this.finish();
                break;

            case 101: {
                String message = StringUtils.concatIntToString(what, "命令成功回调：");
                LogHelper.logInfo(this.tag, message, new Object[0]);
                Handler handler = this.handler;
                TimeSettingTicker task;
                // The ack carries the rotation it answers (0/1 move, 2 stop) and ends that ticker.
                int acked = (Integer) msg.obj;
                // msg.obj must hold an Integer here, since a null or another type fails on the
                // cast or the unboxing. Any value other than 0, 1 or 2 cancels nothing.
                if (acked != 0 && acked != 1) {
                    if (acked != 2) {
                        break;
                    }
                    task = this.secondTimeoutTask;
                } else {
                    task = this.firstTimeoutTask;
                }

                // Drops any pending run of the chosen ticker on handler.
                handler.removeCallbacks(task);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dispatches by view id. next advances the step, the left and right buttons send a command for
     * the current type, and the eight time_setting_time h and m buttons send fixed commands.
     */
    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        int id = v.getId();
        if (id == R.id.time_setting_next) {
            // type advances before the checks, so each press moves one step. Traced with gear 4:
            // presses take type to 2 and 3 (middle steps), then 4 equals the last step, and a
            // fourth press, type 5, writes the closing frame.
            ++this.type;
            String message = "type = " + this.type + "，gear = " + this.gear;
            LogHelper.logError(this.tag, message, new Object[0]);
            // lastStep is min(gear, 4). A gear above 4 still ends at step 4, and gear 2 reaches
            // its last step on the first press.
            int lastStep = Math.min(this.gear, this.titles.length);
            // At the last step, the button layout replaces the tip layout and the title falls back
            // to titles[0].
            if (this.type == lastStep) {
                ContentBinding binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                ((RelativeLayout) binding.btnLayout).setVisibility(View.VISIBLE);
                binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                binding.checkTimeLayout.setVisibility(View.GONE);
                TextView titleView = this.title;
                NullChecks.checkNotNull(titleView);
                titleView.setText(this.titles[0]);
            } else if (this.type > lastStep) {
                BleModel bleModel = BleModel.getInstance();
                BandCommands.getInstance();
                // 16-byte frame: command id, two time bytes, checksum in the last byte
                byte[] command = new byte[16];
                command[0] = 102;
                // The two bytes from hexToBytes go to positions 1 and 2. The other bytes stay zero
                // until the checksum fills byte 15.
                byte[] time = SportUtils.hexToBytes("1200");
                command[1] = time[0];
                command[2] = time[1];
                // The checksum is taken only after all other bytes are set, so it covers their
                // final values.
                command[15] = BandCommands.calcCheckSum(command);
                LogHelper.logInfo("e", SportUtils.bytesToHex(command));
                bleModel.writeData(command);
            } else {
                // A middle step resets the dial: dialAngle, the view's JD value and the text
                // rotation all go back to 0. Then the title, tip and image switch to index type.
                this.dialAngle = 0.0;
                ContentBinding binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                ((CirclerView) binding.circlerView).setJD(0);
                binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                ((TextView) binding.circleTv).setRotation(0.0F);
                TextView titleView = this.title;
                NullChecks.checkNotNull(titleView);
                titleView.setText(this.titles[this.type]);
                binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                String tip = this.tips[this.type];
                binding.checkTimeTv.setText(tip);
                binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                ((ImageView) binding.image).setImageResource(this.imageResIds[this.type]);
            }
        } else if (id == R.id.time_setting_btn_left) {
            // The left and right buttons differ only in the second argument, 1 for left and 0 for
            // right. Both pass the current type first and 1 third.
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(this.type, 1, 1));
        } else if (id == R.id.time_setting_btn_right) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(this.type, 0, 1));
        } else if (id == R.id.time_setting_time_h_left_big) {
            // The h buttons pass 3 and the m buttons 4 as the first argument. Left and right
            // choose 1 or 0 for the second argument, and big and small choose 1 or 0 for the
            // third.
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(3, 1, 1));
        } else if (id == R.id.time_setting_time_h_left_small) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(3, 1, 0));
        } else if (id == R.id.time_setting_time_h_right_big) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(3, 0, 1));
        } else if (id == R.id.time_setting_time_h_right_small) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(3, 0, 0));
        } else if (id == R.id.time_setting_time_m_left_big) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(4, 1, 1));
        } else if (id == R.id.time_setting_time_m_left_small) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(4, 1, 0));
        } else if (id == R.id.time_setting_time_m_right_big) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(4, 0, 1));
        } else if (id == R.id.time_setting_time_m_right_small) {
            BleModel.getInstance().writeData(BandCommands.getInstance().setReminderTimeOrReminderTime(4, 0, 0));
        }

    }

    /**
     * Unregisters from EventBus and drops pending ticker runs, so neither an event nor a ticker
     * reaches this activity after it is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.handler.removeCallbacks(this.secondTimeoutTask);
        this.handler.removeCallbacks(this.firstTimeoutTask);
    }

    /**
     * Writes one frame with the activity's current type and rotation. Nothing is sent while
     * rotation is negative or when checkConnected returns false.
     */
    public static final void sendCommand(TimeSettingActivity activity) {
        int rotation = activity.rotation;
        if (rotation < 0) {
            LogHelper.logError(activity.tag, "rotation < 0 return");
        } else {
            LogHelper.logError(activity.tag, "命令发送：type = " + activity.type + "，rotation = " + rotation + "，isTouch = " + activity.isTouch + "，isStop = " + activity.isStop);
            if (BandCommands.getInstance().checkConnected(null)) {
                BleModel bleModel = BleModel.getInstance();
                BandCommands.getInstance();
                // 16-byte frame: command id, hand type, rotation, checksum in the last byte
                byte[] command = new byte[16];
                command[0] = 101;
                // The (byte) casts keep only the low 8 bits of each int.
                command[1] = (byte) activity.type;
                command[2] = (byte) activity.rotation;
                // As in the frame built in widgetClick, the checksum is set last, after every byte
                // it covers.
                command[15] = BandCommands.calcCheckSum(command);
                LogHelper.logInfo("e", SportUtils.bytesToHex(command));
                bleModel.writeData(command);
            }
        }

    }


}
