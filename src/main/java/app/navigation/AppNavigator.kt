package app.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.VideoView
import com.misalio.imageconverter.R
import java.util.Locale
import managers.TypedLimitParams
import tracking.logEvent

/**
 * App-wide helpers: error logging and size formatting.
 */
object AppNavigator {
    private const val TAG = "ImageConverter"

    fun logException(e: Throwable) {
        Log.e(TAG, e.message ?: e.javaClass.name, e)
    }

    /** Plays the raw resource [resId] of [packageName] in [view]. */
    fun setRawVideo(view: VideoView, packageName: String, resId: Int) {
        view.setVideoURI(Uri.parse("android.resource://$packageName/$resId"))
    }

    /** Opens [url] in a browser; [title] names the page in the log when none is installed. */
    fun openUrl(context: Context, url: String, title: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "No app opens $title", e)
        }
    }

    /** Shares the app's store link through a chooser. */
    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message, context.packageName))
        val chooser = Intent.createChooser(intent, getShareTitle(context))
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Title of the share chooser. */
    fun getShareTitle(context: Context): String = context.getString(R.string.share_app)

    /** Opens the app's store page: the Play Store app, else the web page. */
    fun rateApp(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName, "Play Store")
        }
    }

    fun handleException(e: Throwable) {
        logException(e)
    }

    fun logError(e: Throwable) {
        logException(e)
    }

    fun reportError(e: Throwable) {
        logException(e)
    }

    /**
     * Bytes as text with a binary unit, e.g. 1536 gives "1.50 KB".
     */
    fun formatSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    fun formatFileSize(size: Long): String = formatSize(size)

    /**
     * The app's label as the launcher shows it.
     */
    fun appName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Sends an analytics event to the tracking sink.
     */
    fun post(event: TypedLimitParams) {
        logEvent(event)
    }

    /** Sends an analytics event (the callers' trackEvent name for post). */
    fun trackEvent(event: TypedLimitParams) = post(event)
}
