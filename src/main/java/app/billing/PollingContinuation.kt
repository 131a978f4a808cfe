/*
 * Every five seconds while the scope is active, this queries purchases for the key; with a null
 * key it only waits.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

    suspend fun BillingManager.pollPurchases(coroutineScope: CoroutineScope, key: String?) {
        while (coroutineScope.isActive) {
            delay(5000L)
            if (key != null) queryPurchases(key)
        }
    }
