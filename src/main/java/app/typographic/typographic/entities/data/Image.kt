/*
 * Sealed Parcelable base type, so each concrete subclass must implement parceling.
 */
package app.typographic.typographic.entities.data

import android.os.Parcelable

sealed class Image : Parcelable
