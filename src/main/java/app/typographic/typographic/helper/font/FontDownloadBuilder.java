/*
 * Declares two FontInfo lookups: fontInfo returns a String, and fontFolderInfo returns a File
 * built from a folder and the FontInfo.
 */
package app.typographic.typographic.helper.font;

import java.io.File;

public interface FontDownloadBuilder {
  String fontInfo(app.typographic.typographic.entities.data.FontInfo info);

  File fontFolderInfo(final File latestFolder, app.typographic.typographic.entities.data.FontInfo info);
}
