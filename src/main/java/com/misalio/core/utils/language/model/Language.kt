package com.misalio.core.utils.language.model

/**
 * The app's languages.
 */
enum class Language(val languageCode: String) {
    ENGLISH("en");

    companion object {
        val ALL: List<Language> = entries
    }
}
