package app.ui.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession

/**
 * Maps a flat item index to the interval holding it. Each interval's content must be a
 * LazyLayoutIntervalContent.Interval, or the casts below throw ClassCastException.
 */
@OptIn(ExperimentalFoundationApi::class)
abstract class LazyItemProvider {
    abstract fun getIntervals(): IntervalList<*>

    open fun getContentType(index: Int): Any? {
        val interval = getIntervals()[index]
        // Converts the global index into an offset inside its interval. If startIndex is 10, index
        // 13 becomes local index 3, and that is what the interval's lambdas receive.
        val localIndex = index - interval.startIndex
        return (interval.value as LazyLayoutIntervalContent.Interval).type.invoke(localIndex)
    }

    /**
     * Prefers the interval's own key lambda. A missing lambda or a null result falls back to
     * getDefaultLazyLayoutKey, so this never returns null.
     */
    open fun getKey(index: Int): Any {
        val interval = getIntervals()[index]
        val localIndex = index - interval.startIndex
        val key = (interval.value as LazyLayoutIntervalContent.Interval).key
        if (key != null) {
            val value = key.invoke(localIndex)
            if (value != null) {
                return value
            }
        }
        // The fallback takes the global index, not localIndex.
        return getDefaultLazyLayoutKey(index)
    }

    companion object {
        // Splits the command line on unquoted spaces, honouring single and double quotes, and runs it.
        @JvmStatic
        fun executeFfmpeg(command: String): FFmpegSession {
            // Loading this class forces FFmpegKitConfig's static initialisation before the session
            // below is built.
            Class.forName(FFmpegKitConfig::class.java.name)
            val arguments = ArrayList<String>()
            var current = StringBuilder()
            var inSingleQuotes = false
            var inDoubleQuotes = false
            // Example: -i "my clip.mp4" -y out.mp4 gives four arguments: -i, my clip.mp4, -y,
            // out.mp4. The quote marks themselves are dropped.
            for (index in 0 until command.length) {
                val previous: Char? = if (index > 0) command[index - 1] else null
                val ch = command[index]
                if (ch == ' ') {
                    if (!inSingleQuotes && !inDoubleQuotes) {
                        // Runs of spaces never produce empty arguments. An empty quoted pair like
                        // "" yields no argument either.
                        if (current.length > 0) {
                            arguments.add(current.toString())
                            current = StringBuilder()
                        }
                    } else {
                        current.append(ch)
                    }
                } else if (ch == '\'' && (previous == null || previous != '\\')) {
                    if (inSingleQuotes) {
                        inSingleQuotes = false
                    } else if (inDoubleQuotes) {
                        current.append(ch)
                    } else {
                        inSingleQuotes = true
                    }
                } else if (ch == '"' && (previous == null || previous != '\\')) {
                    if (inDoubleQuotes) {
                        inDoubleQuotes = false
                    } else if (inSingleQuotes) {
                        current.append(ch)
                    } else {
                        inDoubleQuotes = true
                    }
                } else {
                    current.append(ch)
                }
            }
            // Flushes the final argument. An unclosed quote simply runs to the end of the string,
            // and an empty or all-space command gives an empty argument list.
            if (current.length > 0) {
                arguments.add(current.toString())
            }
            val session = FFmpegSession.create(arguments.toTypedArray())
            FFmpegKitConfig.ffmpegExecute(session)
            return session
        }
    }
}
