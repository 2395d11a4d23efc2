/*
 * Plain enum listing brush kinds, with no data attached to any constant.
 */
package app.typographic.typographic.entities.type;

public enum BrushType {
  LINE,
  DASH,
  BLOOM,
  NEON,
  ERASE
}
