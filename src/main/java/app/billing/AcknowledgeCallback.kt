/*
 * Logs the response code and debug message of a completed purchase acknowledgement at level 2
 * under the BillingManager tag.
 */
package app.billing

import app.ui3.log
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Logs the result of acknowledging a purchase.
 */
class AcknowledgeCallback(val kind: Int) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        log(2, "Acknowledge purchase: ${billingResult.responseCode} ${billingResult.debugMessage}", "BillingManager")
    }
}
