/*
 * Bundles many small deferred jobs into one Runnable that can be posted to handlers and views. The
 * constructor stores a job number and a target object, and run casts the target and acts on it.
 * Some jobs run once, such as reconnecting a BleGattManager, loading alarm sounds into a
 * SoundPool, passing a message to a callback or handling a wizard avatar click. Others post the
 * same instance again to loop: sending queued 16-byte BLE packets every 50 ms, moving line points
 * every 25 ms, and stepping a progress value up or down until it reaches a bound.
 */
package app.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;


import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.WizardPageActivity;
import com.wellevo.j_style.views.MoreLineView;
import com.wellevo.j_style.views.TasksCompletedView;

import app.activity.listeners.WizardAvatarCallback;
import app.activity.listeners.WizardPickerListener;
import app.device.BleModel;
import app.device.protocol.BandCommands;
import app.device2.DrawableTints;
import app.device2.MessagePacketQueue;
import app.devicesetup.PermissionRequester;
import app.log.LogHelper;
import app.ui.ActionClickListener;
import widget.LinePoint;
import checks.NullChecks;
import accessibility.SportUtils;
import media.MediaPlayerHelper;
import tools.AssetLister;
import x1.CountDownButtonTimer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.xutils.x;


/**
 * Runs one of many unrelated jobs chosen by taskType. target must have the type the matching case
 * casts it to, or run() throws ClassCastException. Any taskType not listed falls to the default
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

    public final void run()
    {
        switch (taskType)
        {
        // BleGattManager.reconnect posts this type; it retries with the address and flag stored by
        // the last connect.
        case 0:
        {
            BleGattManager manager = (BleGattManager) target;
            manager.connect(manager.deviceAddress, manager.autoReconnect);
            return;
        }

        case 14:
        {
            // Builds a message with what set to 1 and hands it straight to the callback,
            // synchronously on the current thread rather than through a handler queue.
            Message message = Message.obtain();
            message.what = 1;
            ((Handler.Callback) target).handleMessage(message);
            return;
        }

        case 18:
        {
            ArrayList descriptors = new ArrayList<>();
            // Double-checked locking creates the shared AssetLister once even if two threads get
            // here together.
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
            Context context = x.app();
            lister.getClass();
            ArrayList fileNames = new ArrayList<>();
            AssetManager assets = context.getAssets();
            String[] files = null;
            try
            {
                // Lists the file names directly under the alarm assets folder.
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
                    // Opens each alarm file by its asset path; a file that fails to open is logged
                    // and skipped.
                    descriptors.add(player.context.getAssets().openFd("alarm" + File.separator + s));
                }
                catch (IOException exception)
                {
                    exception.printStackTrace();
                }
            }

            // Keys follow positions in the descriptor list, so a skipped file shifts later sounds
            // down: with a, b, c and b failing, a gets key 0 and c gets key 1.
            for (int i = 0; i < descriptors.size(); i++)
            {
                HashMap soundIds = player.soundIds;
                Integer key = i;
                SoundPool soundPool = player.soundPool;
                AssetFileDescriptor descriptor = (AssetFileDescriptor) descriptors.get(i);
                player.getClass();
                // Each value is the SoundPool sound id returned by load with priority 1; the
                // descriptor is closed right after.
                soundIds.put(key, soundPool.load(descriptor, 1));
                try
                {
                    descriptor.close();
                }
                catch (IOException exception)
                {
                    exception.printStackTrace();
                }
            }
            return;
        }

        case 20:
        {
            // Sends one packet per call and repeats every 50 ms. queue.sentIndex counts the packet
            // index and wraps to -1 after queue.packetCount packets, at which point the next batch
            // is picked.
            DrawableTints sender = (DrawableTints) target;
            sender.getClass();
            BandCommands.getInstance().getClass();
            // Checked on every tick, so a lost link stops the loop.
            boolean connected = BandCommands.checkConnected(null);
            TaskRunnable sendTask = (TaskRunnable) sender.taskRunnable;
            Handler handler = (Handler) sender.handler;
            MessagePacketQueue queue = (MessagePacketQueue) sender.queue;
            if (!connected)
            {
                // Clearing both lists and the pending post ends the send loop until the task is
                // posted again.
                queue.types.clear();
                queue.texts.clear();
                handler.removeCallbacks(sendTask);
                return;
            }
            // After a batch change sentIndex is -1, so the next tick increments it to 0 and sends
            // the first packet.
            int next = ++queue.sentIndex;
            int packetCount = queue.packetCount;
            if (next >= packetCount)
            {
                queue.sentIndex = -1;
            }
            int packetIndex = queue.sentIndex;
            // -1 marks the end of a batch: the head entry is dropped and, if anything remains, the
            // new head's bytes are loaded and sending resumes at once.
            if (packetIndex < 0)
            {
                LinkedList<String> labels = queue.texts;
                // A single-packet batch whose label is not -:- keeps its type at the head under
                // the label -:-, so one more round follows for that type with index 19 and no data
                // bytes. A head already labelled -:- is simply dropped.
                if (packetCount == 1 && !TextUtils.equals("-:-", labels.getFirst()))
                {
                    Integer first = queue.types.getFirst();
                    first.intValue();
                    queue.dropHead();
                    queue.types.addFirst(first);
                    labels.addFirst("-:-");
                } else
                {
                    queue.dropHead();
                }
                if (!labels.isEmpty())
                {
                    sender.tintIds = queue.headBytes();
                    handler.post(sendTask);
                }
                return;
            }
            // Packet layout: command, packet index (19 marks the last one), up to 13 data bytes, checksum
            byte abyte0[] = new byte[16];
            // The command byte comes from the extraIds table, indexed by the head entry's type.
            abyte0[0] = ((byte[]) sender.extraIds)[queue.types.getFirst().intValue()];
            // A -:- entry sends no data, so bytes 2 to 14 stay zero.
            if (TextUtils.equals("-:-", queue.texts.getFirst()))
            {
                abyte0[1] = 19;
            } else
            {
                abyte0[1] = (byte) packetIndex;
                byte[] data = (byte[]) sender.tintIds;
                int length;
                // Each packet carries 13 data bytes. For 30 bytes, packets 0 and 1 carry 13 each
                // and packet 2 carries 30 - 26 = 4, with index byte 19 unless packetCount is 1.
                if ((packetIndex + 1) * 13 >= data.length)
                {
                    length = data.length - packetIndex * 13;
                    if (queue.packetCount != 1)
                    {
                        abyte0[1] = 19;
                    }
                } else
                {
                    length = 13;
                }
                System.arraycopy(data, packetIndex * 13, abyte0, 2, length);
            }
            // Byte 15 is still zero here, so the sum covers bytes 0 to 14 and wraps at 8 bits:
            // 0x05 and 0x13 with the rest zero give 0x18.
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
            // On a failed write the index steps back, so the same packet is rebuilt and sent again
            // on the next tick.
            if (!BleModel.getInstance().writeData(abyte0))
            {
                queue.sentIndex--;
            }
            // Posts itself again after every packet; the loop ends only in the not-connected
            // branch or when a batch change leaves the queue empty.
            handler.postDelayed(sendTask, 50L);
            return;
        }

        // Advances the timer of the given CountDownButtonTimer by one tick.
        case 21:
            ((CountDownButtonTimer) target).timer.tick();
            return;

        case 22:
        {
            MoreLineView lineView = (MoreLineView) target;
            boolean moving = false;
            Iterator iterator = lineView.pointLists.iterator();
            while (iterator.hasNext())
            {
                for (LinePoint point : (ArrayList<LinePoint>) iterator.next())
                {
                    // Each axis moves one step toward its target and then snaps when within one
                    // step: x 0, target 10, step 4 gives 4, 8, then 12 is within 4 of the target
                    // and becomes 10.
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
                    // Any point still off its target keeps the animation running.
                    if (point.x == point.targetX && targetY == point.targetY)
                    {
                        continue;
                    }
                    moving = true;
                }
            }
            // Posts again after 25 ms while any point is still moving; the view is redrawn on
            // every pass, including the last.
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
            // While active the value climbs by 1 every 30 ms; otherwise it falls by 1 every 10 ms
            // down to 0.
            if (progressView.active)
            {
                int progress = progressView.progress;
                // Exactly 100 resets to 0, reports completion and stops posting. This check comes
                // before the max check, so with max 100 the tick after reaching 100 completes,
                // while with a max below 100 counting halts at max without completing.
                if (progress == 100)
                {
                    progressView.progress = 0;
                    progressView.listener.onComplete(true);
                } else
                {
                    if (progress >= progressView.max)
                    {
                        // At a bound the method returns before redrawing or logging.
                        return;
                    }
                    progressView.progress = progress + 1;
                    progressView.handler.postDelayed(this, 30L);
                }
            } else
            {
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

        default:
        {
            // A null callback makes the click a no-op. Position 0 requests the requester's
            // camera permissions with WizardAvatarCallback, position 1 opens the image picker with
            // request code 5002, and other positions do nothing.
            ActionClickListener clickListener = (ActionClickListener) target;
            WizardAvatarCallback callback = (WizardAvatarCallback) clickListener.target;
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
                    PermissionRequester requester = SportUtils.getSingleton();
                    int messageId = R.string.dialog_camera_authority_management;
                    // A second WizardAvatarCallback built from the activity and 1 is the listener
                    // for the permission request.
                    WizardAvatarCallback pickerListener = new WizardAvatarCallback(activity, 1);
                    String[] permissions = SportUtils.getSingleton().cameraPermissions;
                    // The requester receives a copy of the camera permission array, so changes to
                    // it cannot reach the singleton's array.
                    requester.requestPermissions(activity, messageId, pickerListener, Arrays.copyOf(permissions, permissions.length));
                }
            }
            return;
        }
        }
    }
}
