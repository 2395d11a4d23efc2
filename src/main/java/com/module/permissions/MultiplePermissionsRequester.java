/*
 * Supplies the base requester with its launcher, whose input is a String array, through the
 * generic getActivityLauncher hook.
 */
package com.module.permissions;

import androidx.activity.result.ActivityResultLauncher;

public final class MultiplePermissionsRequester extends BasePermissionRequester {

    private ActivityResultLauncher<String[]> launcher;

    @Override
    protected ActivityResultLauncher<?> getActivityLauncher() {
        return launcher;
    }

}
