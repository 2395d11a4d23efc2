/*
 * Enum of share targets, each holding an icon drawable ID, a literal display title and an Android
 * application package name string, all fixed at declaration and read through three getters.
 */
package app.typographic.typographic.entities.type;

import app.typographic.typographic.R;

/**
 * Titles are hard-coded strings rather than string resources, so unlike the labels in the other
 * enums here they are not localised through resources.
 */
public enum Share {
  OTHER(R.drawable.ic_share_other, "Other", ""),
  INSTAGRAM(R.drawable.ic_share_ins, "Instagram", "com.instagram.android"),
  WHATSAPP(R.drawable.ic_share_whatsapp, "Whatsapp", "com.whatsapp"),
  FACEBOOK(R.drawable.ic_share_fb, "Facebook", "com.facebook.katana"),
  MESSENGER(R.drawable.ic_share_messenger, "Messenger", "com.facebook.orca"),
  TWITTER(R.drawable.ic_share_twitter, "Twitter", "com.twitter.android"),
  MAIL(R.drawable.ic_share_mail, "Mail", "");

  private final int icon;
  private final String title;
  private final String packageName;

  Share(int icon, String title, String packageName) {
    this.icon = icon;
    this.title = title;
    this.packageName = packageName;
  }

  public final int getIcon() {
    return this.icon;
  }

  public final String getPackageName() {
    return this.packageName;
  }

  public final String getTitle() {
    return this.title;
  }
}
