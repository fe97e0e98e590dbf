/*
 * Every callback has an empty default, so an implementer overrides only the band events it
 * handles.
 */
package ble;

import java.io.Serializable;

/** Band connection events. */
public interface ConnectionListener {
    default void onConnected() {}

    default void onDisconnected() {}

    default void onReset() {}

    default void onData(int type, Serializable data) {}

    default void onError() {}
}
