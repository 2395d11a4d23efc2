/*
 * Starts outside activities: another app, its store page, a URL, a mail composer, and share sheets
 * for an app link, an image or text. Each function catches launch failures and reports them with a
 * toast or a log line instead of throwing. goToApps falls back to goToStore, which in turn falls
 * back from the market scheme to the web store page. Most of them add FLAG_ACTIVITY_NEW_TASK so
 * they can start from a non-activity Context. The IntentUtils object forwards two of the functions
 * to their top-level versions.
 */
package com.base.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import app.typographic.typographic.R

fun goToApps(context: Context, pkg: String, error: String) {
    try {
        // getLaunchIntentForPackage yields null when the package has no launchable activity;
        // ?.apply keeps that null, and startActivity fails on it, which leads into the catch and
        // the store fallback.
        val i = context.packageManager.getLaunchIntentForPackage(pkg)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(i)
    } catch (e: Exception) {
        goToStore(context, pkg)
        // The toast shows after the store attempt, whether or not the store page opened.
        showToast(error)
    }
}

fun goToStore(context: Context, pkg: String) {
    val intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        // Web fallback when no app handles the market scheme; a failure here is logged.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$pkg")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e2: Exception) {
            // Only logged; the user sees no toast when both store routes fail.
            LogUtils.log("ERROR OPEN STORE: $e2")
        }
    }
}

fun goToUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Adding 0 leaves the flags as they are; any launch failure, such as no app for the URL's
    // scheme, shows the no_app_to_open toast.
    intent.addFlags(0)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        showToast(getStringResource(R.string.no_app_to_open))
    }
}

fun sentMail(
    context: Context,
    subject: String,
    message: String,
    mailTo: String,
    error: String = ""
) {
    try {
        // SENDTO with a mailto URI limits the handlers to mail apps.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // Subject and body are encoded so spaces or & cannot break the query, e.g. "Hi & bye"
        // becomes "Hi%20%26%20bye"; mailTo is joined in as given.
        val data = ("mailto:" + mailTo +
                "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(message))
        emailIntent.data = Uri.parse(data)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        context.startActivity(emailIntent)
    } catch (e: Exception) {
        // When the caller gives no error text, the error_sent resource is shown.
        showToast(
            if (error.isNotEmpty()) error else
                getStringResource(R.string.error_sent)
        )
    }
}

fun shareApp(
    context: Context, pkg: String, text: String = ""
) {
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // With no text given, the visit_to string is formatted with the web store link for pkg.
    val newLink = if (text.isEmpty()) context.getString(
        R.string.visit_to,
        "https://play.google.com/store/apps/details?id=$pkg"
    ) else text
    share.putExtra(Intent.EXTRA_TEXT, newLink)
    share.type = "text/plain"
    try {
        context.startActivity(share)
    } catch (e: Exception) {
        LogUtils.log("ERROR SHARE APPS: $e")
        showToast(getStringResource(R.string.share_app_error))
    }
}

/**
 * shareTo limits the share to one package, and onError receives a ShareIntentException for both
 * the no-handler case and a thrown exception.
 */
fun Context.shareImage(uri: Uri, error: String = "", shareTo: String = "", onError: ((Exception) -> Unit)?= null) {
    val ctx = this
    fun getMimeType(context: Context, uri: Uri): String {
        val mimeType: String?
        val cR: ContentResolver = context.contentResolver
        mimeType = cR.getType(uri)
        // A null type from the resolver becomes an empty string instead of leaving the intent type
        // null.
        return mimeType ?: ""
    }

    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = getMimeType(ctx, uri)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (shareTo.isNotBlank()) shareIntent.setPackage(shareTo)
        // Checking for a handler first turns "no app can take this", such as a shareTo package
        // that is not installed, into a toast and onError call instead of an exception.
        if (shareIntent.resolveActivity(ctx.packageManager) != null) {
            ctx.startActivity(
                Intent.createChooser(
                    shareIntent,
                    getStringResource(R.string.share_with)
                )
            )
        } else {
            showToast(
                if (error.isNotEmpty()) error else
                    getStringResource(R.string.error_share)
            )
            onError?.invoke(ShareIntentException("No intent when share"))
        }
    } catch (e: Exception) {
        showToast(
            if (error.isNotEmpty()) error else
                getStringResource(R.string.error_share)
        )
        // Wraps the caught exception as the cause, so onError can tell it apart from the
        // no-handler case.
        onError?.invoke(ShareIntentException("Exception when share image", e))
    }
}

fun shareText(ctx: Context, mess: String, subject: String = "") {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    // The subject extra is set even when empty.
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    shareIntent.putExtra(Intent.EXTRA_TEXT, mess)
    try {
        ctx.startActivity(
            Intent.createChooser(
                shareIntent,
                getStringResource(R.string.share_with)
            )
        )
    } catch (e: Exception) {
        showToast(getStringResource(R.string.error_share))
    }
}

object IntentUtils {
    /**
     * Fully qualified because inside this object a plain shareApp call would resolve to this
     * member and call itself.
     */
    fun shareApp(context: Context, pkg: String, text: String = "") = com.base.utils.shareApp(context, pkg, text)

    fun shareImage(ctx: Context, uri: Uri, error: String = "", shareTo: String = "", onError: ((Exception) -> Unit)? = null) =
        ctx.shareImage(uri, error, shareTo, onError)
}
