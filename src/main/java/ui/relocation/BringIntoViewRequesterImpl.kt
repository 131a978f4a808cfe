/*
 * a(rect) passes each d_2 node in the list, in index order, to u3.a_2.e together with rect; when
 * the list is empty, it returns at once.
 */
package ui.relocation

class BringIntoViewRequesterImpl {
    val a = L0.d_2(arrayOfNulls<d_2>(16))

    suspend fun a(rect: b1.d_2?) {
        val size = a.c
        if (size <= 0) {
            return
        }
        val content = a.a
        var index = 0
        do {
            u3.a_2.e(content[index] as d_2, rect)
        } while (++index < size)
    }
}
