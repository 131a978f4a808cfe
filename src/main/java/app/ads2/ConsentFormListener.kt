/*
 * Chooses the outcome when the consent form closes. Failure is reported only when ads still can't
 * be requested and the form returned an error; otherwise success is reported, even after an error.
 */
package app.ads2

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFormListener(
    val consentInformation: ConsentInformation,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (!consentInformation.canRequestAds() && formError != null) {
            onFailure()
        } else {
            onSuccess()
        }
    }
}
