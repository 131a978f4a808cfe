/*
 * A node whose equals and hashCode depend only on animator, so two nodes sharing one animator
 * compare equal. animator is lateinit and must be assigned before D0, e, equals or hashCode run,
 * or reading it throws.
 */
package app.lazy.layout

import androidx.compose.foundation.lazy.layout.a_2

/**  Node，主要用于绘制即将消失的项目。  */
class DisappearingItemsNode : V0.o_2(), u1.o_2 {
    lateinit var animator: a_2

    override fun C0() {}

    override fun D0() {
        animator.e()
    }

    override fun e(scope: u1.F_2) {
        val disappearingItems = animator.h
        if (disappearingItems.size > 0) {
            com.mbridge.msdk.activity.a_2.t(disappearingItems[0])
            throw NullPointerException()
        }
        scope.a()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisappearingItemsNode) return false

        return animator == other.animator
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
