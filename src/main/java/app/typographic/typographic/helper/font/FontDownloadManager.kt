/*
 * Message-only exception that FontLoader raises when a font download or typeface creation fails.
 */
package app.typographic.typographic.helper.font

class FontDownloadManager(message: String) : Exception(message)
