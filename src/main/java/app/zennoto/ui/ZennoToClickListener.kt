/*
 * Handles the store screen's buttons, with clickType fixed for each listener. 0 closes the screen,
 * 1 and 2 open the policy and terms pages, and any other value buys the current plan selection.
 * The purchase path reads PlanAdapter.selectedItem and reuses the adapter's itemClickListener, so
 * row taps and the purchase button share one callback.
 */
package app.zennoto.ui

import android.view.View
import config.AppRemoteParams
import app.navigation.AppNavigator
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity

class ZennoToClickListener(
    val activity: ZennoToActivity,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            1 -> {
                activity.run {
                    AppNavigator.openUrl(
                        this,
                        "https://imagetools.example/privacy-policy/",
                        "Privacy Policy"
                    )
                }
            }

            2 -> {
                activity.run {
                    AppNavigator.openUrl(
                        this,
                        "https://imagetools.example/terms-of-use/",
                        "Terms of use"
                    )
                }
            }

            0 -> {
                activity.run { closeScreen() }
            }
            else -> {
                // Purchase is gated by a remote Boolean. When that is false, when nothing is
                // selected, or when the stored item is null, the tap does nothing. For example, a
                // list shorter than three items after the reset gives (null, 2), so no purchase is
                // made.
                if (AppRemoteParams.planPurchaseEnabled.value as Boolean) {
                    (activity.planAdapter as? PlanAdapter)?.let { adapter ->
                        adapter.selectedItem?.let { tuple ->
                            (tuple.first as ZennoToItemDetail?)?.let { item ->
                                adapter.itemClickListener?.invoke(
                                    item,
                                    tuple.second
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
