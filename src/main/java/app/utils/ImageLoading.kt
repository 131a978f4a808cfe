package app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes the image at uri; throws when it can't be read.
 */
fun loadImage(context: Context, uri: Uri): Bitmap =
    context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
