/*
 * Supplies sticker packs parsed from a bundled raw JSON file; the TypeToken subclass keeps
 * List<StickerPack.Remote> visible to Gson at runtime.
 */
package app.typographic.typographic.repo.data

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.StickerPack
import app.typographic.typographic.repo.data.dataretriever.BaseFileDataRetriever
import com.google.gson.reflect.TypeToken

class StickerPackRemoteDataRetriever : BaseFileDataRetriever<List<StickerPack.Remote>>("stickers", R.raw.stickers,StickerPackListTypeToken().type)
{
    class StickerPackListTypeToken : TypeToken<List<StickerPack.Remote>>()
}
