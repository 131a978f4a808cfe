// Stand-in for Play Billing's BillingResult (only the called members).
package com.android.billingclient.api

/**
 * Default toString; Play Billing's prints the code and message.
 */
class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder {
        private var code = 0
        private var message = ""
        fun setResponseCode(responseCode: Int): Builder = apply { code = responseCode }
        fun setDebugMessage(debugMessage: String): Builder = apply { message = debugMessage }
        fun build(): BillingResult = BillingResult(code, message)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
