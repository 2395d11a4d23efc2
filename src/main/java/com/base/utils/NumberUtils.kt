package com.base.utils

object NumberUtils {
    /**
     * The whole number in text, or default when text is not one (empty, too large, not a number).
     */
    @JvmStatic
    fun toIntNotNull(text: String?, default: Int): Int = text?.trim()?.toIntOrNull() ?: default
}
