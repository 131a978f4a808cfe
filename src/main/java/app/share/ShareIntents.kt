/*
 * Builds ACTION_SEND or ACTION_SEND_MULTIPLE intents carrying the URIs as EXTRA_STREAM with a MIME
 * type, then opens a system chooser. The three list helpers differ only in MIME type and chooser
 * title.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri

// Share choosers for the results gallery; the receiving app gets read access to the URIs.

fun shareImage(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.type = "image/*"
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // No FLAG_ACTIVITY_NEW_TASK is added, so the context needs to be an Activity.
    context.startActivity(Intent.createChooser(intent, "Share Image"))
}

fun shareImages(context: Context, uris: List<Uri>) = shareMultiple(context, uris, "image/*", "Share Images")

fun shareFiles(context: Context, uris: List<Uri>) = shareMultiple(context, uris, "*/*", "Share Files")

fun sharePdfs(context: Context, uris: List<Uri>) = shareMultiple(context, uris, "application/pdf", "Share PDFs")

private fun shareMultiple(context: Context, uris: List<Uri>, type: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
    // The list is copied because the extra requires an ArrayList. An empty list still opens the
    // chooser.
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
    intent.type = type
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, title))
}
