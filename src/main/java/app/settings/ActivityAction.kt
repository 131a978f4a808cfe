package app.settings

import android.app.Activity
import android.content.Intent
import app.navigation.AppNavigator
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity

/**
 * Settings callbacks that need the activity: 0 opens the store, 1 rates the app. Nothing happens
 * without an activity.
 */
class ActivityAction(val activity: Activity?, val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = activity ?: return
        when (kind) {
            0 -> activity.startActivity(Intent(activity, ZennoToActivity::class.java))
            else -> AppNavigator.rateApp(activity)
        }
    }
}
