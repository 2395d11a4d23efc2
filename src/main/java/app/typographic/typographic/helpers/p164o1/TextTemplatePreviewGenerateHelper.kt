/*
 * Produces a PNG preview for a text design generator and keeps it in the preview directory. An
 * existing file is returned without rendering.
 */
package app.typographic.typographic.helpers.p164o1

import android.graphics.Bitmap
import android.graphics.Color

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.p196c.p201w.GetBitmapByTextGeneratorLayoutUseCase
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.text_helper.text_util.p184c.TextDesignGeneratorsFactory
import app.typographic.typographic.text_helper.text_util.render.RenderColor
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.utils.BitmapLoader

import com.base.utils.ResourceUtils

import java.io.File

object TextTemplatePreviewGenerateHelper {

  /**
   * The use case is built on the first preview request and shared afterwards.
   */
  private val generatorUseCase: Lazy<GetBitmapByTextGeneratorLayoutUseCase> =
    lazy(::GetBitmapByTextGeneratorLayoutUseCase)

  private fun getGeneratorUseCase(): GetBitmapByTextGeneratorLayoutUseCase {
    return generatorUseCase.value
  }

  fun generatePreview(type: TextDesignGenerators): File {
    val parentPath = LocalFileManager.textTemplatePreviewDir
    // The name includes the factory version, so a version change renders a new file; older files
    // are left in place.
    val file = File(parentPath, type.name + "_v" + TextDesignGeneratorsFactory.version)
    if (file.exists()) {
      return file
    }
    // Fixed text, seed, white colour, no inversion and zero line spacing give the same preview on
    // every run; blockingGet blocks the caller.
    val bitmap = getGeneratorUseCase().createThumbnail(
        ResourceUtils.getStringResource(R.string.double_tap_edit),
        7L,
        RenderColor.SolidColor(Color.WHITE),
        type,
        false,
        0f
    ).blockingGet()

    // A null thumbnail throws here, so no file is written.
    BitmapLoader.instance.saveBitmap(file, bitmap!!, Bitmap.CompressFormat.PNG)
    return file
  }
}
