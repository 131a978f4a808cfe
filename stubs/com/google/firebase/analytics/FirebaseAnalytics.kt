// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), with only the members
// the app calls. Nothing is sent anywhere: it keeps what was logged, in order, for reading back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** Every logged event as (name, parameters), oldest first. Not a Firebase API. */
    val loggedEvents = ArrayList<Pair<String, Bundle?>>()

    /** User properties set so far. Not a Firebase API. */
    val userProperties = LinkedHashMap<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
