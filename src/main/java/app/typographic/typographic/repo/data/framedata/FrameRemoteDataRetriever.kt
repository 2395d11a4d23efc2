/*
 * Supplies frame packs parsed from a bundled raw JSON file; the TypeToken subclass gives Gson the
 * full List<FramePack> type at runtime.
 */
package app.typographic.typographic.repo.data.framedata

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.FramePack
import app.typographic.typographic.repo.data.dataretriever.BaseFileDataRetriever
import com.google.gson.reflect.TypeToken

class FrameRemoteDataRetriever :
    BaseFileDataRetriever<List<FramePack>>("frames", R.raw.frames, FrameListTypeToken().type) {

    class FrameListTypeToken : TypeToken<List<FramePack>>()
}
