/*
 * Lists the image files in the shape_cutout asset folder as asset URIs. It serves them to the base
 * asset retriever through a deferred Single.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.AssetsFile
import app.typographic.typographic.repo.data.dataretriever.BaseAssetDataRetriever
import app.typographic.typographic.utils.AssetsUtils
import io.reactivex.Single

object ShapeCutOutRepository : BaseAssetDataRetriever<List<AssetsFile>>() {
    override fun getLocal(): Single<List<AssetsFile>> {
        return Single.fromCallable {
            listShapeCutOuts()
        }
    }

    @JvmStatic fun listShapeCutOuts(): List<AssetsFile> {
        return AssetsUtils
                .listAssets("shape_cutout")
                .map {
                    AssetsFile(assetFilePath = "file:///android_asset/shape_cutout/$it")
                }
    }
}
