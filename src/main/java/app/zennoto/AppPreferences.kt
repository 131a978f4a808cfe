package app.zennoto

import android.content.Context
import android.content.SharedPreferences
import com.misalio.core.utils.language.model.Language

open class AppPreferences(val context: Context) {

    // Shared preferences instance for the app
    val prefs: SharedPreferences =
        context.getSharedPreferences("moniq_preferences", Context.MODE_PRIVATE)

    // Whether the app has been purchased, persisting across sessions
    var isAppPurchased: Boolean
        get() = prefs.getBoolean("IS_APP_PURCHASED", false)
        set(value) = putPreference(value, "IS_APP_PURCHASED")

    init {
        // Throws NoSuchElementException if Language.ALL is empty.
        Language.ALL.first().languageCode
    }

    // Shared function to apply preferences
    fun putPreference(value: Any?, key: String) {
        with(prefs.edit()) {
            // Values of other types, including null, write nothing, yet apply() still commits the
            // empty edit.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
            }
            // apply() updates memory immediately and writes to disk asynchronously.
            apply()
        }
    }
}
