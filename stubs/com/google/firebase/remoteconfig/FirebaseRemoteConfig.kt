// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), with only the
// members the app calls. The server is the console file stubs/remote_config.json (on the class
// path): one JSON object keyed as the app fetches its parameters. fetch reads the file; the
// first fetchAndActivate activates the file's values, as a first fetch activates the console's;
// a key the file lacks keeps the default the app set.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private var activated = false
    private val remote = HashMap<String, String>()
    private val fetched = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /** Reads the console file; what it holds is served only once activated. */
    fun fetch(): Task<Void?> {
        val file = FirebaseRemoteConfig::class.java.getResourceAsStream("/remote_config.json")
        val json = JSONObject(file?.use { it.reader().readText() } ?: "{}")
        // A JSON value that is an object or array is served as its JSON text, as the console does.
        json.keys().forEach { fetched[it] = json.get(it).toString() }
        return Tasks.forResult(null)
    }

    /** Fetches and activates; the task answers true the first time, false once nothing is new. */
    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        remote.putAll(fetched)
        return Tasks.forResult(!activated).also { activated = true }
    }

    fun getString(key: String): String = remote[key] ?: defaults[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = getString(key).let { it == "true" || it == "1" }

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig().also { instance = it }
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { interval = duration }
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(interval)
    }
}
