package com.misalio.imageconverter.ui.main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** The store's result for MainActivity (kind 18): the premium state follows billing. */
class ZennoToResultCallback(val activity: MainActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.premiumState.value = activity.billingManager.hasPurchases
    }
}
