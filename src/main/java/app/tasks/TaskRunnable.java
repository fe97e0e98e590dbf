/*
 * Bundles many small, unrelated actions into one Runnable: kind picks the action, and target and
 * arg carry its inputs. The actions cover bumping a disk-cache entry's access statistics, hashing
 * and recording a details string under a class-level lock, and several map-engine updates
 * (overlays, taps, traffic style, floor view, custom-style auth). They also cover typeface
 * delivery, a SyncStep callback, EventBus subscriber delivery, activity-recreation bookkeeping and
 * a reflective activity stop. Most actions cast target and arg to the types they expect, so
 * pairing a kind with the wrong objects fails with ClassCastException.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.v0_2;
import androidx.emoji2.text.k_2;

import com.amap.api.col._3l.a7;
import com.amap.api.col._3l.e2_2;
import com.amap.api.col._3l.ed;
import com.amap.api.col._3l.ef;
import com.amap.api.col._3l.g6;
import com.amap.api.col._3l.h6;
import com.amap.api.col._3l.i5;
import com.amap.api.col._3l.j4;
import com.amap.api.col._3l.l8;
import com.amap.api.col._3l.m8;
import com.amap.api.col._3l.n2_2;
import com.amap.api.col._3l.n6;
import com.amap.api.col._3l.o8;
import com.amap.api.col._3l.u1_2;
import com.amap.api.col._3l.va;
import com.amap.api.col._3l.xa;
import com.amap.api.col._3l.z_2;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.gloverlay.BaseMapOverlay;
import com.autonavi.base.ae.gmap.gloverlay.CrossVectorOverlay;
import com.autonavi.base.ae.gmap.gloverlay.GLOverlayBundle;
import com.autonavi.base.ae.gmap.gloverlay.RouteOverlayInner;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.MapConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Vector;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.cache.LruDiskCache;
import org.xutils.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import eventbus.PendingPost;

import pool.SyncStep;

import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;

public final class TaskRunnable implements Runnable {
   // selects which of the bundled tasks run() performs
   public final int kind;
   /**
    * The meaning and type of target and arg depend on kind, and run() casts them separately in
    * each case.
    */
   public final Object target;
   public final Object arg;

   /**
    * The boolean parameter is ignored.
    */
   public TaskRunnable(int kind, Object target, Object arg, boolean unusedFlag) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         // Records an access: hits grows by one and lastAccess becomes the current time. Only
         // those two columns are written, so the row's other fields stay as stored. A database
         // failure is logged, not thrown. CacheTrimTask orders its evictions by these same two
         // columns.
         DiskCacheEntity entity = (DiskCacheEntity)this.target;
         entity.setHits(entity.getHits() + 1L);
         entity.setLastAccess(System.currentTimeMillis());
         try {
            ((LruDiskCache)this.arg).cacheDb.update(entity, "hits", "lastAccess");
            return;
         } catch (Throwable e) {
            LogUtil.e(e.getMessage(), e);
            return;
         }
      case 1:
         // Holds m8's class lock for the whole action, so it runs one at a time with any other
         // code that locks m8.class.
         synchronized(m8.class) {
            try {
               byte[] detailBytes = i5.j((String)this.target);
               String algorithm = i5.o("ETUQ1");
               // digest stays null if the algorithm lookup or the hashing throws, with the error
               // reported through g6.a. digestHex is likewise null whenever the conversion throws.
               byte[] digest = null;

               try {
                  MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                  messageDigest.update(detailBytes);
                  digest = messageDigest.digest();
               } catch (Throwable e) {
                  g6.a(e, "MD5", "gmb");
               }

               String digestHex;
               try {
                  digestHex = i5.t(digest);
               } catch (Throwable e) {
                  g6.a(e, "ut", "h2s");
                  digestHex = null;
               }

               l8 config = o8.c();
               Context context = (Context)this.arg;
               // static read; the value itself is not used
               Vector vector = h6.b;
               o8.m(context, config, "j", 50, 102400, "10");
               // A default a7 chain is installed only when config.e is unset, so a value already
               // present is kept.
               if (config.e == null) {
                  config.e = new a7(new a7(new a7(3), 4), 2);
               }

               // Builds a fragment with a leading space and no braces: a timestamp formatted as
               // yyyyMMdd HH:mm:ss, followed by target inserted verbatim as the details value.
               // target therefore must already be valid JSON for the result to be well formed. The
               // bytes from i5.j go to m8.c together with digestHex.
               StringBuilder json = new StringBuilder(" \"timestamp\":\"");
               json.append(i5.b(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss"));
               json.append("\",\"details\":");
               json.append((String)this.target);
               m8.c(digestHex, i5.j(json.toString()), config);
            } catch (Throwable e) {
               n6.v(e, "mam", "ap");
            }

            return;
         }
      case 2:
         xa indoorMap = (xa)this.arg;
         // Runs only while the p flag is false. It reapplies the stored building t and then calls
         // setVisibility(8) on target, even when the reapply threw.
         if (!indoorMap.p) {
            try {
               z_2 building = indoorMap.t;
               if (building != null) {
                  indoorMap.setIndoorBuildingInfo(building);
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            ((ed)this.target).setVisibility(8);
         }

         return;
      case 3:
         try {
            xa trafficMap = (xa)this.arg;
            byte[] styleData = (byte[])this.target;
            // Passes the raw style bytes to the engine along with the map's n value. Any failure,
            // including a null engine, is printed and swallowed.
            trafficMap.W.setTrafficStyleWithTextureData(trafficMap.n, styleData);
            return;
         } catch (Throwable e) {
            e.printStackTrace();
            return;
         }
      case 4:
         xa crossMap = (xa)this.arg;
         GLMapEngine crossEngine = crossMap.W;
         // The overlay is added only when both the engine and the bundle for n exist; otherwise it
         // is dropped without any report.
         if (crossEngine != null) {
            GLOverlayBundle bundle = crossEngine.getOverlayBundle(crossMap.n);
            if (bundle != null) {
               bundle.addOverlay((CrossVectorOverlay)this.target);
            }
         }

         return;
      case 5:
         xa routeMap = (xa)this.arg;
         GLMapEngine routeEngine = routeMap.W;
         // Uses the same guard as the cross overlay case: no engine or no bundle means the route
         // overlay is not added.
         if (routeEngine != null) {
            GLOverlayBundle bundle = routeEngine.getOverlayBundle(routeMap.n);
            if (bundle != null) {
               bundle.addOverlay((RouteOverlayInner)this.target);
            }
         }

         return;
      case 6:
         xa overlayMap = (xa)this.arg;
         overlayMap.W.getOverlayBundle(overlayMap.n).removeOverlay((BaseMapOverlay)this.target);
         return;
      case 7:
         MotionEvent event = (MotionEvent)this.target;

         try {
            ((xa)this.arg).W.addGestureSingleTapMessage(event.getX(), event.getY());
            return;
         } catch (Throwable e) {
            e.printStackTrace();
            return;
         }
      case 8:
         va floorSource = (va)this.arg;
         ef floorView = (ef)this.target;

         try {
            floorView.b(floorSource.a.t.floor_names);
            String activeFloor = floorSource.a.t.activeFloorName;
            // The position is mirrored against the list size and offset by j. Example: 5 floors, j
            // = 2, active floor at position 1 gives index = 5 - 2 - 1 - 1 = 1 and l = 3. An active
            // name missing from the list makes indexOf return -1, so index = 5 - 2 - 1 + 1 = 3.
            if (floorView.d != null && floorView.d.size() != 0) {
               int index = floorView.d.indexOf(activeFloor);
               index = floorView.d.size() - floorView.j - 1 - index;
               floorView.l = floorView.j + index;
               floorView.post(new k_2(floorView, index));
            }

            boolean hidden;
            // Visibility is set to 0 only when it is currently something else.
            if (floorView.getVisibility() != 0) {
               hidden = true;
            } else {
               hidden = false;
            }

            if (hidden) {
               floorView.setVisibility(0);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
         return;
      case 9:
         IAMapDelegate delegate = (IAMapDelegate)this.target;
         // Returns without changes when there is no delegate or no config.
         if (delegate == null) {
            return;
         }

         if (delegate.getMapConfig() == null) {
            return;
         }

         MapConfig mapConfig = delegate.getMapConfig();
         // Turns off the pro-function auth flag. If the config still reports pro-function use, the
         // custom-style enable state is reapplied and the style reloaded. Then e2_2.a receives the
         // fixed message and the context held by u1_2's weak reference, or null when the reference
         // or its referent is gone.
         mapConfig.setProFunctionAuthEnable(false);
         if (mapConfig.isUseProFunction()) {
            delegate.setMapCustomEnable(mapConfig.isCustomStyleEnable(), true);
            delegate.reloadMapCustomStyle();
            WeakReference contextRef = (WeakReference)((u1_2)this.arg).g;
            String msg = "鉴权失败，当前key没有自定义纹理的使用权限，自定义纹理相关内容，将不会呈现！";
            Context ctx;
            if (contextRef != null) {
               ctx = (Context)contextRef.get();
            } else {
               ctx = null;
            }

            e2_2.a(ctx, msg);
         }
         return;
      case 10:
         v0_2 typefaceTarget = (v0_2)((j4)this.target).a;
         // The typeface is delivered only if j4's a field is set.
         if (typefaceTarget != null) {
            typefaceTarget.c((Typeface)this.arg);
         }
         return;
      case 11:
        ((SyncStep)this.target).accept(this.arg);
        return;
      case 12:
        // h() supplies the post. A null post throws IllegalStateException instead of invoking the
        // subscriber.
        PendingPost pendingPost = ((n2_2)this.target).h();
        if (pendingPost == null) {
           throw new IllegalStateException("No pending post available");
        }
        ((EventBus)this.arg).invokeSubscriber(pendingPost);
        return;
      case 13:
         ((LifecycleCheckCallbacks)this.target).currentlyRecreatingActivity = this.arg;
         return;
      case 14:
         ((Application)this.target).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks)this.arg);
         return;
      default:
         RuntimeException failure;
         try {
            // Prefers the three-parameter method, which takes a reason string, and falls back to
            // the two-parameter form only when the first is null. target is passed as the
            // invocation receiver and arg as the token.
            Method stopWithReason = ActivityRecreator.performStopActivity3Params;
            Object token = this.arg;
            Object activityThread = this.target;
            if (stopWithReason != null) {
               stopWithReason.invoke(activityThread, token, false, "AppCompat recreation");
            } else {
               ActivityRecreator.performStopActivity2Params.invoke(activityThread, token, false);
            }

            return;
         } catch (RuntimeException e) {
            failure = e;
         } catch (Throwable e) {
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
            return;
         }

         // Only a plain RuntimeException whose message starts with "Unable to stop" is rethrown.
         // Subclasses, other messages and a null message are swallowed.
         if (failure.getClass() != RuntimeException.class) {
            return;
         }

         if (failure.getMessage() != null) {
            if (!failure.getMessage().startsWith("Unable to stop")) {
               return;
            }

            throw failure;
         }

         return;
      }

   }

   /**
    * Sets the same three fields as the first constructor, taking the arguments in a different
    * order with arg first.
    */
   public TaskRunnable(Object arg, int kind, Object target) {
      this.kind = kind;
      this.arg = arg;
      this.target = target;
   }

   /**
    * Builds the EventBus delivery task: kind 12, with a new n2_2 as target. run() calls that
    * object's h() to get the pending post.
    */
   public TaskRunnable(EventBus eventBus) {
      this.kind = 12;
      this.arg = eventBus;
      this.target = new n2_2((char)0);
   }
}
