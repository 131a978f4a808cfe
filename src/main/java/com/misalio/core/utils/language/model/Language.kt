package com.misalio.core.utils.language.model

/**
 * A language the app offers, by its ISO 639 code.
 */
data class Language(val languageCode: String) {
    companion object {
        /** The app's languages, default first; res/ holds only the default (English) strings. */
        val ALL: List<Language> = listOf(Language("en"))
    }
}
