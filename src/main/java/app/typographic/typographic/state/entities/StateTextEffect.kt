package app.typographic.typographic.state.entities

/**
 * Abstract rather than sealed so that the Java singleton NoneEffect can extend it; NoneEffect is
 * the default where no effect applies.
 */
abstract class StateTextEffect
