package app.zennoto

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored under key in SharedPreferences: reading calls getter, writing calls setter.
 * defaultValue is what getter returns while nothing is stored.
 */
class PreferenceDelegate<T>(
    val key: String,
    val defaultValue: T,
    private val getter: () -> T,
    private val setter: (T) -> Unit
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(value)
}
