// Stand-in for XXPermissions (com.hjq.permissions, a JitPack AAR not served here): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** [permissions] were granted; [all] when every asked one was. */
    void onGranted(List<String> permissions, boolean all);

    /** [permissions] were refused; [never] when Android will not ask the user again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
