/*
 * Builds a ChangeImagesCollageUseCase from the previous and new image lists, deferred inside a
 * Single. Each new image is first copied into a collage file through
 * PrepareCollageImageFileUseCase. The copies are then loaded as piece data and wrapped as one
 * CollagePiece per path. A layout is fetched only when the image count differs. Otherwise the
 * layout-less variant is returned, so the caller keeps its current layout.
 */
package app.typographic.typographic.ui.collage.p223w0

import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.ui.collage.state.CollagePiece2 as CollagePiece

import io.reactivex.Single

class ChangeImagesCollageUseCaseFactory(
    private val prepareCollageImageFileUseCase: PrepareCollageImageFileUseCase,
    private val getImagesBitmapUseCase: GetPieceDataUseCase
) {

    fun prepareChangeImages(
        prevImages: List<String>,
        newImages: List<String>
    ): Single<ChangeImagesCollageUseCase> {
        return Single.fromCallable {
            createChangeUseCase(prevImages, newImages)
        }
    }

    private fun createChangeUseCase(
        prevImages: List<String>,
        newImages: List<String>
    ): ChangeImagesCollageUseCase {

        //if count was change then choose default layout
        return if (prevImages.size != newImages.size) {
            buildChangeUseCaseWithLayout(newImages)
        }
        //source should be preserved
        else {
            buildChangeUseCaseWithoutLayout(newImages)
        }
    }

    private fun buildChangeUseCaseWithLayout(images: List<String>): ChangeImagesCollageUseCase {
        // This and every other blockingGet below runs on whatever thread subscribes to the Single
        // from prepareChangeImages, so that thread must be allowed to block.
        val layout = CommonUIDataHelper.getCollageLayout(images.size).blockingGet()
        val imagesPath = images.map {
            prepareCollageImageFileUseCase.prepareImageFile(it).blockingGet()
        }
        val data = getImagesBitmapUseCase.getPieceData(imagesPath).blockingGet()
        // Pieces come from data.paths, which PieceDataUseCase fills with the prepared copies
        // rather than the caller's original paths.
        val pieces = data.paths.map {
            CollagePiece(it)
        }

        return ChangeImagesCollageUseCase.ChangeImagesWithLayout(layout, data, pieces)
    }

    private fun buildChangeUseCaseWithoutLayout(images: List<String>): ChangeImagesCollageUseCase {
        val imagesPath = images.map {
            prepareCollageImageFileUseCase.prepareImageFile(it).blockingGet()
        }
        val data = getImagesBitmapUseCase.getPieceData(imagesPath).blockingGet()
        val pieces = data.paths.map {
            CollagePiece(it)
        }
        return ChangeImagesCollageUseCase.ChangeImagesWithoutLayout(data, pieces)
    }
}
