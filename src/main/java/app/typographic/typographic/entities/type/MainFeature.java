/*
 * Enum of the editor's main tool entries, each holding a drawable ID for its icon and a string ID
 * for its label, exposed through getIconRes and getStringRes.
 */
package app.typographic.typographic.entities.type;

import app.typographic.typographic.R;

/**
 * Declaration order fixes each constant's ordinal and the order values() returns, so reordering
 * constants changes any list built from values().
 */
public enum MainFeature {
  BACKGROUND(R.drawable.ic_bg, R.string.featureBackground),
  ADD_TEXT(R.drawable.ic_add_text, R.string.featureText),
  ADD_IMAGE(R.drawable.ic_add_image, R.string.featureAddImage),
  DECORATOR(R.drawable.ic_deco, R.string.featureOrnament),
  STICKER(R.drawable.ic_sticker, R.string.featureSticker),
  EMOJI(R.drawable.ic_emoji, R.string.featureEmoji),
  HAND_DRAW(R.drawable.ic_hand_draw, R.string.featureAddHandDraw),
  TEXT_TEMPLATE(R.drawable.ic_text_template, R.string.textTemplate);

  private final int iconRes;
  private final int stringRes;

  MainFeature(int iconRes, int stringRes) {
    this.iconRes = iconRes;
    this.stringRes = stringRes;
  }

  public final int getIconRes() {
    return iconRes;
  }

  public final int getStringRes() {
    return stringRes;
  }
}
