/*
 * Per-span text colours; the cursor bounds are transient fields defaulting to the widest Int
 * range.
 */
package app.typographic.typographic.state.entities

data class ColorWordText(var spansInfo: List<SpanInfo> = listOf()) : StateTextColor() {
    @Transient
    var cursorStartIndex = Int.MIN_VALUE

    @Transient
    var cursorEndIndex = Int.MAX_VALUE
}
