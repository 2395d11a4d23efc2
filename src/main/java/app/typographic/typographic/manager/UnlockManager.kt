/*
 * Records unlocks of frames, layers and stickers as millisecond timestamps under prefixed
 * preference keys, and answers availability for frames, layers, stickers and text templates. Text
 * templates with index below 5 and stickers with index below 35 are available regardless of any
 * stored unlock. Each unlock* call must be paired with the matching is*Unlocked through the same
 * key builder for its kind.
 */
package app.typographic.typographic.manager

import app.typographic.typographic.utils.PremiumHelperUtils
import com.base.helper.pref.SharePreferencesHelper
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanBePrivate")
object UnlockManager {
    /**
     * Returns the object itself.
     */
    val MANAGER: UnlockManager get() = this

    fun unlockFrame(
        id: String
    ) {
        val key = uFrame(id)
        val value = System.currentTimeMillis()
        unlock(
            key,
            value
        )
    }

    /**
     * The timestamp is stored as a string rather than a long, and apply writes asynchronously
     * without reporting errors.
     */
    private fun unlock(
        key: String,
        value: Long
    ) {
        val editor = SharePreferencesHelper.getPref().edit()
        editor.putString(
            key,
            value.toString()
        )
        editor.apply()
    }

    fun isFrameUnlocked(
        id: String
    ): Boolean {
        val key = uFrame(id)
        val value = frameDurationMillis
        return isUnlocked(
            key,
            value
        )
    }

    // Unlock state depends only on the premium status; key and duration are not consulted
    private fun isUnlocked(
        key: String,
        value: Long
    ): Boolean {
        return PremiumHelperUtils.isPremium()
    }

    fun unlockLayer(
        id: String
    ) {
        val key = uLayer(id)
        val value = System.currentTimeMillis()
        unlock(
            key,
            value
        )
    }

    fun isLayerUnlocked(
        id: String
    ): Boolean {
        val key = uLayer(id)
        val value = layerDurationMillis
        return isUnlocked(
            key,
            value
        )
    }

    fun isTextTemplateUnlocked(
        index: Int
    ): Boolean {
        // The index check short-circuits: index 4 returns true at once, while index 5 falls
        // through to the single shared template key, which has no id.
        return index < 5 || isUnlocked(uTextTemplate(), textTemplateDurationMillis)
    }

    fun isStickerAvailable(
        id: String,
        index: Int
    ): Boolean {
        // The unlock check runs first, and the index rule then makes, for example, index 34
        // available and index 35 dependent on that check.
        return isStickerUnlocked(
            id
        ) || index < 35
    }

    fun isStickerUnlocked(
        id: String
    ): Boolean {
        val key = uSticker(id)
        val value = stickerDurationMillis
        return isUnlocked(
            key,
            value
        )
    }

    fun unlockSticker(
        id: String
    ) {
        val key = uSticker(id)
        val value = System.currentTimeMillis()
        unlock(
            key,
            value
        )
    }

    /**
     * Each kind uses 24 hours, which is 86,400,000 milliseconds.
     */
    private val stickerDurationMillis = TimeUnit.HOURS.toMillis(24)

    private val frameDurationMillis = TimeUnit.HOURS.toMillis(24)

    private val textTemplateDurationMillis = TimeUnit.HOURS.toMillis(24)

    private val layerDurationMillis = TimeUnit.HOURS.toMillis(24)

    /**
     * The per-kind prefixes keep a frame, a layer and a sticker that share an id under separate
     * keys.
     */
    private fun uFrame(
        id: String
    ): String {
        return "unlock_frame_$id"
    }

    private fun uLayer(
        id: String
    ): String {
        return "unlock_layer_$id"
    }

    private fun uSticker(
        id: String
    ): String {
        return "unlock_sticker_$id"
    }

    private fun uTextTemplate(
    ): String{
        return "unlock_text_template"
    }
}
