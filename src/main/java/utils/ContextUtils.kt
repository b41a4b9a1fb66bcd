/*
 * Context extension functions that pass their receiver to AppUtils as the context and convert the
 * list types on the way.
 */
package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import app.image.AppUtils

// AppUtils' helpers as the ringing screen calls them, on its Context.

fun Context.getBackgroundDrawable(bytes: ByteArray): Drawable = AppUtils.decodeBitmapDrawable(this, bytes)

fun Context.getSnoozeOptions(): ArrayList<CharSequence> = ArrayList(AppUtils.getSnoozeOptions(this))

/**
 * Each option is turned into a String first, so options of any element type go through as text.
 */
fun Context.getSnoozeMinutes(options: ArrayList<*>, position: Int): Int =
    AppUtils.getSnoozeMinutes(this, ArrayList(options.map { it.toString() }), position)

fun Context.saveTempImage(bytes: ByteArray): Uri? = AppUtils.saveTempImage(this, bytes)
