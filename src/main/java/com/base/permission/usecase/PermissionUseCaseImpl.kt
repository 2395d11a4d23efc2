package com.base.permission.usecase

import com.base.permission.tippermisssion.PermissionAccessibility
import com.base.permission.tippermisssion.PermissionAutoStart
import com.base.permission.tippermisssion.PermissionDefault
import com.base.permission.tippermisssion.PermissionDraw
import com.base.permission.tippermisssion.PermissionState
import com.base.permission.tippermisssion.PermissionTip

class PermissionUseCaseImpl : PermissionUseCase {
    override fun createTipPermission(permission: String): PermissionTip {
        // Exact, case-sensitive match; any other key, including an empty one, gets
        // PermissionDefault.
        return when (permission) {
            "permission.accessibility" -> PermissionAccessibility()
            "permission.draw_screen" -> PermissionDraw()
            "permission.usage_stats" -> PermissionState()
            "permission.auto_start" -> PermissionAutoStart()
            else -> PermissionDefault()
        }
    }

    // The special permissions are skipped; no tip permission is ever reported, so this returns null.
    override fun hasTipPermission(list: Array<String>): String? {
        list.forEach {
            // return@forEach only skips to the next element; it never leaves hasTipPermission, so
            // the loop has no effect.
            if (it == "permission.draw_screen") return@forEach
            if (it == "permission.accessibility") return@forEach
            if (it == "permission.auto_start") return@forEach
            if (it == "permission.usage_stats") return@forEach
        }
        return null
    }
}
