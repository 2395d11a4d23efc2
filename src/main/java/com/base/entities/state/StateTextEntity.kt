/*
 * Mutable text styling values; every field defaults to -1.
 */
package com.base.entities.state

data class StateTextEntity(
    var text: Int = -1,
    var textColor: Int = -1,
    var fontFamily: Int = -1,
    var textSize: Int = -1,
    var style: Int = -1
)
