/*
 * Serves every text design generator constant from an in-memory list. The list is filled on first
 * request and reused afterward, and a Single wraps the same lookup.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import io.reactivex.Single

object TextTemplateRepository {

    private val cachedTemplates: MutableList<TextDesignGenerators> = mutableListOf()

    /**
     * Returns the cached mutable list itself, so every caller gets the same instance. It is filled
     * only while empty.
     */
    @JvmStatic fun getTemplates(): List<TextDesignGenerators> {
        return cachedTemplates.also {
            if (cachedTemplates.isEmpty()) {
                it.addAll(TextDesignGenerators.values())
            }
        }
    }

    fun fetchTemplates(): Single<List<TextDesignGenerators>> {
        return Single.fromCallable {
            getTemplates()
        }
    }
}
