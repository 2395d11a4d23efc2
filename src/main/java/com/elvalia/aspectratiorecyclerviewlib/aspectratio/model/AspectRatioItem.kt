package com.elvalia.aspectratiorecyclerviewlib.aspectratio.model

/** One entry of the aspect ratio list. */
data class AspectRatioItem(val aspectRatio: AspectRatio)
