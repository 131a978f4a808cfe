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
import androidx.lifecycle.lifecycleScope
import app.events.ActivityEventCollector
import app.locale.LocaleContext
import app.locale.rtlLanguages
import app.support.EventSource
import app.support.LocaleDelegate
import i.G_2
import i.m_2
import java.util.Locale
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

abstract class BaseActivity : i.g_2() {
    var binding: I2.f_2? = null
    val localeHelper = LocaleDelegate().apply {
        locale = Locale.getDefault()
    }

    open fun onContentReady() {}

    /**
     * Every base context passes through LocaleContext.wrap; createConfigurationContext wraps
     * derived contexts the same way.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContext.wrap(newBase))
    }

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
            // Direction is fixed from the default locale at creation; a later locale change is
            // handled by recreating in onResume.
            layoutDirection = if (rtlLanguages.contains(locale.language)) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
        }
        val layoutId = getLayoutId()
        setContentView(layoutId)
        // Bind the views that were just added to the content frame
        val group = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val childCount = group.childCount
        val mapper = I2.b_2.a
        // A single child is bound directly (index 0); several children are bound together as an
        // array.
        binding = if (childCount == 1) {
            mapper.b(layoutId, group.getChildAt(childCount - 1))
        } else {
            val views = Array<View>(childCount) { index -> group.getChildAt(index) }
            mapper.c(views, layoutId)
        }
        binding!!.B0(this)
        binding!!.w0()
        setContentView(binding!!.e)
        initViews()
        onContentReady()
        val eventSource = EventSource(this)
        lifecycleScope.launch {
            // Consecutive equal events are collected once, and collection stops with the
            // activity's lifecycle scope.
            channelFlow { eventSource.emitEvents(this) }
                .distinctUntilChanged()
                .distinctUntilChanged()
                .collect(ActivityEventCollector(this@BaseActivity))
        }
    }

    final override fun w(): m_2 {
        val delegate = super.w()
        // The wrapper is created once and cached in localeHelper; later calls return the cached
        // one, though super.w() still runs each time.
        return localeHelper.appCompatDelegate ?: G_2(delegate).also {
            localeHelper.appCompatDelegate = it
        }
    }

    /**
     * On ACTION_DOWN outside the focused EditText's on-screen rectangle (raw screen coordinates),
     * focus is cleared and the keyboard hidden; the event always still reaches super.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent) =
        if (ev.action == MotionEvent.ACTION_DOWN) {
            (currentFocus as? EditText)?.let { editText ->
                editText.run {
                    val v: View = editText
                    Rect().run {
                        v.getGlobalVisibleRect(this)
                        if (!contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            clearFocus()
                            editText.clearFocus()
                            // Below API 30 the keyboard is hidden through InputMethodManager; from
                            // API 30 through the view's insets controller, which may be null.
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
            super.dispatchTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }

    abstract fun getLayoutId(): Int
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
        // Recording the locale on pause lets onResume detect a change made while the screen was
        // away.
        localeHelper.locale = Locale.getDefault()
        super.onPause()
    }
}
