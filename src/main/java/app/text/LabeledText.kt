package app.text

import android.widget.Toast

/**
 * Holds the toast on screen, so a new one can replace it.
 */
object LabeledText {
    var currentToast: Toast? = null
}
