/*
 * A base for data-bound screens. It wraps the base context and every configuration context with
 * LocaleContext, and sets RTL or LTR layout direction from the default locale. It then inflates
 * layoutId and calls initViews, then onContentReady. A tap outside a focused EditText clears its
 * focus and hides the keyboard. onPause stores the default locale in localeHelper, and onResume
 * recreates the activity if it changed in between.
 */
package app.zennoto

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.locale.LocaleContext
import app.locale.rtlLanguages
import app.support.LocaleDelegate
import java.util.Locale

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    var binding: B? = null
    val localeHelper = LocaleDelegate().apply {
        locale = Locale.getDefault()
    }

    open fun onContentReady() {}

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContext.wrap(newBase))
    }

    /**
     * Contexts built from a configuration override get the same LocaleContext wrapping as the base
     * context in attachBaseContext.
     */
    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleContext.wrap(context)
    }

    final override fun getApplicationContext(): Context {
        val applicationContext = super.getApplicationContext()
        return applicationContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locale = Locale.getDefault()
        window.decorView.apply {
            // Only the language part of the locale is checked, so every region of a listed
            // language gets the same direction.
            layoutDirection = if (rtlLanguages.contains(locale.language)) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
        }
        // Inflates the layout into the content frame and binds it through the app's binder mapper
        binding = DataBindingUtil.setContentView(this, layoutId)
        // The lifecycle owner lets LiveData used in the layout's expressions update the views. The
        // pending bindings then run right away, so initViews sees views that are already filled
        // in.
        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()
        initViews()
        onContentReady()
    }

    final override fun dispatchTouchEvent(ev: MotionEvent) =
        if (ev.action == MotionEvent.ACTION_DOWN) {
            (currentFocus as? EditText)?.let { editText ->
                editText.run {
                    val v: View = editText
                    Rect().run {
                        v.getGlobalVisibleRect(this)
                        // getGlobalVisibleRect and rawX/rawY both use screen coordinates, so a tap
                        // anywhere outside the field's visible area counts as outside.
                        if (!contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            clearFocus()
                            editText.clearFocus()
                            // Below Android 11 the keyboard is hidden through InputMethodManager;
                            // from Android 11 on, through the window insets controller.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                    editText.windowToken, 0
                                )
                            } else {
                                editText.windowInsetsController?.hide(
                                    WindowInsets.Type.ime()
                                )
                            }
                        }
                    }
                }
            }
            // The event is always passed on to super, so the tap still reaches its target after
            // focus is cleared.
            super.dispatchTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }

    abstract val layoutId: Int
    abstract fun initViews()
    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
    final override fun onResume() {
        super.onResume()
        // Rebuild the screen when the system locale changed while paused
        if (localeHelper.locale != Locale.getDefault()) {
            recreate()
        }
    }
    final override fun onPause() {
        localeHelper.locale = Locale.getDefault()
        super.onPause()
    }
}
