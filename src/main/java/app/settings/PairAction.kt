package app.settings

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import app.navigation.AppNavigator
import app.ui2.UiHelpers
import com.misalio.core.data.ZennoToItemDetail

/**
 * Settings callbacks with two values: 2 opens the Play subscriptions page (for the first active
 * subscription when there is one), 3 sends feedback by e-mail.
 */
class PairAction(val kind: Int, val first: Any?, val second: Context) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val active = (first as State<*>).value as List<*>?
                val productId = (active?.firstOrNull() as ZennoToItemDetail?)?.purchasesWithProductDetails?.productDetails?.productId
                val url = "https://play.google.com/store/account/subscriptions" +
                    (if (productId != null) "?sku=$productId&package=${second.packageName}" else "")
                AppNavigator.openUrl(second, url, "Manage subscription")
            }
            else -> {
                val activity = first as Activity?
                if (activity != null) UiHelpers.sendFeedbackEmail(activity)
            }
        }
    }
}
