/*
 * Caches one composable lambda per item key, so the same lambda object comes back as long as the
 * item keeps its index and content type. A change in either one replaces the entry. find answers
 * lookups from the cache first. Otherwise it asks a fresh provider from itemProviderFactory, where
 * a return of -1 from a means the key is unknown and gives null.
 */
package app.lazy.layout

import androidx.compose.runtime.Composable

/**
 * 按键缓存每个项目的可组合内容。
 */
class ComposableCache(
    val registry: S0.c_2,
    val itemProviderFactory: () -> w0.t_2
) {

    val cache = LinkedHashMap<Any?, CacheEntry>()

    /**
     *  获取缓存的组合内容，或者如果尚未，则创建新组合它。
     */
    fun getContent(index: Int, key: Any, contentType: Any?): @Composable () -> Unit {
        val cacheEntry = cache[key]
        // Example: key "a" cached at index 3 and then requested at index 4 gets a new entry. That
        // entry overwrites the old one, and its lambda is created and stored on first use.
        return if (cacheEntry != null && cacheEntry.index == index && cacheEntry.contentType == contentType) {
            cacheEntry.content ?: (@Composable {
                cacheEntry.Content()
            }).also {
                cacheEntry.content = it
            }
        } else {
            val newEntry = CacheEntry(this, index, key, contentType)
            cache[key] = newEntry
            newEntry.content ?: (@Composable {
                newEntry.Content()
            }).also {
                newEntry.content = it
            }
        }
    }

    /**
     * 返回给定 [key] 的内容类型；不在缓存中时从项目提供者查询。
     */
    fun find(key: Any?): Any? {
        key ?: return null
        val cacheEntry = cache[key]
        return if (cacheEntry != null) {
            cacheEntry.contentType
        } else {
            val itemProvider = itemProviderFactory()
            val itemIndex = itemProvider.a(key)
            if (itemIndex != -1) {
                itemProvider.d(itemIndex)
            } else {
                null
            }
        }
    }
}
