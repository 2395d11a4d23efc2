/*
 * Sealed Parcelable base type that GalleryUriItem extends; each subtype implements its own
 * parceling.
 */
package app.typographic.typographic.entities.data

import android.os.Parcelable

sealed class Item : Parcelable
