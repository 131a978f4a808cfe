package managers

import app.events.DailyLimitReachedEvent
import app.navigation.AppNavigator
import app.ui3.log
import app.zennoto.AppPreferences

import android.app.Application
import android.content.SharedPreferences

import com.misalio.core.managers.threshold.LimitConfig
import com.misalio.core.managers.threshold.LimitUsageData

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.reflect.KClass

import kotlinx.serialization.json.Json

/**
 * Manages daily feature limits using an arbitrary resetPattern for date determination.
 */
class DailyLimitManager(
    application: Application,
    onLimitReached: (Any?) -> Unit
) {
    val onLimitReached: (Any?) -> Unit = onLimitReached
    val storage = AppPreferences(application)
    val usageMap = LinkedHashMap<String, LimitUsageData>()

    /**
     * Every config of the default list gets an entry at construction; a later config with the
     * same identifier replaces the earlier one. The default list is empty: the limits come from
     * remote config through updateLimitConfig.
     */
    init {
        val configs = emptyList<LimitConfig>().iterator()
        while (configs.hasNext()) {
            val config = configs.next() as LimitConfig
            usageMap[config.identifier] = loadUsageData(config)
        }
    }

    /** True while [identifier] has uses left today (or has no limit); counts nothing. */
    fun canUse(identifier: String): Boolean =
        usageMap[identifier]?.let { it.usageCount < it.config.maxUsage } ?: true

    /**
     * Attempts to consume usage for a feature identified by its unique identifier.
     */
    fun tryConsume(identifier: String): Boolean {
        // An identifier with no entry is not limited: the call returns true and nothing is
        // counted.
        val usage = usageMap[identifier] ?: return true
        // Once the count reaches maxUsage, each further call posts the event, invokes the callback
        // and returns false without changing the count. For example, with maxUsage 3, calls 1 to 3
        // return true and call 4 returns false.
        return if (usage.usageCount >= usage.config.maxUsage) {
            AppNavigator.post(DailyLimitReachedEvent(identifier))
            onLimitReached.invoke(identifier)
            false
        } else {
            // The count is raised before logging, so the log shows the new value.
            usage.usageCount++
            log(2, "$identifier - ${usage.usageCount}/${usage.config.maxUsage}", "DailyLimitManager")

            val sharedPref = storage
            val key = "DAILY_LIMIT_${usage.config.identifier}"
            try {
                sharedPref.putPreference(Json.encodeToString(LimitUsageData.serializer(), usage), key)
            } catch (e: Exception) {
                AppNavigator.logException(e)
                sharedPref.putPreference("", key)
            }
            true
        }
    }

    /**
     * Undoes one successful tryConsume. Unknown identifiers are ignored, and the count has no
     * lower bound here.
     */
    fun rollbackUsage(identifier: String) {
        usageMap[identifier]?.let {
            it.usageCount--
        }
        log(2, "${usageMap[identifier]?.usageCount}", "DailyLimitManager")
    }

    /**
     * Reads the stored usage data for [config] and returns a usage record for the current date:
     * with the stored count when it was saved in the same period, else with zero usage.
     */
    fun loadUsageData(config: LimitConfig): LimitUsageData {
        val key = "DAILY_LIMIT_${config.identifier}"
        val time: Date = Calendar.getInstance().time
        val resetPattern = config.resetPattern
        // Two moments belong to the same period when they format to the same string; with
        // "dd-MM-yyyy" that is the same calendar day in the default locale.
        val currentDate = SimpleDateFormat(resetPattern, Locale.getDefault()).format(time)

        val prefs: SharedPreferences = storage.prefs
        // valueType is fixed to String, so only the getString branch runs; a missing key leaves
        // dataString empty.
        val valueType: KClass<*> = String::class
        var dataString: Any = ""
        if (valueType == Int::class) {
            dataString = prefs.getInt(key, 0)
        } else if (valueType == Long::class) {
            dataString = prefs.getLong(key, 0L)
        } else if (valueType == Boolean::class) {
            dataString = prefs.getBoolean(key, false)
        } else if (valueType == Float::class) {
            dataString = prefs.getFloat(key, 0.0f)
        } else if (valueType == String::class) {
            val stored = prefs.getString(key, null)
            if (stored != null) {
                dataString = stored
            }
        } else if (valueType == Set::class) {
            val stored = prefs.getStringSet(key, null)
            if (stored != null) {
                dataString = stored
            }
        }
        log(2, "Retrieved data for key: $key - value $dataString", "AppSharePreference")

        if (null == currentDate) {
            throw NullPointerException()
        }
        if ((dataString as String).isNotEmpty()) {
            try {
                val stored = Json.decodeFromString(LimitUsageData.serializer(), dataString)
                // A record of the current period keeps its count under the given config.
                if (stored.currentDate == currentDate) {
                    return LimitUsageData(config, currentDate, stored.usageCount)
                }
            } catch (e: Exception) {
                AppNavigator.logException(e)
            }
        }

        // Otherwise initialize with current date and zero usage
        return LimitUsageData(config, currentDate, 0)
    }

    companion object {
        /**
         * Updates the daily limit configuration for a specific limit.
         * @param identifier The limit identifier
         * @param maxUsage New maximum usage limit
         */
        @JvmStatic
        fun updateLimitConfig(manager: DailyLimitManager, identifier: String, maxUsage: Int) {
            log(2, "Updating limit config for $identifier: new max usage = $maxUsage", "DailyLimitManager")
            // An existing entry is changed in place: the day-based pattern is set, the date is
            // cleared and the count restarts at zero. An unknown identifier gets a new day-based
            // config with zero usage.
            val usage = manager.usageMap[identifier]
            if (usage != null) {
                usage.config.maxUsage = maxUsage
                usage.config.resetPattern = "dd-MM-yyyy"
                usage.currentDate = null
                usage.usageCount = 0
            } else {
                val newConfig = LimitConfig(identifier, maxUsage, "dd-MM-yyyy")
                manager.usageMap[identifier] = manager.loadUsageData(newConfig)
            }
        }
    }
}
