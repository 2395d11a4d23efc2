/*
 * Supplies layer packs parsed from the background_layers raw JSON file, with a TypeToken subclass
 * carrying List<LayerPack> for Gson.
 */
package app.typographic.typographic.repo.data.layerdata

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.LayerPack
import app.typographic.typographic.repo.data.dataretriever.BaseFileDataRetriever
import com.google.gson.reflect.TypeToken

class LayerRemoteDataRetriever :
    BaseFileDataRetriever<List<LayerPack>>("background_layers", R.raw.background_layers, LayerListTypeToken().type) {

    class LayerListTypeToken : TypeToken<List<LayerPack>>()

}
