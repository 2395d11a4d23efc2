package app.typographic.typographic.state.entities

// -1 is opaque white
data class ColorBackground(var color: Int = -1) : StateBackground()
