/*
 * Maps permission keys to tip objects and finds the first key in a list that needs special
 * handling. Four keys get their own PermissionTip. Any other key, including ordinary runtime
 * permission names, gets PermissionDefault, which reports itself granted. The keys here must match
 * the strings each tip returns from getPermission.
 */
package com.base.permission.usecase

import com.base.permission.tippermisssion.PermissionAccessibility
import com.base.permission.tippermisssion.PermissionAutoStart
import com.base.permission.tippermisssion.PermissionDefault
import com.base.permission.tippermisssion.PermissionDraw
import com.base.permission.tippermisssion.PermissionState
import com.base.permission.tippermisssion.PermissionTip

class PermissionUseCaseImpl : PermissionUseCase {
    override fun createTipPermission(permission: String): PermissionTip {
        // For example, "permission.usage_stats" yields PermissionState, while
        // "android.permission.CAMERA" yields PermissionDefault.
        return when (permission) {
            "permission.accessibility" -> PermissionAccessibility()
            "permission.draw_screen" -> PermissionDraw()
            "permission.usage_stats" -> PermissionState()
            "permission.auto_start" -> PermissionAutoStart()
            else -> PermissionDefault()
        }
    }

    // Returns the first special permission in the list, or null if there is none.
    override fun hasTipPermission(list: Array<String>): String? {
        // The list's order decides the result, not the order of the checks: for [usage_stats,
        // draw_screen] this returns usage_stats.
        list.forEach {
            // A match leaves hasTipPermission with that permission.
            if (it == "permission.draw_screen") return it
            if (it == "permission.accessibility") return it
            if (it == "permission.auto_start") return it
            if (it == "permission.usage_stats") return it
        }
        // Reached on an empty list or when only ordinary permissions are present.
        return null
    }
}
