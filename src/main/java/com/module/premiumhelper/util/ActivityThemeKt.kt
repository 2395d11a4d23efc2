/*
 * Returns the activity's theme resource if it implements AppThemeProvider, otherwise -1.
 */
package com.module.premiumhelper.util

import android.app.Activity

internal fun Activity.getActivityTheme() =
    (this as? AppThemeProvider)?.themeRes ?: -1
