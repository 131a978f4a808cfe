/*
 * Runs an action after a backoff tied to billingManager.connectionState, and gives up without
 * running it once three attempts have been counted.
 */
package app.billing

import app.ui3.logMessage

import app.gallery.LogLevel

import kotlinx.coroutines.delay

import kotlin.math.pow

suspend fun retryConnection(billingManager: BillingManager, action: () -> Unit) {
    if (billingManager.connectionState >= 3) {
        logMessage("Max retry attempts reached for retryConnection", "BillingManager", LogLevel.ERROR)
        return
    }

    // exponential backoff starting at 500 ms
    val delayTime =
        (2f.pow(billingManager.connectionState) * 500L).toLong()
    delay(delayTime)
    billingManager.connectionState++
    action()
}
