/*
 * Decides whether the fragment now shown can edit a selected sticker or whether a different editor
 * fragment must be opened. Each sticker interface is paired with an interface the current fragment
 * must implement; a mismatch yields InValid carrying a provider for the matching editor, while a
 * match or an unrecognised sticker kind yields NoFeatureResult. The branches are tested in order,
 * so a sticker implementing several of these interfaces is handled by the first that matches.
 */
package app.typographic.typographic.helpers.p162m1

import androidx.fragment.app.Fragment

import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.ui.creator.feature.EditorHost
import app.typographic.typographic.ui.creator.feature.EditorListener
import app.typographic.typographic.ui.creator.feature.EditorMarker
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.p240u1.p242b0.HandDrawEditorFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment
import app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment

import p382f.p448g.p449a.p452j.Sticker

object FeatureFragmentHelper {

  // Returns a provider for the editor fragment when the current fragment cannot edit the sticker
  fun resolveFeatureFragment(fragment: Fragment, sticker: Sticker): FeatureResult {
    return when (sticker) {
      is ITextSticker -> {
        if (fragment !is EditorObserver) {
          FeatureResult.InValid(TextEditorFragment.provider())
        } else {
          FeatureResult.NoFeatureResult
        }
      }
      is IBitmapSticker -> {
        // Bitmap stickers need a FeatureConst fragment, and even then an EditorMarker fragment is
        // rejected when the sticker has no colour filter; for example, isUseColorFilter false with
        // an EditorMarker fragment opens the bitmap editor, while true with the same fragment
        // keeps it.
        if (fragment !is FeatureConst || (!sticker.state.isUseColorFilter && fragment is EditorMarker)) {
          FeatureResult.InValid(BitmapEditorFragment.provider())
        } else {
          FeatureResult.NoFeatureResult
        }
      }
      is IHandDrawSticker -> {
        if (fragment !is EditorListener) {
          FeatureResult.InValid(HandDrawEditorFragment.createProvider())
        } else {
          FeatureResult.NoFeatureResult
        }
      }
      is ITextTemplateSticker -> {
        if (fragment !is EditorHost) {
          FeatureResult.InValid(TextTemplateEditorFragment.getProvider())
        } else {
          FeatureResult.NoFeatureResult
        }
      }
      else -> {
        FeatureResult.NoFeatureResult
      }
    }
  }

  /**
   * InValid holds the provider of the editor to switch to; NoFeatureResult means the current
   * fragment stays.
   */
  sealed class FeatureResult {
    data class InValid(val fragmentProvider: FragmentProvider) : FeatureResult()
    object NoFeatureResult : FeatureResult()
  }
}
