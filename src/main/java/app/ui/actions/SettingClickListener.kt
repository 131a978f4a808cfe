/*
 * Handles clicks on the settings screen, each listener doing the one action chosen by its kind.
 * The actions are closing the screen, opening the privacy page, opening ZennoToActivity, opening
 * the store's subscriptions page, sending feedback, rating the app, or sharing it. Only the two
 * activity launches in kinds 2 and 3 catch failures. The share chooser and the helper calls run
 * without a catch.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import app.navigation.AppNavigator
import app.ui2.UiHelpers
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import com.misalio.imageconverter.ui.settings.SettingActivity

class SettingClickListener(activity: SettingActivity, clickType: Int) : View.OnClickListener {
    val activity: SettingActivity = activity
    val kind: Int = clickType

    override fun onClick(view: View) {
        val currentActivity = activity
        when (kind) {
            0 -> currentActivity.finish()
            1 -> AppNavigator.openUrl(currentActivity, "https://appmaker.example/privacy-policy/", "Privacy Policy")
            2 -> {
                // A failed launch is reported through AppNavigator.logException instead of ending
                // the click with an exception.
                try {
                    currentActivity.startActivity(Intent(currentActivity, ZennoToActivity::class.java))
                } catch (e: Exception) {
                    AppNavigator.logException(e)
                }
            }
            3 -> {
                try {
                    // If no app can view the subscriptions link, startActivity throws and the
                    // stack trace is only printed.
                    currentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> UiHelpers.sendFeedbackEmail(currentActivity)
            5 -> AppNavigator.rateApp(currentActivity)
            else -> {
                // Share the app through a chooser, filled in the way ShareCompat.IntentBuilder does
                val calledFrom = currentActivity.packageName
                // Both the androidx and the support-library calling-package keys are set, so
                // either kind of receiver can read the sender.
                val shareIntent = Intent().setAction("android.intent.action.SEND")
                    .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", calledFrom)
                    .putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", calledFrom)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
                var context: Context? = currentActivity
                var parentActivity: Activity? = null
                // Walks the ContextWrapper chain until it reaches an Activity. The SettingActivity
                // is itself an Activity, so the loop stops on its first pass.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        parentActivity = context
                        break
                    }
                    context = context.baseContext
                }
                if (parentActivity != null) {
                    val component = parentActivity.componentName
                    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", component)
                    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", component)
                }
                // The share text is a string resource formatted with the package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, currentActivity.getString(2131886417, currentActivity.packageName) as CharSequence)
                val shareTitle = AppNavigator.getShareTitle(currentActivity)
                shareIntent.apply {
                    setType("text/plain")
                    setAction("android.intent.action.SEND")
                    removeExtra("android.intent.extra.STREAM")
                    clipData = null
                    // No stream or clip is attached, so the read-URI grant flag is cleared as
                    // well.
                    flags = (flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
                }
                // Wrapping the intent in a chooser lets the user pick the target app under the
                // share title.
                currentActivity.startActivity(Intent.createChooser(shareIntent, shareTitle))
            }
        }
    }
}
