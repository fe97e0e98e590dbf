/*
 * Holds the state either for building a platform notification or for driving a repeating series of
 * band commands, depending on which constructor made it. The Context constructor fills the fields
 * with notification parts and lists that build() reads. The no-argument constructor, used by the
 * getInstance singleton, fills the same Object fields with SyncTask runnables, each with its own
 * action number and a reference back to this helper. In that role, context is cast to the Handler
 * those runnables post themselves to, showWhen and autoCancel act as flags, and priority counts
 * retries.
 */
package app.device.protocol;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.amap.api.col._3l.s2_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import accessibility.SportUtils;
import app.bluetooth.ReplySender;
import app.storage.ProfileInstallerCallback;
import compat.BuilderApi20;
import compat.BuilderApi21;
import compat.BuilderApi23;
import compat.BuilderApi24;
import compat.BuilderApi26;
import compat.BuilderApi29;
import events.MessageEvent;

public final class NotificationHelper
   {
      /**
       * A fixed channel id for the API 26+ builder in the Context role; in the singleton role it
       * is the class simple name, which SyncTask uses as its log tag.
       */
      public final String channelId;
      /**
       * Action list in the Context role; SyncTask casts it to UserInfo in the singleton role and
       * treats null as no user info.
       */
      public Serializable actions;
      public final Object extenders;
      /**
       * Invisible-action list for build(), or the action 0 SyncTask that acts as the command
       * timeout in the singleton role.
       */
      public final Object timeoutTask;
      public Object title;
      public Object text;
      public Object contentIntent;
      public Object extras;
      public Object fullScreenIntent;
      /**
       * Template Notification whose when, icon, sound, flags and similar fields build() copies
       * onto the builder; it is the action 6 task in the singleton role.
       */
      public final Object notification;
      public final Object people;
      /**
       * Handed to the builder as a Context; cancelCallbacks and SyncTask cast it to Handler
       * instead.
       */
      public Object context;
      /**
       * Shows the timestamp in the built notification; in the singleton role, while true, a
       * timeout reports through event 1006 instead of reconnecting, and the flag is cleared after
       * that first report.
       */
      public boolean showWhen;
      /**
       * Notification priority, or in the singleton role the retry count for action 2, which gives
       * up once it passes 6.
       */
      public int priority;
      public boolean autoCancel;
      /**
       * Volatile, so the double-checked lock in getInstance publishes a fully constructed helper.
       */
      public static volatile NotificationHelper instance;

      /**
       * The second null check inside the lock stops two threads that both saw null from each
       * creating an instance.
       */
      public static final NotificationHelper getInstance() {
         if (NotificationHelper.instance == null) {

               synchronized (NotificationHelper.class) {
                  if (NotificationHelper.instance == null) {
                      NotificationHelper.instance = new NotificationHelper();
                  }
               }
         }
         return NotificationHelper.instance;
      }

      /**
       * Starts with empty lists, when set to the current time, showWhen and autoCancel true; the
       * stream type -1 is only passed to setSound below API 21.
       */
      public NotificationHelper(Context context) {
         this.actions = (Serializable)(new ArrayList());
         this.extenders = (Object)(new ArrayList());
         this.timeoutTask = (Object)(new ArrayList());
         this.showWhen = true;
         this.notification = new Notification();
         this.context = context;
         this.channelId = "sportPlus_notification_channel_id";
         ((Notification) this.notification).when = System.currentTimeMillis();
         ((Notification) this.notification).audioStreamType = -1;
         this.priority = 0;
         this.people = new ArrayList();
         this.autoCancel = true;

      }

      /**
       * Action numbers are 0 for the timeout and 1 to 7 for the command steps, so each field can
       * be posted to and removed from the Handler on its own.
       */
      public NotificationHelper() {
         this.channelId = NotificationHelper.class.getSimpleName();
         this.extenders = new s2_2(this);
         this.timeoutTask = new SyncTask(this, 0);
         this.title = new SyncTask(this, 1);
         this.text = new SyncTask(this, 2);
         this.contentIntent = new SyncTask(this, 3);
         this.fullScreenIntent = new SyncTask(this, 4);
         this.extras = new SyncTask(this, 5);
         this.notification = new SyncTask(this, 6);
         this.people = new SyncTask(this, 7);
      }

      /**
       * ORs the bit in or masks it out; e.g. flags 2 with 16 enabled becomes 18, and disabling 16
       * gives 2 again. build() turns bits 2, 8, 16 and 128 into builder switches.
       */
      public void setFlag(int flag, boolean enabled) {
         if (enabled) {
            ((Notification) this.notification).flags = ((Notification) this.notification).flags | flag;
         } else {
            ((Notification) this.notification).flags = ~flag & ((Notification) this.notification).flags;
         }

      }

      /**
       * Removes every pending step, the timeout included, and returns early when no context is
       * set; SyncTask's timeout calls it so no step keeps reposting itself.
       */
      public void cancelCallbacks()
      {
         Handler handler = (Handler)context;
         if(handler == null)
         {
            return;
         }
         handler.removeCallbacks((SyncTask)title);
         ((Handler) this.context).removeCallbacks((SyncTask) text);
         ((Handler) this.context).removeCallbacks((SyncTask) contentIntent);
         ((Handler) this.context).removeCallbacks((SyncTask) fullScreenIntent);
         ((Handler) this.context).removeCallbacks((SyncTask) extras);
         ((Handler) this.context).removeCallbacks((SyncTask) notification);
         ((Handler) this.context).removeCallbacks((SyncTask) people);
         ((Handler) this.context).removeCallbacks((SyncTask) timeoutTask);
      }

      // Assembles the platform notification from the stored fields.
      public Notification build() {
         ArrayList<Object> listOfNotifications = new ArrayList<>();
         // This local bundle reaches the builder only below API 24, through the setExtras call at
         // the end; API 24 and above use the field bundle.
         Bundle extras = new Bundle();
         // From API 26 the builder is tied to channelId; older builders have no channel.
         Notification.Builder notificationBuilder =  Build.VERSION.SDK_INT >= 26 ? BuilderApi26.create((Context)this.context, this.channelId) : new Notification.Builder((Context)this.context);
         // Flag bits 2, 8, 16 and 128 feed the ongoing, only-alert-once, auto-cancel and
         // full-screen high-priority arguments.
         notificationBuilder.setWhen(((Notification)this.notification).when).setSmallIcon(((Notification)this.notification).icon, ((Notification)this.notification).iconLevel).setContent(((Notification)this.notification).contentView).setTicker(((Notification)this.notification).tickerText, null).setVibrate(((Notification)this.notification).vibrate).setLights(((Notification)this.notification).ledARGB, ((Notification)this.notification).ledOnMS, ((Notification)this.notification).ledOffMS).setOngoing((((Notification)this.notification).flags & 2) != 0).setOnlyAlertOnce((((Notification)this.notification).flags & 8) != 0).setAutoCancel((((Notification)this.notification).flags & 16) != 0).setDefaults(((Notification)this.notification).defaults).setContentTitle((CharSequence)this.title).setContentText((CharSequence)this.text).setContentInfo(null).setContentIntent((PendingIntent)this.contentIntent).setDeleteIntent(((Notification)this.notification).deleteIntent).setFullScreenIntent((PendingIntent)this.fullScreenIntent, (((Notification)this.notification).flags & 128) != 0).setNumber(0).setProgress(0, 0, false);
         if (Build.VERSION.SDK_INT < 23) {
            notificationBuilder.setLargeIcon((Bitmap)null);
         } else {
            BuilderApi23.setLargeIcon(notificationBuilder, null);
         }

         // From API 21 the sound goes through audio attributes further down, so the stream type
         // applies only on older levels.
         if (Build.VERSION.SDK_INT < 21) {
            notificationBuilder.setSound(((Notification)this.notification).sound, ((Notification)this.notification).audioStreamType);
         }

         notificationBuilder.setSubText(null).setUsesChronometer(false).setPriority(this.priority);

         Iterator actionIterator = ((ArrayList) this.actions).iterator();

         if (actionIterator.hasNext()) {
            ReplySender.accept(actionIterator.next());
            if (Build.VERSION.SDK_INT >= 20) {
               throw null;
            }
            throw null;
         }

         // Without a stored bundle the local extras start empty.
         Bundle savedExtras = (Bundle) this.extras;
         if (savedExtras != null) {
            extras.putAll(savedExtras);
         }

         notificationBuilder.setShowWhen(this.showWhen);
         // groups is the stored person list; from API 21 to 27 it is replaced by the merged list,
         // and from 28 it is used as is.
         List groups = (ArrayList) this.people;
         ArrayList inputs = (ArrayList) this.extenders;

         // Below API 21 there is no addPerson, so the merged people go into extras under
         // android.people as a String array; a null or empty merge adds no key.
         if (Build.VERSION.SDK_INT < 21) {
            ArrayList inputPeople;
            if (inputs == null) {
               inputPeople = null;
            } else {
               inputPeople = new ArrayList<>(inputs.size());
               Iterator inputIterator = inputs.iterator();
               if (inputIterator.hasNext()) {
                  ReplySender.accept(inputIterator.next());
                  throw null;
               }
            }
            List mergedPeople = SportUtils.mergeLists(inputPeople, groups);
            if (mergedPeople != null && !mergedPeople.isEmpty()) {
               extras.putStringArray("android.people", (String[]) mergedPeople.toArray(new String[mergedPeople.size()]));
            }
         }

         if (Build.VERSION.SDK_INT >= 20) {
            BuilderApi20.setLocalOnly(notificationBuilder, false);
            BuilderApi20.setGroup(notificationBuilder, null);
            BuilderApi20.setSortKey(notificationBuilder, null);
            BuilderApi20.setGroupSummary(notificationBuilder, false);
         }

         if (Build.VERSION.SDK_INT >= 21) {
            BuilderApi21.setCategory(notificationBuilder, null);
            BuilderApi21.setColor(notificationBuilder, 0);
            BuilderApi21.setVisibility(notificationBuilder, 0);
            BuilderApi21.setPublicVersion(notificationBuilder, null);
            BuilderApi21.setSound(notificationBuilder, ((Notification)this.notification).sound, ((Notification)this.notification).audioAttributes);
            if (Build.VERSION.SDK_INT < 28) {
               ArrayList inputPeople;
               if (inputs == null) {
                  inputPeople = null;
               } else {
                  inputPeople = new ArrayList<>(inputs.size());
                  Iterator inputIterator = inputs.iterator();
                  if (inputIterator.hasNext()) {
                     ReplySender.accept(inputIterator.next());
                     throw null;
                  }
               }

               groups = SportUtils.mergeLists(inputPeople, groups);
            }

            // Each person is added in list order; a null or empty list adds none.
            if (groups != null && !groups.isEmpty()) {
               for (String person : (List<String>) groups) {
                  BuilderApi21.addPerson(notificationBuilder, person);
               }
            }

            ArrayList invisibleActions = (ArrayList) this.timeoutTask;
            if (invisibleActions.size() > 0) {
               if (this.extras == null) {
                  this.extras = new Bundle();
               }

               Bundle extrasBundle = ((Bundle)this.extras).getBundle("android.car.EXTENSIONS");
               if (extrasBundle == null) {
                  extrasBundle = new Bundle();
               }

               Bundle extensionsBundle = new Bundle(extrasBundle);
               Bundle invisibleActionsBundle = new Bundle();

               if (invisibleActions.size() > 0) {
                  Integer.toString(0);
                  ReplySender.accept(invisibleActions.get(0));
                  new Bundle();
                  throw null;
               }

               extrasBundle.putBundle("invisible_actions", invisibleActionsBundle);
               extensionsBundle.putBundle("invisible_actions", invisibleActionsBundle);
               if (this.extras == null) {
                  this.extras = new Bundle();
               }

               ((Bundle)this.extras).putBundle("android.car.EXTENSIONS", extrasBundle);
               extras.putBundle("android.car.EXTENSIONS", extensionsBundle);
            }
         }

         // From API 24 the builder takes the field bundle directly, so anything put only into the
         // local extras bundle is not passed on at these levels.
         if (Build.VERSION.SDK_INT >= 24) {
            notificationBuilder.setExtras((Bundle)this.extras);
            BuilderApi24.setRemoteInputHistory(notificationBuilder, null);
         }

         // When channelId is non-empty, sound, defaults, lights and vibration are cleared because
         // the channel settings govern alerts from API 26, so the template's values have no effect
         // there.
         if (Build.VERSION.SDK_INT >= 26) {
            BuilderApi26.setGroupAlertBehavior(notificationBuilder, 0);
            BuilderApi26.setShortcutId(notificationBuilder, null);
            BuilderApi26.setLocusId(notificationBuilder, null);
            BuilderApi26.setTimeoutAfter(notificationBuilder, 0L);
            BuilderApi26.setBadgeIconType(notificationBuilder, 0);
            if (!TextUtils.isEmpty(this.channelId)) {
               notificationBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
         }

         if (Build.VERSION.SDK_INT >= 28) {
            Iterator extenderIterator = inputs.iterator();

            if (extenderIterator.hasNext()) {
               ReplySender.accept(extenderIterator.next());
               throw null;
            }
         }

         if (Build.VERSION.SDK_INT >= 29) {
            // autoCancel feeds the system contextual actions switch here; the auto-cancel
            // behaviour itself comes from flag bit 16 above.
            BuilderApi29.setAllowSystemGeneratedContextualActions(notificationBuilder, autoCancel);
            BuilderApi29.setBubbleMetadata(notificationBuilder, null);
         }

         if (Build.VERSION.SDK_INT < 26) {
            if (Build.VERSION.SDK_INT < 24) {
               if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT < 20) {
                  SparseArray actionsBundle = null;
                  int size = listOfNotifications.size();

                  for(int i = 0; i < size; ++i) {
                     Bundle actionBundle = (Bundle)listOfNotifications.get(i);
                     if (actionBundle != null) {
                        if (actionsBundle == null) {
                           actionsBundle = new SparseArray();
                        }

                        actionsBundle.put(i, actionBundle);
                     }
                  }

                  if (actionsBundle != null) {
                     extras.putSparseParcelableArray("android.support.actionExtras", actionsBundle);
                  }
               }
               notificationBuilder.setExtras(extras);
            }
         }

         return notificationBuilder.build();
      }

      /**
       * Removes only the timeout task, posts event 1005 and clears ResponseHandler's
       * syncController; any step task still posted keeps running until it is removed elsewhere.
       */
      public static void finishBinding(NotificationHelper helper) {
         ((Handler) helper.context).removeCallbacks((SyncTask)helper.timeoutTask);
         org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1005));
         ResponseHandler.getInstance().syncController = null;
         // With showWhen false, a later action 2 give-up reconnects instead of posting event 1006.
         helper.showWhen = false;
         helper.autoCancel = true;
      }

      // Joins the five parts and stores them under the key for the given record type.
      public static void saveRecord(String[] parts, int type) {
         // Needs at least five parts; e.g. {"22","00","07","30","1"} becomes "22-00:07-30:1".
         StringBuilder builder = new StringBuilder();
         builder.append(parts[0]).append('-').append(parts[1]).append(':').append(parts[2]).append('-').append(parts[3]).append(':').append(parts[4]);
         String record = builder.toString();
         // Only type 0 also posts event 1007; any type other than 0, 1 or 2 builds the string and
         // stores nothing.
         switch(type) {
            case 0:
               ProfileInstallerCallback.getInstance().getClass();
               ProfileInstallerCallback.store.putString("sleep_time", record);
               org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(1007));
               break;
            case 1:
               ProfileInstallerCallback.getInstance().getClass();
               ProfileInstallerCallback.store.putString("heart_rate", record);
               break;
            case 2:
               ProfileInstallerCallback.getInstance().getClass();
               ProfileInstallerCallback.store.putString("outsit_time", record);
         }

      }
   }
