/*
 * If g.m and g.a_5.m are set, finds an a_2 through u1.f_2.j(node, i_2.p), falling back to j(node),
 * and calls its v0 with u1.f_2.s(node) and h.
 */
package ui.relocation

import A0.i1_2
import kotlinx.coroutines.CoroutineScope
import u1.X_2

class g_2(
    private val g: i_2,
    private val h: i1_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val node: V0.o_2 = g
        if (node.m) {
            val parent: a_2? = if (!node.a_5.m) {
                null
            } else {
                u1.f_2.j(node, i_2.p) as a_2? ?: j(node)
            }
            if (parent != null) {
                val coordinates: X_2 = u1.f_2.s(node)
                parent.v0(coordinates, h)
            }
        }
    }
}
