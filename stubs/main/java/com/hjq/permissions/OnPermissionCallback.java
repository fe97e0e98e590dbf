package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for com.hjq.permissions.OnPermissionCallback (see XXPermissions): the outcome of a
 * permission request.
 */
public interface OnPermissionCallback {

    /** granted: the permissions granted; all: whether every asked permission was granted. */
    default void onGranted(List<String> granted, boolean all) {}

    /** denied: the permissions refused; never: whether one was refused for good ("don't ask again"). */
    default void onDenied(List<String> denied, boolean never) {}
}
