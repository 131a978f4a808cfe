/*
 * Launches a coroutine and returns at once. After five seconds, if the scope is still active and
 * the list is non-empty, it dispatches a processing event and hands all purchases, with the given
 * result, to onPurchasesUpdated.
 */
package app.billing

import app.ui3.logDebug
import app.navigation.AppNavigator

import app.events.PurchaseProcessingEvent

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.processPurchasesAfterDelay(
    purchases: List<Purchase>,
    billingManager: BillingManager,
    result: BillingResult
) {
    launch {
        delay(5000L)

        if (isActive) {
            // An empty list does nothing at all, not even dispatch the event.
            if (purchases.isNotEmpty()) {
                logDebug(2, "Processing purchases from scheduler", "BillingManager")
                AppNavigator.dispatch(PurchaseProcessingEvent)

                // Pass all collected purchases to the listener
                billingManager.onPurchasesUpdated(result, purchases)
            }
        }
    }
}
