// Stand-in for the aliya permission library's PermissionCallback (com.aliya.permission, not served).
package com.aliya.permission;

import java.util.List;

public interface PermissionCallback {
    /** All permissions held; isAlready is true when they were held before asking. */
    void onGranted(boolean isAlready);

    /** Some were refused; neverAskPermissions lists those the system will no longer ask for. */
    void onDenied(List<String> deniedPermissions, List<String> neverAskPermissions);
}
