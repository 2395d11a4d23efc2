package com.module.premiumhelper.util

/**
 * Lets an action run at most once per capping window, counted from the last update().
 */
class TimeCapping private constructor(private val cappingMillis: Long, private var lastMillis: Long) {

    /** Runs action when the window since the last update() has passed, else onCapped. */
    fun execute(action: () -> Unit, onCapped: () -> Unit) {
        if (System.currentTimeMillis() - lastMillis >= cappingMillis) action() else onCapped()
    }

    fun runWhenReady(action: () -> Unit) = execute(action) {}

    fun update() {
        lastMillis = System.currentTimeMillis()
    }

    fun reset() {
        lastMillis = 0L
    }

    companion object {
        /** With startCapped, the first window starts now instead of at lastTimestamp. */
        fun createTimeCapping(seconds: Long, lastTimestamp: Long = 0L, startCapped: Boolean = false) =
            TimeCapping(seconds * 1000, if (startCapped) System.currentTimeMillis() else lastTimestamp)
    }
}
