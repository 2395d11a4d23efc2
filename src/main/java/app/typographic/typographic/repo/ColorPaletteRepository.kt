/*
 * Keeps two sets of palettes: the user's own, stored as a JSON list under the preference key
 * "saveCustomColorPalette", and the bundled packs parsed from the asset json/colorPalette.json.
 * Both sets are held in in-memory lists, and callers receive those lists directly.
 * getCustomPalettes refreshes the custom list from the stored JSON. addCustomPalette and
 * removeCustomPalette change that list and then write all of it back, so load the list before
 * calling either, or the save holds only what is in memory. Saving and removing happen only when
 * the returned Completable is subscribed.
 */
package app.typographic.typographic.repo

import androidx.core.content.edit
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.data.ColorPalettePack
import app.typographic.typographic.utils.FileUtils

import com.base.extensions.addNeedClear
import com.base.helper.gson.GsonHelper
import com.base.helper.pref.SharePreferencesHelper
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable

object ColorPaletteRepository {
    /**
     * Returns the object itself, so callers that use instance and callers that use the object name
     * reach the same state.
     */
    val instance: ColorPaletteRepository get() = this

    private val customPalettes = ArrayList<ColorPalette>()
    private val palettePacks = ArrayList<ColorPalettePack>()

    /**
     * Counts only the in-memory list, which is filled by reading getCustomPalettes or by
     * adding, so it can lag behind what is stored.
     */
    fun getCustomPaletteCount() = customPalettes.size

    // Reloads the saved palettes from preferences, replacing the cached ones
    fun getCustomPalettes(): List<ColorPalette> {
            val prefUserDataCustomPalettesStr =
                SharePreferencesHelper.pref.getString("saveCustomColorPalette", "[]") ?: ""
            // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
            // ColorPalette objects rather than bare maps.
            val typeToken = object :
                TypeToken<List<ColorPalette>>() {

            }
            val palettes = GsonHelper.fromJsonList<List<ColorPalette>>(
                prefUserDataCustomPalettesStr,
                typeToken.type
            )
            customPalettes.addNeedClear(palettes)
            return customPalettes
        }

    fun getPalettePacks(): List<ColorPalettePack> {
            // Packs are parsed only while the list is empty, so after the first read that yields
            // packs the asset is not read again.
            if (palettePacks.isEmpty()) {
                val colorPaletteJson = FileUtils.readAssetText("json/colorPalette.json")
                val type = object :
                    TypeToken<Collection<ColorPalettePack>>() {

                }
                val temp = GsonHelper.fromJsonList<Collection<ColorPalettePack>>(
                    colorPaletteJson,
                    type.type
                )
                palettePacks.addAll(temp)
            }
            return palettePacks
        }

    fun addCustomPalette(data: ColorPalette): Completable {
        return Completable.fromAction {
            customPalettes.add(data)
            // The whole list is rewritten under the same key that getCustomPalettes reads.
            val details = GsonHelper.toJson(customPalettes)
            SharePreferencesHelper.pref.edit {
                putString(
                    "saveCustomColorPalette",
                    details.toString()
                )
            }
        }
    }

    // Palettes are matched by their colors, not by identity
    fun removeCustomPalette(item: ColorPalette): Completable {
        return Completable.fromAction {
            val index = customPalettes.indexOfFirst {
                // Only the first palette with the same color text is removed, so if two palettes
                // are equal one remains; with no match nothing is saved.
                it.colors.toString() == item.colors.toString()
            }
            if (index != -1) {
                customPalettes.removeAt(index)
                val details = GsonHelper.toJson(customPalettes)
                SharePreferencesHelper.pref.edit {
                    putString(
                        "saveCustomColorPalette",
                        details.toString()
                    )
                }
            }
        }
    }
}
