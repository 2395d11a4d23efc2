/*
 * Plain enum holding NONE plus four sides, carrying no extra data.
 */
package app.typographic.typographic.entities.type;

public enum MaskImageType {
  NONE,
  LEFT,
  TOP,
  RIGHT,
  BOTTOM
}
