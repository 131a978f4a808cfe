package app.album

import android.app.Activity
import android.widget.Toast

/**
 * Rewarded ad could not be shown: tells the user there is no ad (kinds 2 and 5 alike).
 */
class ActivityCallback(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, "There is no ads available. Please try again later", Toast.LENGTH_SHORT).show()
    }
}
