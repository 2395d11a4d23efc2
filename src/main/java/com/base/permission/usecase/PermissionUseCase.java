/*
 * Factory for PermissionTip objects, plus a lookup that maps a permission array to a single
 * string.
 */
package com.base.permission.usecase;

import com.base.permission.tippermisssion.PermissionTip;

public interface PermissionUseCase {

    PermissionTip createTipPermission(String permission);

    String hasTipPermission(String[] permissions);
}
