/*
 * Mutable background and icon size settings; iconSize defaults to null, the Ints to -1.
 */
package com.base.entities.state

data class StateGlobalEntity(
    var background: Int = -1,
    var backgroundColor: Int = -1,
    var iconSize: Pair<Int, Int>? = null,
)
