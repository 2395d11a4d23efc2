/*
 * Turns the background picked for a new project into the StateBackground the editor starts from,
 * with the work deferred until the Observable is subscribed. An image is copied into the file
 * LocalFileManager provides for the edit background, and the state points at that file. A color is
 * carried over, and transparent becomes a color background with value 0. An unreadable path or a
 * failed copy ends the Observable with an error instead of producing a state.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackground
import app.typographic.typographic.utils.FileUtils
import io.reactivex.Observable
import java.io.InputStream

/**
 * observe and prepare background file for edit: an image background is copied to the default edit background file name.
 */
class PrepareBackgroundFileForEditUseCase private constructor() {
    fun observeBackgroundFile(backgroundType: CreatorBackgroundType): Observable<StateBackground> {
        return Observable.fromCallable { prepareBackgroundFile(backgroundType) }
    }

    companion object {
        @JvmField
        val instance: PrepareBackgroundFileForEditUseCase = PrepareBackgroundFileForEditUseCase()
        private fun prepareBackgroundFile(editBackgroundType: CreatorBackgroundType): StateBackground? {
            // The when is the return value, so it must cover every CreatorBackgroundType subtype;
            // adding a subtype needs a branch here.
            return when (editBackgroundType) {
                is CreatorBackgroundType.Image -> {
                    val imageFilePath = editBackgroundType.path
                    // An image path that cannot be opened is logged and fails with an error; no file
                    // is written.
                    val inputStream: InputStream? = FileUtils.openStream(imageFilePath)
                    if (inputStream != null) {
                        val backgroundFile = LocalFileManager.newEditBackgroundFile()
                        // If the chosen image already is the edit background file, the opened
                        // stream is just closed and the file is used in place without copying.
                        if (imageFilePath == backgroundFile.absolutePath) inputStream.close()

                        if (imageFilePath != backgroundFile.absolutePath) /* the source may already be the edit background file */ if (!FileUtils.copyStreamToFile(inputStream, backgroundFile)) throw IllegalStateException("Can not copy file")

                        ImageBackground(backgroundFile.absolutePath)
                    } else {
                        try {
                            throw Exception("Could not get stream for path $imageFilePath")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        throw IllegalStateException("Could not get stream for path $imageFilePath")
                    }
                }

                is CreatorBackgroundType.Color -> {
                    ColorBackground(editBackgroundType.color)
                }

                is CreatorBackgroundType.Transparent -> {
                    ColorBackground(0)
                }
            }
        }
    }
}
