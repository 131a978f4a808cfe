/*
 * Runs skippedItem at once when the client is ready; otherwise it starts connecting and runs it
 * two seconds later, whether or not the connection succeeded.
 */
package app.billing

import com.android.billingclient.api.BillingClient

import kotlinx.coroutines.delay

suspend fun BillingManager.delayedAction(
    client: BillingClient,
    skippedItem: () -> Unit
) {
    if (client.isReady) {
        skippedItem()
    } else {
        client.startConnection(this@delayedAction)
        delay(2000L)
        skippedItem()
    }
}
