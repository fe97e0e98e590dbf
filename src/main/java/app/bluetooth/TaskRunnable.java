package app.bluetooth;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v0_2;
import androidx.appcompat.widget.x1_2;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.widget.h_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.col._3l.eh;
import com.amap.api.col._3l.g9;
import com.amap.api.col._3l.j4;
import com.amap.api.col._3l.l8;
import com.amap.api.col._3l.n5;
import com.amap.api.col._3l.o_2;
import com.amap.api.col._3l.r0_2;
import com.amap.api.col._3l.t2_2;
import com.amap.api.col._3l.t5;
import com.amap.api.col._3l.u1_2;
import com.autonavi.base.ae.gmap.GLMapRender;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.views.MoreLineView;
import com.wellevo.j_style.views.TasksCompletedView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.j_2;
import com.gyf.immersionbar.k_2;

import app.activity.listeners.WizardAvatarCallback;
import app.activity.listeners.WizardPickerListener;
import app.device.BleModel;
import app.device.protocol.BandCommands;
import app.device2.DrawableTints;
import app.devicesetup.PermissionRequester;
import app.log.LogHelper;
import app.ui.ActionClickListener;
import app.ui.listeners.AppCallbacks;
import chart.AnimatedPoint;
import checks.NullChecks;
import controls.ActionRunner;
import helpers.PermissionHelpers;
import sound.MediaPlayerHelper;
import tools.AssetLister;
import tools.CountDownButtonTimer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.xutils.x_2;

/**
 * Runs one of many unrelated jobs chosen by taskType. target must have the type the matching case
 * casts it to, or run() throws ClassCastException. Any taskType outside 0..28 falls to the default
 * case.
 */
public final class TaskRunnable implements Runnable
{
    public Object target;
    public final int taskType;

    public TaskRunnable(int i, Object obj)
    {
        taskType = i;
        target = obj;
    }

    /**
     * A null target returns at once, and nothing further happens unless immersionBar.m is true.
     */
    public void refreshBar()
    {
        ImmersionBar immersionBar = (ImmersionBar) target;
        if (immersionBar == null || !immersionBar.m)
        {
            return;
        }
        immersionBar.h.getClass();
    }

    public void applyImmersion()
    {
        ImmersionBar immersionBar = (ImmersionBar) target;
        if (immersionBar == null)
        {
            return;
        }
        immersionBar.h();
        // d() runs only on EMUI 3.x or SDK 19, and only while m is true, f is false and h.l is
        // true; every other combination goes to c().
        if (!OSUtils.isEMUI3_x() && android.os.Build.VERSION.SDK_INT != 19 || !immersionBar.m || immersionBar.f || !immersionBar.h.l)
        {
            immersionBar.c();
        } else
        {
            immersionBar.d();
        }
        refreshBar();
    }

    /**
     * Afterwards target is null, so every later ImmersionBar call on this runnable returns early.
     */
    public void releaseTarget()
    {
        ImmersionBar immersionBar = (ImmersionBar) target;
        if (immersionBar == null)
        {
            return;
        }
        if (immersionBar.a != null)
        {
            immersionBar.getClass();
            ArrayList arraylist = com.gyf.immersionbar.d_2.a.a;
            if (arraylist != null)
            {
                arraylist.remove(immersionBar);
            }
            k_2 observer = j_2.a;
            immersionBar.h.getClass();
            observer.getClass();
        }
        if (immersionBar.g)
        {
            ImmersionBar parentBar = immersionBar.e_2;
            if (parentBar != null)
            {
                parentBar.h.getClass();
            }
        }
        immersionBar.m = false;
        target = null;
    }

    public void restoreImmersion()
    {
        ImmersionBar immersionBar = (ImmersionBar) target;
        if (immersionBar == null)
        {
            return;
        }
        immersionBar.h();
        if (!immersionBar.f && immersionBar.m && immersionBar.h != null)
        {
            if (OSUtils.isEMUI3_x() && immersionBar.h.m)
            {
                immersionBar.d();
            } else
            {
                immersionBar.h.getClass();
            }
        }
    }

    public final void run()
    {
        switch (taskType)
        {
        case 0:
        {
            BleGattManager manager = (BleGattManager) target;
            manager.connect(manager.deviceAddress, manager.autoReconnect);
            return;
        }

        case 1:
            try
            {
                ComponentActivity.g((ComponentActivity) target);
            }
            catch (IllegalStateException exception)
            {
                // Only the IllegalStateException raised after onSaveInstanceState is swallowed,
                // matched by its exact message; any other message is rethrown.
                if (!TextUtils.equals(exception.getMessage(), "Can not perform this action after onSaveInstanceState"))
                {
                    throw exception;
                }
            }
            return;

        case 2:
        {
            x1_2 view = (x1_2) target;
            view.l = null;
            view.drawableStateChanged();
            return;
        }

        case 3:
        {
            ActionMenuView menuView = ((Toolbar) target).a;
            if (menuView != null)
            {
                ActionMenuPresenter presenter = menuView.t;
                if (presenter != null)
                {
                    presenter.l();
                }
            }
            return;
        }

        // Auto-scroll tick. It reposts itself with postOnAnimation until the time limit passes or
        // helper.e() returns false, and either of those clears helper.o.
        case 4:
        {
            h_2 helper = (h_2) target;
            if (!helper.o)
            {
                return;
            }
            androidx.core.widget.a_2 scroller = helper.a;
            // On the first tick after helper.m is set, timing restarts. A g of -1 keeps the
            // time-limit check below from firing, and f starts at now, so the first delta covers
            // zero time.
            if (helper.m)
            {
                helper.m = false;
                scroller.getClass();
                long now = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                scroller.g = -1L;
                scroller.f = now;
                scroller.h = 0.5F;
            }
            if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e())
            {
                helper.o = false;
            } else
            {
                View targetView = helper.c;
                // A cancel event (action 3) goes to the target view once, so it stops handling the
                // touch gesture in progress.
                if (helper.n)
                {
                    helper.n = false;
                    long uptime = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (scroller.f == 0L)
                {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.a(currentTime);
                long elapsed = currentTime - scroller.f;
                scroller.f = currentTime;
                // 4v(1 - v) peaks at 1 when v is 0.5. For example, v = 0.25 gives 0.75, so 16 ms
                // elapsed with scroller.d of 2 scrolls by (int)(16 * 0.75 * 2) = 24 px.
                int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                helper.q.scrollListBy(delta);
                targetView.postOnAnimation(this);
            }
            return;
        }

        case 5:
        {
            // The drawable callbacks of the removed child and overlay are cleared, so they no
            // longer call back into a view that has left the hierarchy.
            eh host = (eh) target;
            View child = host.k;
            if (child != null)
            {
                child.clearFocus();
                host.removeView(host.k);
                Drawable background = host.k.getBackground();
                if (background != null)
                {
                    background.setCallback(null);
                }
                Drawable overlay = host.m;
                if (overlay != null)
                {
                    overlay.setCallback(null);
                }
                host.k = null;
            }
            return;
        }

        case 6:
        {
            // Type 6 passes h(2) with loader.j and type 7 passes h(1) with loader.k. Nothing is
            // queued without a context, and any failure while queueing is ignored.
            t5 loader = (t5) ((n5) target).a;
            l8 record = loader.h(2);
            Context context = loader.a;
            if (context != null)
            {
                n5 listener = loader.j;
                try
                {
                    g9.e.a(new u1_2(record, context, listener));
                }
                catch (Throwable ignored) { }
            }
            return;
        }

        case 7:
        {
            t5 loader = (t5) ((AppCallbacks) target).target;
            l8 record = loader.h(1);
            Context context = loader.a;
            if (context != null)
            {
                AppCallbacks callbacks = loader.k;
                try
                {
                    g9.e.a(new u1_2(record, context, callbacks));
                }
                catch (Throwable ignored) { }
            }
            return;
        }

        case 8:
        {
            // Failures from onSurfaceDestory are printed and handed to t2_2.o instead of
            // propagating. Type 9 also wraps the field read in the same handler.
            GLMapRender render = ((com.amap.api.col._3l.n_2) target).b;
            if (render != null)
            {
                try
                {
                    render.onSurfaceDestory();
                }
                catch (Throwable throwable)
                {
                    throwable.printStackTrace();
                    t2_2.o(throwable);
                }
            }
            return;
        }

        case 9:
            try
            {
                GLMapRender render = ((o_2) target).j;
                if (render != null)
                {
                    render.onSurfaceDestory();
                }
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
                t2_2.o(throwable);
            }
            return;

        case 10:
        {
            ImmersionBar immersionBar = (ImmersionBar) target;
            if (immersionBar == null)
            {
                return;
            }
            Activity activity = immersionBar.a;
            if (activity == null)
            {
                return;
            }
            new com.gyf.immersionbar.a_2(activity);
            throw null;
        }

        case 11:
        {
            f.f_2 drawable = (f.f_2) target;
            drawable.a(true);
            drawable.invalidateSelf();
            return;
        }

        // 0 is ViewPager.SCROLL_STATE_IDLE.
        case 12:
            ((ViewPager) target).setScrollState(0);
            return;

        case 13:
        {
            Object value = ((j4) target).a;
            return;
        }

        case 14:
        {
            // handleMessage runs synchronously on the current thread; the message never passes
            // through a Handler queue.
            Message message = Message.obtain();
            message.what = 1;
            ((Handler.Callback) target).handleMessage(message);
            return;
        }

        case 15:
            ((q0.a_2) target).p(0);
            return;

        case 16:
        {
            // Slides the drawer on the gravity edge so that edgeSize pixels show. A 300 px left
            // drawer with edgeSize 20 gets left -280; a right drawer in a 1080 px layout gets left
            // 1060.
            r0.e dragCallback = (r0.e) target;
            int edgeSize = dragCallback.j.o;
            int gravity = dragCallback.i;
            boolean leftEdge = gravity == 3;
            DrawerLayout drawerLayout = dragCallback.l;
            View drawer;
            int peekLeft;
            if (leftEdge)
            {
                drawer = drawerLayout.d(3);
                peekLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
            } else
            {
                drawer = drawerLayout.d(5);
                peekLeft = drawerLayout.getWidth() - edgeSize;
            }
            // It moves only while it is hidden further than the peek position and
            // drawerLayout.g(drawer) returns 0. The drawer on the opposite edge is then passed to
            // drawerLayout.b.
            if (drawer != null && (leftEdge && drawer.getLeft() < peekLeft || !leftEdge && drawer.getLeft() > peekLeft) && drawerLayout.g(drawer) == 0)
            {
                r0.d_2 layoutParams = (r0.d_2) drawer.getLayoutParams();
                dragCallback.j.r(drawer, peekLeft, drawer.getTop());
                layoutParams.c = true;
                drawerLayout.invalidate();
                View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                if (otherDrawer != null)
                {
                    drawerLayout.b(otherDrawer);
                }
                // Children receive the cancel event only once, because drawerLayout.r stays true
                // afterwards.
                if (!drawerLayout.r)
                {
                    long uptime = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                    int childCount = drawerLayout.getChildCount();
                    for (int i = 0; i < childCount; i++)
                    {
                        drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                    }

                    cancelEvent.recycle();
                    drawerLayout.r = true;
                }
            }
            return;
        }

        case 17:
        {
            r0_2 mediaKeys = (r0_2) target;
            if (!((AudioManager) mediaKeys.b).isMusicActive())
            {
                mediaKeys.i(126);
            }
            mediaKeys.i(88);
            return;
        }

        case 18:
        {
            ArrayList descriptors = new ArrayList<>();
            // Double-checked creation of the shared AssetLister.
            if (AssetLister.instance == null)
            {
                synchronized (AssetLister.class)
                {
                    if (AssetLister.instance == null)
                    {
                        AssetLister.instance = new AssetLister();
                    }
                }
            }
            AssetLister lister = AssetLister.instance;
            Context context = x_2.app();
            lister.getClass();
            ArrayList fileNames = new ArrayList<>();
            AssetManager assets = context.getAssets();
            String[] files = null;
            try
            {
                files = assets.list("alarm");
            }
            catch (IOException exception)
            {
                exception.printStackTrace();
            }
            Log.d("c", "assets\u76ee\u5f55\uff0calarm\u4e2d\u6587\u4ef6\u4e2a\u6570: " + files.length);
            for (int i = 0; i < files.length; i++)
            {
                Log.d("c", "assets\u76ee\u5f55\uff0calarm\u4e2d\u6587\u4ef6: " + files[i].toString());
                fileNames.add(files[i]);
            }

            MediaPlayerHelper player = (MediaPlayerHelper) target;
            for (String s : (ArrayList<String>) fileNames)
            {
                try
                {
                    descriptors.add(player.context.getAssets().openFd("alarm" + File.separator + s));
                }
                catch (IOException exception)
                {
                    exception.printStackTrace();
                }
            }

            // A file that fails to open is skipped, so key i is the i-th file that opened, not the
            // i-th name listed.
            for (int i = 0; i < descriptors.size(); i++)
            {
                HashMap soundIds = player.soundIds;
                Integer key = i;
                SoundPool soundPool = player.soundPool;
                AssetFileDescriptor descriptor = (AssetFileDescriptor) descriptors.get(i);
                player.getClass();
                soundIds.put(key, soundPool.load(descriptor, 1));
            }
            return;
        }

        case 19:
        {
            Carousel carousel = (Carousel) target;
            carousel.o.setProgress(0.0F);
            carousel.getClass();
            carousel.getClass();
            int index = carousel.n;
            throw null;
        }

        case 20:
        {
            // Sends one packet per call and repeats every 50 ms. queue.b counts the packet index
            // and wraps to -1 after queue.a packets, at which point the next batch is picked.
            DrawableTints sender = (DrawableTints) target;
            sender.getClass();
            BandCommands.getInstance().getClass();
            boolean connected = BandCommands.checkConnected(null);
            TaskRunnable sendTask = (TaskRunnable) sender.sendTask;
            Handler handler = (Handler) sender.handler;
            v0_2 queue = (v0_2) sender.queue;
            // Without a connection both lists are emptied and the pending send is cancelled, which
            // ends the loop.
            if (!connected)
            {
                ((LinkedList) queue.c).clear();
                ((LinkedList) queue.d).clear();
                handler.removeCallbacks(sendTask);
                return;
            }
            int next = ++queue.b;
            int packetCount = queue.a;
            if (next >= packetCount)
            {
                queue.b = -1;
            }
            int packetIndex = queue.b;
            if (packetIndex < 0)
            {
                LinkedList labels = (LinkedList) queue.d;
                // A single-packet entry whose label is not "-:-" goes back to the head with a
                // "-:-" label, so the next round sends a marker packet for the same command.
                if (packetCount == 1 && !TextUtils.equals("-:-", (String) labels.getFirst()))
                {
                    Integer first = (Integer) ((LinkedList) queue.c).getFirst();
                    first.intValue();
                    queue.b();
                    ((LinkedList) queue.c).addFirst(first);
                    labels.addFirst("-:-");
                } else
                {
                    queue.b();
                }
                // With no labels left nothing is posted, and the loop stays stopped until sendTask
                // is posted again.
                if (!labels.isEmpty())
                {
                    sender.tintIds = queue.d();
                    handler.post(sendTask);
                }
                return;
            }
            // Packet layout: command, packet index (19 marks the last one), up to 13 data bytes, checksum
            byte abyte0[] = new byte[16];
            abyte0[0] = ((byte[]) sender.commandCodes)[((Integer) ((LinkedList) queue.c).getFirst()).intValue()];
            if (TextUtils.equals("-:-", (String) ((LinkedList) queue.d).getFirst()))
            {
                abyte0[1] = 19;
            } else
            {
                abyte0[1] = (byte) packetIndex;
                byte[] data = (byte[]) sender.tintIds;
                int length;
                // Each packet carries 13 data bytes. For 30 bytes, packets 0 and 1 carry 13 each
                // and packet 2 carries 30 - 26 = 4, with index byte 19 unless queue.a is 1.
                if ((packetIndex + 1) * 13 >= data.length)
                {
                    length = data.length - packetIndex * 13;
                    if (queue.a != 1)
                    {
                        abyte0[1] = 19;
                    }
                } else
                {
                    length = 13;
                }
                System.arraycopy(data, packetIndex * 13, abyte0, 2, length);
            }
            // Byte 15 is still 0 here, so the sum covers bytes 0 to 14. Overflow wraps and only
            // the low 8 bits are kept.
            byte checksum = 0;
            for (int k = 0; k < 16; k++)
            {
                checksum += abyte0[k];
            }
            abyte0[15] = (byte) (checksum & 0xff);

            StringBuilder stringbuilder = new StringBuilder("\u53d1\u9001\uff1a");
            StringBuilder stringbuilder1 = new StringBuilder(16);
            for (int k = 0; k < 16; k++)
            {
                stringbuilder1.append(String.format("%02X ", Byte.valueOf(abyte0[k])));
            }

            String message = stringbuilder.append(stringbuilder1.toString()).toString();
            LogHelper.logInfo((String) sender.tag, message, new Object[0]);
            // A failed write steps the index back, so the same packet is sent again on the next
            // tick.
            if (!BleModel.getInstance().writeData(abyte0))
            {
                queue.b--;
            }
            handler.postDelayed(sendTask, 50L);
            return;
        }

        case 21:
            ((CountDownButtonTimer) target).timer.tick();
            return;

        case 22:
        {
            MoreLineView lineView = (MoreLineView) target;
            boolean moving = false;
            // Each point moves step pixels per tick toward its target on each axis. The view
            // redraws on every tick and reposts after 25 ms while any point is still off target.
            Iterator iterator = lineView.pointLists.iterator();
            while (iterator.hasNext())
            {
                for (AnimatedPoint point : (ArrayList<AnimatedPoint>) iterator.next())
                {
                    int x = point.x;
                    int targetX = point.targetX;
                    int step = point.step;
                    if (x < targetX)
                    {
                        x += step;
                    } else
                    if (x > targetX)
                    {
                        x -= step;
                    }
                    // Snap to the target once it is closer than one step
                    if (Math.abs(targetX - x) >= step)
                    {
                        targetX = x;
                    }
                    point.x = targetX;
                    int y = point.y;
                    int targetY = point.targetY;
                    if (y < targetY)
                    {
                        y += step;
                    } else
                    if (y > targetY)
                    {
                        y -= step;
                    }
                    if (Math.abs(targetY - y) >= step)
                    {
                        targetY = y;
                    }
                    point.y = targetY;
                    if (point.x == point.targetX && targetY == point.targetY)
                    {
                        continue;
                    }
                    moving = true;
                }
            }
            if (moving)
            {
                lineView.postDelayed(this, 25L);
            }
            lineView.invalidate();
            return;
        }

        case 23:
        {
            TasksCompletedView progressView = (TasksCompletedView) target;
            // While active, progress climbs by 1 every 30 ms up to max. Completion is reported
            // only at exactly 100, so a max below 100 never completes; from 0 it takes about 3 s.
            if (progressView.active)
            {
                int progress = progressView.progress;
                if (progress == 100)
                {
                    progressView.progress = 0;
                    progressView.listener.onComplete(true);
                } else
                {
                    if (progress >= progressView.max)
                    {
                        return;
                    }
                    progressView.progress = progress + 1;
                    progressView.handler.postDelayed(this, 30L);
                }
            } else
            {
                // While inactive, progress falls by 1 every 10 ms down to 0, so a full bar empties
                // in about 1 s.
                int progress = progressView.progress;
                if (progress <= 0)
                {
                    return;
                }
                progressView.progress = progress - 1;
                progressView.handler.postDelayed(this, 10L);
            }
            progressView.postInvalidate();
            LogHelper.logInfo("test", "[" + progressView.active + "]mCurrentProgress = " + progressView.progress);
            return;
        }

        case 24:
            ((ActionRunner) target).owner.refresh();
            return;

        case 25:
            ((ActionRunner) target).owner.refresh();
            return;

        case 26:
            ((ActionRunner) target).owner.update();
            return;

        case 27:
            ((ActionRunner) target).owner.update();
            return;

        case 28:
            ((ActionRunner) target).owner.finish();
            return;

        default:
        {
            // A null callback makes the click a no-op. Position 0 requests the requester's
            // permissions with WizardPickerListener, position 1 opens the image picker with
            // request code 5002, and other positions do nothing.
            ActionClickListener clickListener = (ActionClickListener) target;
            WizardAvatarCallback callback = (WizardAvatarCallback) clickListener.callback;
            if (callback != null)
            {
                WizardPageActivity activity = callback.activity;
                NullChecks.checkNotNull("this$0", activity);
                int position = clickListener.position;
                if (position != 0)
                {
                    if (position == 1)
                    {
                        Intent intent = new Intent("android.intent.action.PICK", null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.startActivityForResult(intent, 5002);
                    }
                } else
                {
                    PermissionRequester requester = PermissionHelpers.requester();
                    int messageId = R.string.dialog_camera_authority_management;
                    WizardPickerListener pickerListener = new WizardPickerListener(activity, 1);
                    String[] permissions = PermissionHelpers.requester().permissions;
                    // Arrays.copyOf hands over a copy, so the request cannot alter the requester's
                    // own array.
                    requester.request(activity, messageId, pickerListener, Arrays.copyOf(permissions, permissions.length));
                }
            }
            return;
        }
        }
    }

    /**
     * variant is not stored; this always builds a type 13 task.
     */
    public TaskRunnable(j4 j4_1, int variant)
    {
        taskType = 13;
        target = j4_1;
    }

    /**
     * Builds a type 10 task around a new ImmersionBar. target is still null during construction,
     * so the null checks never return early. An object of any other type leaves target null, and
     * run() then returns at once.
     */
    public TaskRunnable(Object obj)
    {
        taskType = 10;
        ImmersionBar immersionBar;
        if (obj instanceof Activity)
        {
            if ((ImmersionBar) target != null)
            {
                return;
            }
            immersionBar = new ImmersionBar((Activity) obj);
        } else
        if (obj instanceof Fragment)
        {
            if ((ImmersionBar) target != null)
            {
                return;
            }
            // DialogFragment is tested first because it is also a Fragment and would otherwise
            // take the plain Fragment constructor.
            if (obj instanceof androidx.fragment.app.DialogFragment)
            {
                immersionBar = new ImmersionBar((androidx.fragment.app.DialogFragment) obj);
            } else
            {
                immersionBar = new ImmersionBar((Fragment) obj);
            }
        } else
        {
            if (!(obj instanceof android.app.Fragment) || (ImmersionBar) target != null)
            {
                return;
            }
            if (obj instanceof DialogFragment)
            {
                immersionBar = new ImmersionBar((DialogFragment) obj);
            } else
            {
                immersionBar = new ImmersionBar((android.app.Fragment) obj);
            }
        }
        target = immersionBar;
    }
}
