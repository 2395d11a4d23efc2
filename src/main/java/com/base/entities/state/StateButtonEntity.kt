/*
 * Mutable styling values for a button; every Int defaults to -1 and textAllCase to true.
 */
package com.base.entities.state

data class StateButtonEntity(
    var backgroundResource: Int = -1,
    var backgroundColor: Int = -1,
    var textColor: Int = -1,
    var textSize: Int = -1,
    var fontFamily: Int = -1,
    var textAllCase: Boolean = true
)
