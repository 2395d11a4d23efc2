/*
 * Checks that an ILiveEvent delivers a posted value to the observer registered at the time, and
 * does not replay it to an observer added later on the same owner.
 */
package com.base.livedata

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.base.BaseTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApp::class)
class ILiveEventTest {

    @Test
    fun anEventIsDeliveredOnceAndNotReplayedToLaterObservers() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val event = ILiveEvent<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()

        event.observe(owner) { first.add(it) }
        event.post("saved")
        // Draining here delivers the post before the second observer exists, so any later delivery
        // would be a replay.
        shadowOf(Looper.getMainLooper()).idle()
        // e.g. a screen observing again after rotation
        event.observe(owner) { later.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("saved"), first)
        assertEquals(emptyList<String>(), later)
    }
}
