/*
 * Text style flags that can be combined in a list, one per decoration.
 */
package app.typographic.typographic.state.entities;

public enum StateTextStyle {
    BoldStyle,
    ItalicStyle,
    UnderScoreStyle,
    StrikeStyle
}
