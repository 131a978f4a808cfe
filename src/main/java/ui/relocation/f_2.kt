/*
 * Suspends a bringIntoView request until it is handled. Bounds come from an e_2 built on g, h and
 * i. When they are non-null and g.n's M0 returns false, a q0.h_2 request holding the provider and
 * the continuation is queued on the node's r. The queue is scanned from the last index down to
 * choose where the request goes, and afterwards N0 is called if the node's w flag is false. Null
 * bounds or a true M0 result return without suspending.
 */
package ui.relocation

import colorspace.Q_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import q0.k
import u1.X_2

class f_2(
    private val g: i_2,
    private val h: X_2,
    private val i: () -> b1.d_2?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scrollNode: k = g.n
        val boundsProvider = e_2(g, h, i)
        // Bounds are read here and read again inside the suspension, so a provider that turns null
        // in between resumes the caller at once instead of queuing.
        val bounds = boundsProvider.invoke() as b1.d_2?
        if (bounds != null && !scrollNode.M0(bounds, scrollNode.v)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = q0.h_2(boundsProvider, continuation)
                val queue: Y0.b_2 = scrollNode.r
                val requestBounds = boundsProvider.invoke() as b1.d_2?
                if (requestBounds == null) {
                    continuation.resume(Unit)
                } else {
                    continuation.invokeOnCancellation(Q_2(16, queue, request))
                    val requests = queue.b as L0.d_2<q0.h_2>
                    // The scan starts at the last entry: a count of 3 gives index 2, and an empty
                    // queue gives -1, which skips the scan and inserts the request at position 0.
                    var index = (0..requests.c - 1).last
                    // Insert after the newest request that contains this one, interrupting older non-overlapping ones
                    run enqueue@{
                        if (index >= 0) {
                            while (true) {
                                val existingBounds = (requests.a[index] as q0.h_2).a.invoke() as b1.d_2?
                                if (existingBounds != null) {
                                    val intersection = requestBounds.e(existingBounds)
                                    // If requestBounds.e(existingBounds) equals requestBounds, the
                                    // request goes right after that entry; for example, with
                                    // entries 0..2 and a match at index 1, it is inserted at index
                                    // 2.
                                    if (intersection == requestBounds) {
                                        requests.a(index + 1, request)
                                        return@enqueue
                                    }
                                    if (intersection != existingBounds) {
                                        val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                        var last = requests.c - 1
                                        if (last <= index) {
                                            while (true) {
                                                (requests.a[index] as q0.h_2).b.m(cause)
                                                if (last == index) {
                                                    break
                                                }
                                                last++
                                            }
                                        }
                                    }
                                }
                                // Entries whose bounds are null are skipped; if no match is found
                                // down to index 0, the request is inserted at position 0.
                                if (index == 0) {
                                    break
                                }
                                index--
                            }
                        }
                        requests.a(0, request)
                    }
                    if (!scrollNode.w) {
                        scrollNode.N0()
                    }
                }
            }
        }
    }
}
