package com.module.premiumhelper.util

/**
 * TimeCapping for suspending work: the block runs at most once per capping window, counted from
 * the last update().
 */
class TimeCappingSuspendable private constructor(private val cappingMillis: Long, private var lastMillis: Long) {

    suspend fun runWithCapping(block: suspend () -> Unit) {
        if (System.currentTimeMillis() - lastMillis >= cappingMillis) block()
    }

    fun update() {
        lastMillis = System.currentTimeMillis()
    }

    companion object {
        fun create(seconds: Long, lastTimestamp: Long, startCapped: Boolean) =
            TimeCappingSuspendable(seconds * 1000, if (startCapped) System.currentTimeMillis() else lastTimestamp)
    }
}
