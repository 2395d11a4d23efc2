/*
 * Enum of collage editing features, each bound at declaration to an icon drawable ID and a label
 * string ID, read through getIcon and getText.
 */
package app.typographic.typographic.entities.type;

import app.typographic.typographic.R;

public enum CollageFeature {
  LAYOUT(R.drawable.ic_feature_collage_layout, R.string.layout),
  BACKGROUND(R.drawable.ic_feature_collage_background, R.string.background),
  SPACE(R.drawable.ic_feature_collage_space, R.string.spacing),
  /**
   * RATIO reuses the resize-text icon rather than a collage-specific one.
   */
  RATIO(R.drawable.ic_resize_text, R.string.ratio),
  IMAGES(R.drawable.ic_replace, R.string.images);

  private final int icon;
  private final int text;

  CollageFeature(int icon, int text) {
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
