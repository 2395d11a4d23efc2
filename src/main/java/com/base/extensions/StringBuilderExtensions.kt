/*
 * Rewrites a StringBuilder's contents in place, keeping the same instance.
 */
package com.base.extensions

fun StringBuilder.clear() {
    this.setLength(0)
}

fun StringBuilder.newString(string: String) {
    clear()
    append(string)
}

/**
 * Replaces every literal occurrence, not a regex match.
 */
fun StringBuilder.replace(matcher: String, replace: String) {
    newString(toString().replace(matcher, replace))
}
