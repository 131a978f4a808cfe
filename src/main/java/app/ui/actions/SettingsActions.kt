/*
 * Runs one settings-screen action against a Context, picked by actionId, each time the object is
 * called as a no-argument callback. Ids 0 and 1 hand sharing and opening a page to AppNavigator.
 * Id 6 shows a feedback toast and keeps it in LabeledText.currentToast so that a later toast can
 * cancel it. Id 8 opens SettingActivity. Ids 2 to 5, 7 and any unknown id open the system's
 * details screen for this app.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.misalio.imageconverter.R
import com.misalio.imageconverter.ui.settings.SettingActivity
import app.navigation.AppNavigator
import app.text.LabeledText

class SettingsActions(
    @JvmField val context: Context,
    @JvmField val actionId: Int,
) : Function0<Unit> {

    override fun invoke() {
        val context = this.context
        when (actionId) {
            0 -> AppNavigator.shareApp(context)
            1 -> AppNavigator.openUrl(context, "https://app.example/privacy-policy/", "Open Privacy Policy")
            2 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package-scheme URI carries this app's own package name, which the
                // application-details settings action uses to choose whose page to show. Unlike id
                // 8, this start is not inside a try.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            3 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            4 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            5 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            6 -> {
                // The string resource is formatted with the integer 6 as its only format argument.
                val string = context.getString(R.string.msg_rate_us_feedback, 6)
                // Replace any toast that is still showing
                val previousToast = LabeledText.currentToast
                // A toast that is still on screen is cancelled first, so repeated taps replace the
                // message instead of queueing toasts one after another.
                if (previousToast != null) {
                    previousToast.cancel()
                }
                LabeledText.currentToast = null
                // Duration 0 is Toast.LENGTH_SHORT. The toast is stored before show() so that the
                // next call can find it and cancel it.
                val toast = Toast.makeText(context, string, 0)
                LabeledText.currentToast = toast
                if (toast != null) {
                    toast.show()
                }
            }
            7 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            8 -> {
                // An Exception thrown while starting SettingActivity is passed to
                // AppNavigator.logError instead of leaving invoke.
                try {
                    context.startActivity(Intent(context, SettingActivity::class.java))
                } catch (e: Exception) {
                    AppNavigator.logError(e)
                }
            }
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }
    }
}
