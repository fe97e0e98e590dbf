package com.amap.api.col._3l;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public abstract class v4 extends android.content.BroadcastReceiver {
    // Receiver of the status notification (see notification.NotificationHelper.receiverHolder);
    // nothing in this version creates one.
}
