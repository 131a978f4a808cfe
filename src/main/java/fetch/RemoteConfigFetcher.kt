/*
 * Seeds Firebase Remote Config with each parameter's default and runs a fetch that activates only
 * when asked. On completion it overwrites every parameter's value from the config, then calls back
 * with success and activation flags.
 */
package fetch

import config.RemoteParam
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigFetcher {
    /**
     * Sets the parameters' defaults, fetches and (when [activate]) activates, then reads each
     * parameter's value back and calls [callback] with (fetch succeeded, new values activated).
     */
    fun fetch(
        callback: (Boolean, Boolean) -> Any?,
        remoteConfig: FirebaseRemoteConfig,
        params: List<RemoteParam>,
        activate: Boolean
    ) {
        remoteConfig.setDefaultsAsync(params.associate { it.key to it.default })
        val fetchTask = if (activate) remoteConfig.fetchAndActivate()
            else remoteConfig.fetch().onSuccessTask { Tasks.forResult(false) }
        fetchTask.addOnCompleteListener { task ->
            val success = task.isSuccessful
            // The result is read only after success is checked, since a failed task has no result
            // to read.
            val activated = success && activate && task.result == true
            for (param in params) {
                // The getter follows the default's runtime type: an Int default is read as a Long
                // and narrowed, and any other type is read as a String.
                param.value = when (param.default) {
                    is Boolean -> remoteConfig.getBoolean(param.key)
                    is Long -> remoteConfig.getLong(param.key)
                    is Int -> remoteConfig.getLong(param.key).toInt()
                    else -> remoteConfig.getString(param.key)
                }
            }
            callback(success, activated)
        }
    }
}
