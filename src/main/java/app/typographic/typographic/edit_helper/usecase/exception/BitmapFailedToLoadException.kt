/*
 * Wraps a cause in a Throwable with a fixed sticker bitmap load message.
 */
package app.typographic.typographic.edit_helper.usecase.exception

class BitmapFailedToLoadException(throwable: Throwable) : Throwable("Error while load bitmap sticker", throwable)
