package androidx.appcompat.widget;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class i1_2 {

    /**
     * MControlService on API 34+: into the foreground with the status notification (id 101) as a
     * connected-device service.
     */
    public static void r(android.app.Service service, android.app.Notification notification) {
        service.startForeground(101, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }
}
