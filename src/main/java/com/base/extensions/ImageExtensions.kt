@file:JvmName("ImageExtensions")

package com.base.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey

/**
 * Loads source (a path, URL, Uri, drawable or resource id) with Glide. A cacheKey stands for the
 * image in Glide's cache instead of the source, so one image is cached once whatever its source.
 */
fun ImageView.load(source: Any?, cacheKey: String? = null, requestListener: RequestListener<Drawable>? = null) {
    var request = Glide.with(this).load(source)
    if (cacheKey != null) request = request.signature(ObjectKey(cacheKey))
    request.listener(requestListener).into(this)
}

fun ImageView.load(source: Any?, requestListener: RequestListener<Drawable>?) {
    load(source, null, requestListener)
}

fun ImageView.load(source: Any?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(source).placeholder(placeholder).into(this)
}

/**
 * Binding entry: a null source leaves the view as it is.
 */
fun loadImage(view: ImageView, source: Any?) {
    source ?: return
    view.load(source)
}
