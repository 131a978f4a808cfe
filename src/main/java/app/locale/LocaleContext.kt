package app.locale

import android.content.Context

/** Language codes written right to left; BaseActivity sets the layout direction from them. */
val rtlLanguages = listOf("ar", "fa", "he", "iw", "ur")

/**
 * Wraps contexts with the app's language. The app ships one language (Language.ALL is English
 * only) and keeps no language choice, so the context keeps the system configuration as it is.
 */
object LocaleContext {
    fun wrap(context: Context): Context = context
}
