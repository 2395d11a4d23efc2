/*
 * Holds the effect name and radius shown by the adjust-radius screen, plus the radius from the
 * last setFilter call, which is used for restoring.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i

import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel

class AdjustRadiusViewModel : BindViewModel() {

    val radiusData = ILiveData<Int>()
    val filterNameData = ILiveData<String>()

    fun setFilter(filterName: String, radius: Int) {
        filterNameData.post(filterName)
        radiusData.post(radius)
        this.radius = radius
    }

    /**
     * Changes only in setFilter, so drags posted to radiusData leave it untouched.
     */
    var radius: Int = 0
        private set
}
