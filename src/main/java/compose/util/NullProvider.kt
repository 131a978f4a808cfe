/*
 * Shared zero-argument function object that returns null on every call.
 */
package compose.util

import kotlin.jvm.internal.Lambda

public object NullProvider : Lambda<Any?>(0), Function0<Any?> {
    public override operator fun invoke(): Any? {
        return null
    }
}
