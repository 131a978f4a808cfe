/*
 * Handles a click by running one of several actions chosen by kind, casting target to the type
 * that kind expects, so a kind paired with a target of another type throws ClassCastException.
 */
package app.ui.listener

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.m_2
import textinput.ClearableInput
import textinput.ClickGate
import textinput.PasswordToggle

/**
 * ClickDispatcher kinds 1-5, moved verbatim out of ClickDispatcher.kt: Material text-input
 * internals, AppLovin MaxNativeAdView and a Material datepicker internal. Not in the build.
 */
class ClickDispatcherInternals(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val this_ = target as ClearableInput
                val input = this_.input
                // With no input nothing is cleared and afterClear is not called; otherwise
                // afterClear runs after the text is emptied.
                if (input != null) {
                    input.text?.clear()
                    this_.afterClear()
                }
            }
            2 -> {
                val this_ = target as ClickGate
                this_.reset()
            }
            3 -> {
                val this_ = target as PasswordToggle
                val tv = this_.textView ?: return
                // The caret is read before the transformation swap and restored afterwards only
                // when non-negative, because selectionEnd is -1 when there is no selection.
                val start = tv.selectionEnd
                // A password mask is removed to show the text, and any other state gets the mask.
                if (tv.transformationMethod is PasswordTransformationMethod) {
                    this_.textView.transformationMethod = null
                } else {
                    this_.textView.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                if (start >= 0) {
                    this_.textView.setSelection(start)
                }
                // refresh runs after both the swap and the caret restore.
                this_.refresh()
            }
            4 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            else -> {
                // Every kind other than 1 to 4, including 0 and negative values, comes here.
                val this_ = target as m_2
                this_.c()
                throw NullPointerException()
            }
        }
    }
}
