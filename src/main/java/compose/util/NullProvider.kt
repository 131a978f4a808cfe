package compose.util

import functions.Producer
import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton producer whose result is always null.
 */
public object NullProvider : Lambda<Any?>(0), Producer<Any?> {
    public override operator fun invoke(): Any? {
        return null
    }
}
