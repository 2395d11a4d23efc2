/*
 * Models the rows of a sticker layer list: a footer singleton and items that get their Sticker
 * through a StickerRetriever. toString, equals and hashCode of Item all call getSticker at the
 * moment they run, so they depend on what the retriever returns then and not on the retriever
 * object itself.
 */
package app.typographic.typographic.entities.ui

import p382f.p448g.p449a.p452j.Sticker

open class StickerLayerUI {
    object FooterItem : StickerLayerUI()
    data class Item(val retriever: StickerRetriever) : StickerLayerUI() {
        override fun toString(): String {
            return retriever.getSticker().hashCode().toString()
        }

        override fun hashCode(): Int {
            var result = retriever.getSticker().hashCode()
            // The result is just 31 times the sticker hash, wrapping on overflow. Items with equal
            // stickers therefore hash equally, as equals requires.
            result = 31 * result
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other fails this check, because null?.javaClass is null.
            if (javaClass != other?.javaClass) return false

            val item = (other as Item)

            return retriever.getSticker() == item.retriever.getSticker()
        }
    }

    interface StickerRetriever {
        fun getSticker(): Sticker
    }
}
