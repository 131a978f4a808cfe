package app.file

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.model.Position

class MultiLambda(
    val payload: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 never reads the payload, so Position.BOTTOM only fills the slot.
     */
    constructor() : this(Position.BOTTOM, 0)

    override operator fun invoke(a: Any?, b: Any?, c: Any?): Any? =
        when (kind) {
            // 0: layout measure block; the payload is the captured position
            0 -> {
                val scope = a as MeasureScope
                val m     = b as Measurable

                val cons  = c as Constraints
                val place = m.measure(cons)

                // The layout takes the full max constraints regardless of the child's measured
                // size, and the child sits at the origin.
                scope.layout(
                    cons.maxWidth,
                    cons.maxHeight,
                    emptyMap()
                ) { place.place(0, 0) }
            }

            // 1: forwards the throwable to a (Throwable) -> Unit callback
            1 -> {
                val throwable = a as Throwable
                @Suppress("UNCHECKED_CAST")
                (payload as (Throwable) -> Unit).invoke(throwable)
                // Returning Unit keeps the result non-null for the caller.
                Unit
            }

            // Otherwise: the arguments are ignored and the payload's callback runs
            else -> {
                (payload as P9.h_2).c()
                Unit
            }
        }
}
