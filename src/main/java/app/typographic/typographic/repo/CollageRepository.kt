package app.typographic.typographic.repo

import com.base.BaseApp
import io.reactivex.Single
import p382f.p389c.p390b.LayoutsCreator
import p382f.p389c.p391c.CollageLayout

object CollageRepository {

    /**
     * The layouts for count photos, read from assets/json/collage_<count>.json. Each call builds
     * new layout objects, since views and previews set their bounds.
     */
    fun getCollageLayouts(count: Int): Single<List<CollageLayout>> {
        return Single.fromCallable {
            LayoutsCreator.createLayouts(BaseApp.instance, count)
        }
    }
}
