/*
 * Enum of selectable languages, pairing a string resource that shows the language name with a
 * short language code string returned by getValue.
 */
package app.typographic.typographic.entities.type;

import app.typographic.typographic.R;

public enum Languages {

  /**
   * The English entry is named DEFAULT rather than after its language.
   */
  DEFAULT(R.string.lang_english, "en"),
  INDONESIAN(R.string.lang_indonesian, "in"),
  SPANISH(R.string.lang_spanish, "es");

  private final int previewName;
  private final String value;

  Languages(int previewName, String value) {
    this.previewName = previewName;
    this.value = value;
  }

  public final int getPreviewName() {
    return previewName;
  }

  public final String getValue() {
    return value;
  }
}
