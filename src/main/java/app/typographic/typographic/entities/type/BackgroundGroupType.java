/*
 * Enum pairing each background group with a drawable resource ID for its icon and a string
 * resource ID for its title, both fixed at declaration and read through the two getters.
 */
package app.typographic.typographic.entities.type;

import app.typographic.typographic.R;

public enum BackgroundGroupType {
  COLOR(R.drawable.ic_fit_color, R.string.colors),
  GRADIENT(R.drawable.ic_fit_gradient, R.string.textColorGradient);

  private final int iconRes;
  private final int title;

  BackgroundGroupType(int iconRes, int title) {
    this.iconRes = iconRes;
    this.title = title;
  }

  public final int getIconRes() {
    return iconRes;
  }

  public final int getTitle() {
    return title;
  }
}
