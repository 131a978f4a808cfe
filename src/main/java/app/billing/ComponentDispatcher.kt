/*
 * One class fills many callback and factory roles. The type code given at construction picks the
 * branch taken by then(task), createRange, getDeviceInfo, matchesEntry and m, while the other
 * overrides ignore it. The type is the only state and never changes, so one instance can be shared
 * and its methods called in any order. createRange does the most work: it rebuilds a p_2 from a
 * layout, moving one end and, if the result would cover nothing, snapping that end to a text
 * boundary.
 */
package app.billing

import A0.p0_2

import B.k0_2
import B.x0_2

import D1.F_2

import E0.n_2
import E0.o_2
import E0.p_2
import E0.q_2

import I5.B_2

import Q6.r_2

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface

import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import app.ui3.logDebug
import app.ui3.logMessage
import app.gallery.LogLevel
import app.navigation.AppNavigator

import app.font2.v0_2

import java.io.ByteArrayOutputStream
import java.io.IOException

import u.l0_2

class ComponentDispatcher(val type: Int) : OnFailureListener, OnCompleteListener<Any?>, i6.d_2, k0_2, B_2,
    Continuation<Any?, Any?>, E6.a_2, W4.e_2, S5.g_2, SuccessContinuation<Any?, Any?> {

    /**
     * Type 14 yields 403 and every other type yields -1, whatever the task holds.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            14 -> 403
            else -> -1
        }
    }

    /**
     * It only checks that result is a U6.g_2 or null, throwing ClassCastException otherwise, and
     * then returns an already completed task with a null result.
     */
    override fun then(result: Any?): Task<Any?> {
        result as U6.g_2?
        return Tasks.forResult(null)
    }

    /**
     * Types 5, 6 and 7 build a fresh value. Any other type edits the p_2 stored in layout.c, or
     * falls back to the type 6 result when nothing is stored there.
     */
    fun createRange(layout: B.d_2): p_2 {
        when (type) {
            5 -> {
                val info = layout.d as n_2
                // The third argument is true only when layout.q() returns 1.
                return p_2(info.b(info.b), info.b(info.c), layout.q() == 1)
            }
            6 -> {
                return m1.c_2.i(layout, q_2.c)
            }
            7 -> {
                return m1.c_2.i(layout, q_2.b)
            }
            else -> {
                val previous = layout.c as p_2?
                var selection: p_2
                if (previous == null) {
                    selection = m1.c_2.i(layout, q_2.c)
                } else {
                    selection = previous
                    val info = layout.d as n_2
                    val isStartHandle = layout.b
                    // the anchor that the moved handle replaces
                    var replaced = selection.b
                    var start = selection.a
                    val adjusted: o_2
                    val end: o_2
                    // When layout.b is true the a end moves and b stays; otherwise the b end
                    // moves. Either way, replaced ends up holding the old value of whichever end
                    // moved.
                    if (isStartHandle) {
                        adjusted = m1.c_2.j(layout, info, start)
                        end = replaced
                        replaced = start
                        start = adjusted
                    } else {
                        adjusted = m1.c_2.j(layout, info, replaced)
                        end = adjusted
                    }
                    // If j left the moved end where it was, the stored value is returned unchanged
                    // and the boundary logic below is skipped.
                    if (adjusted != replaced) {
                        // The flag is true for q() of 1, or for q() of 3 when start lies past end;
                        // for example, q() 3 with start.b 7 and end.b 2 gives true.
                        val crossed = layout.q() == 1 || layout.q() == 3 && start.b > end.b
                        selection = p_2(start, end, crossed)
                        val currentInfo = layout.d as n_2
                        val first = selection.a
                        val last = selection.b
                        // the new selection covers no text
                        val collapsed = if (first.c == last.c) {
                            first.b == last.b
                        } else {
                            val handlesCrossed = selection.c
                            (if (handlesCrossed) first else last).b == 0 &&
                                (currentInfo.e as F_2).a.a_5.a.length == (if (handlesCrossed) last else first).b
                        }
                        if (collapsed) {
                            val paragraph = (currentInfo.e as F_2).a.a_5.a
                            val current = layout.c as p_2?
                            if (current != null && paragraph.length != 0) {
                                val text = (currentInfo.e as F_2).a.a_5.a
                                val length = text.length
                                val forward = layout.b
                                val offset = currentInfo.b
                                // At offset 0 only p0_2.p is used, and at the text end only
                                // p0_2.s. The flag is then fixed by direction: moving a gives true
                                // at 0 and false at the end, and moving b gives the reverse.
                                if (offset == 0) {
                                    val boundary = p0_2.p(0, text)
                                    selection = if (forward) {
                                        selection.copy(m1.c_2.q(selection.a, currentInfo, boundary), selection.b, true)
                                    } else {
                                        selection.copy(selection.a, m1.c_2.q(selection.b, currentInfo, boundary), false)
                                    }
                                } else if (offset == length) {
                                    val boundary = p0_2.s(length, text)
                                    selection = if (forward) {
                                        selection.copy(m1.c_2.q(selection.a, currentInfo, boundary), selection.b, false)
                                    } else {
                                        selection.copy(selection.a, m1.c_2.q(selection.b, currentInfo, boundary), true)
                                    }
                                } else {
                                    val wasCrossed = current.c
                                    // Inside the text, the direction xor the previous flag picks s
                                    // or p, and the previous flag is carried over unchanged.
                                    val boundary = if (forward xor wasCrossed) {
                                        p0_2.s(offset, text)
                                    } else {
                                        p0_2.p(offset, text)
                                    }
                                    selection = if (forward) {
                                        selection.copy(m1.c_2.q(selection.a, currentInfo, boundary), selection.b, wasCrossed)
                                    } else {
                                        selection.copy(selection.a, m1.c_2.q(selection.b, currentInfo, boundary), wasCrossed)
                                    }
                                }
                            }
                        }
                    }
                }
                return selection
            }
        }
    }

    override fun get(): Any {
        throw IllegalStateException()
    }

    override fun apply(value: Any?): Any {
        val event = value as R6.e_2

        val encoder = r_2.a
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            encoder.k(event, byteArrayOutputStream)
        } catch (iOException: IOException) {
            // an in-memory stream does not fail; whatever was written is returned
        }
        return byteArrayOutputStream.toByteArray()
    }

    override fun onFailure(exception: java.lang.Exception) {
        AppNavigator.reportError(exception)
        val localizedMessage = exception.localizedMessage
        // The error is always reported, but the debug log is skipped when the exception has no
        // localized message.
        if (localizedMessage != null) {
            logDebug(2, localizedMessage, "AppConfigObject")
        }
    }

    override fun b(request: x0_2) {
        // Texture name 0 is used, the buffer size follows request.b, and the texture is detached
        // at once before a Surface is wrapped around it.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.b.width, request.b.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The same surface is passed directly and again inside I.d_2 together with its texture.
        request.b(surface, v0_2.w(), I.d_2(0, surface, texture))
    }

    override fun onComplete(task: Task<Any?>) {
        logDebug(3, "Review done", null)
    }

    fun getDeviceInfo(context: Context): String {
        // Types 21 and 22 return the applicationInfo version fields as text, type 23 returns a
        // device kind, and every other type returns the installer. An empty string means nothing
        // was found.
        when (type) {
            21 -> {
                val appInfo = context.applicationInfo
                return appInfo?.targetSdkVersion?.toString() ?: ""
            }
            22 -> {
                val appInfo = context.applicationInfo
                return appInfo?.minSdkVersion?.toString() ?: ""
            }
            23 -> {
                // The checks run in order, so a device reporting several features gets the first
                // match, for example tv before watch.
                return when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> {
                // A null installer name returns an empty string before the registrar is called.
                val installer = context.packageManager.getInstallerPackageName(context.packageName) ?: return ""
                return FirebaseCommonRegistrar.a(installer)
            }
        }
    }

    companion object {
        const val NONE = 0

        private const val TAG = "BillingManager"

        @JvmStatic
        fun logAcknowledgement(billingResult: BillingResult) {
            // Code 0 is BillingResponseCode.OK. Any other code is logged as an error together with
            // the debug message.
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            // Log based on the response code
            if (responseCode == 0) {
                logDebug(2, "Purchase acknowledged successfully", TAG)
            } else {
                logMessage(
                    "Failed to acknowledge purchase: $responseCode $debugMessage",
                    TAG,
                    LogLevel.ERROR
                )
            }
        }
    }

    fun matchesEntry(oldEntryKey: b1.d_2, newEntryKey: b1.d_2): Boolean {
        // Type 3 asks the old key to compare itself with the new one. Every other type asks the
        // new key to check the old key's b() value, so the roles of the two keys swap.
        when (type) {
            3 -> {
                return oldEntryKey.g(newEntryKey)
            }
            else -> {
                return newEntryKey.a(oldEntryKey.b())
            }
        }
    }

    override fun m(container: l0_2): Any {
        // Types 9 and 13 delegate to the Firestore and Installations registrars, type 19 builds
        // S6.b_2 itself, and types 25 to 28 each pick a sessions factory. Every other code falls
        // through to FirebaseSessionsRegistrar.a.
        when (type) {
            9 -> {
                return FirestoreRegistrar.a(container)
            }
            13 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }
            19 -> {
                // This collects every S6.a_2 the container provides; S6.b_2 receives that set
                // along with the shared S6.c_2.
                val set = container.c(
                    i6.q_2.a(
                        S6.a_2::class.java
                    )
                )
                // lazily created shared instance, double-checked under the class lock
                val registrar = S6.c_2.b ?: synchronized(S6.c_2::class.java) {
                    S6.c_2.b ?: S6.c_2(0).also { S6.c_2.b = it }
                }
                return S6.b_2(set, registrar)
            }
            25 -> {
                return FirebaseSessionsRegistrar.f(container)
            }
            26 -> {
                return FirebaseSessionsRegistrar.e(container)
            }
            27 -> {
                return FirebaseSessionsRegistrar.d(container)
            }
            28 -> {
                return FirebaseSessionsRegistrar.c(container)
            }
            else -> {
                return FirebaseSessionsRegistrar.a(container)
            }
        }
    }
}
