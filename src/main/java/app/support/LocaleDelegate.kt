package app.support

import java.util.Locale

/** Keeps the locale a screen was last shown in, so BaseActivity can recreate it on a change. */
class LocaleDelegate {
    var locale: Locale? = null
}
