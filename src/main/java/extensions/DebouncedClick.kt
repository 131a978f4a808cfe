package extensions

import android.view.View

/**
 * A click runs [action] once: the view stops taking clicks until 500 ms later (the app's
 * anti-double-click, ClickDispatcher kind 0).
 */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        view.isClickable = false
        action(view)
        view.postDelayed({ view.isClickable = true }, 500)
    }
}
