/*
 * Enum of per-image collage actions, each carrying an icon drawable ID and a label string ID fixed
 * at declaration; getIcon and getText expose them.
 */
package app.typographic.typographic.entities.type;

import app.typographic.typographic.R;

public enum CollageImageFeature {
  /**
   * CHANGE uses the same ic_replace icon as CollageFeature.IMAGES.
   */
  CHANGE(R.drawable.ic_replace, R.string.backgroundReplace),
  FILTER(R.drawable.ic_overlay, R.string.tab_filter),
  CROP(R.drawable.ic_crop, R.string.crop),
  ROTATE(R.drawable.ic_rotate, R.string.backgroundRotate),
  FLIP_HORIZONTAL(R.drawable.ic_flip_h, R.string.backgroundFlipH),
  FLIP_VERTICAL(R.drawable.ic_flip_v, R.string.backgroundFlipV);

  private final int icon;
  private final int text;

  CollageImageFeature(int icon, int text) {
    this.icon = icon;
    this.text = text;
  }

  public final int getIcon() {
    return icon;
  }

  public final int getText() {
    return text;
  }
}
