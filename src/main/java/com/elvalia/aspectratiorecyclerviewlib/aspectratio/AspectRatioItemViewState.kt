package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatioItem

/** An entry of [AspectRatioRecyclerView] and whether it is the chosen one. */
data class AspectRatioItemViewState(val aspectRatioItem: AspectRatioItem, val isSelected: Boolean)
