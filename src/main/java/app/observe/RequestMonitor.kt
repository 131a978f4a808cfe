/*
 * Pairs one untyped target with a boolean flag. Each group of methods casts target to a different
 * type, so which methods may be called depends on what the object was built with. As a result
 * listener it forwards lists, optionally without nulls, or failures to a V1.h_2. As a
 * capture-callback wrapper it records each request's outcome in a synchronized list that awaitAll
 * and cancelAll later read. Elsewhere the flag gates the q0.z0_2 methods, acts as the w2.g_2
 * fallback, skips billing logs or marks the first joined int, and the write methods append plain
 * and quoted, escaped text to an L5.K_2 buffer.
 */
package app.observe

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhe
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.TimeoutException

class RequestMonitor : p6.j, H.c_2, n1.a_2 {

    /**
     * enabled starts true here, while the no-argument constructor leaves target null and enabled
     * false.
     */
    constructor(target: Any?) {
        this.target = target
        this.enabled = true
    }
    constructor(target: Any?, enabled: Boolean) {
        this.target = target
        this.enabled = enabled
    }
    /**
     * Builds the synchronized list that wrapCallback appends to and that awaitAll and cancelAll
     * read.
     */
    constructor(enabled: Boolean) {
        this.target = Collections.synchronizedList(ArrayList<Any?>())
        this.enabled = enabled
    }
    constructor(matcher: w2.g_2?, enabled: Boolean) {
        this.target = matcher
        this.enabled = enabled
    }
    constructor(enabled: Boolean, target: String?) {
        this.enabled = enabled
        this.target = target
    }
    constructor()

    var target: Any? = null
    var enabled: Boolean = false

    fun enable() { enabled = true }
    fun disable() { enabled = false }

    fun onStart() {}
    fun onFinish() {}
    override fun onSuccess(result: Any?) {
        val original = result as List<*>
        val kept = ArrayList<Any?>(original)
        // Nulls are removed from the copy only, so the caller's list is left as it was; when
        // disabled, the copy is passed on unchanged.
        if (enabled) kept.removeAll(Collections.singleton(null))
        (target as V1.h_2).b(kept)
    }
    /**
     * A timeout is reported as an error through d; any other failure is reported as an empty
     * result through b.
     */
    override fun onFailure(t: Throwable) {
        if (t is TimeoutException) (target as V1.h_2).d(t)
        else (target as V1.h_2).b(Collections.emptyList<Any?>())
    }

    fun isEnabled(): Boolean = enabled

    fun wrapCallback(wrapped: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        // When disabled, the caller's callback is returned unchanged and nothing is tracked.
        if (enabled) {
            val listener = u.i_2(3)
            val futures = target as MutableList<Any?>
            val outcome = listener.b as V1.k
            // Recording the outcome here lets awaitAll wait on it and cancelAll cancel it.
            futures.add(outcome)
            Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
            val onDone = com.ironsource.E_2(this, listener, outcome, 21)
            val scheduler = q6.v0_2.w()
            // onDone runs on the q6.v0_2.w() executor once the outcome future completes.
            outcome.b.addListener(onDone, scheduler)
            // The new listener comes before the caller's callback in the combined list.
            val combined = listOf<CameraCaptureSession.CaptureCallback>(listener, wrapped)
            return u.y_2(combined)
        }
        return wrapped
    }

    fun reset() { enabled = false }

    fun awaitAll(): X5.b_2<*> {
        val futures = target as List<*>
        // With nothing recorded, H.p_2.c is returned at once; otherwise a copy is used, so
        // requests recorded later are not part of this wait.
        return if (futures.isEmpty()) H.p_2.c else {
            val deferred = H.n_2.h(ArrayList(futures))
            val futureFn = B.T_2(23)
            val executor = q6.v0_2.w()
            val mapped = H.n_2.i(deferred, A.f_2(futureFn, 13), executor)
            H.n_2.e(mapped)
        }
    }

    fun cancelAll() {
        // Works through a copy, polling until it is empty; a null entry makes requireNonNull throw
        // and stops the loop.
        val pending = LinkedList(target as List<X5.b_2<*>?>)
        while (!pending.isEmpty()) {
            val future = pending.poll()
            Objects.requireNonNull(future)
            future!!.cancel(true)
        }
    }

    override fun K(consumed: Long, available: Long, source: Int): Long {
        var result = 0L
        // Returns 0 when disabled or when translator.a.a() is true; otherwise f, c, e and c are
        // applied in turn to available, and consumed and source are not read.
        if (enabled) {
            val translator = (target as q0.z0_2)
            if (!translator.a.a()) result = translator.g(translator.c(translator.a.e(translator.c(translator.f(available)))))
        }
        return result
    }

    override suspend fun L(consumed: Long, available: Long): Q1.o_2 {
        // When disabled, the result wraps 0; otherwise it is Q1.o_2.d of available and the value
        // inside translator.b's result.
        if (!enabled) return Q1.o_2(0L)
        val translator = (target as q0.z0_2)
        val flung = translator.b(available) as Q1.o_2
        return Q1.o_2(Q1.o_2.d(available, flung.a))
    }

    fun matchesAt(index: Int, value: CharSequence?): Boolean {
        // Example: index 5 on a 3-character value gives 3 - 5 = -2, so it throws; an index equal
        // to the length is accepted.
        if (value == null || index < 0 || value.length - index < 0) throw IllegalArgumentException()
        val matcher = target as w2.g_2? ?: return isEnabled()
        val matched = matcher.a(index, value)
        // A match result of 0 means true and 1 means false; any other result, like a null matcher,
        // falls back to enabled.
        return when (matched) { 0 -> true; 1 -> false; else -> isEnabled() }
    }

    fun logEvent(event: zzhe) {
        // Here a set flag means logging is skipped.
        if (enabled) { zzb.zzk("BillingLogger", "Skipping logging since initialization failed."); return }
        try {
            val session = (target as Z4.r_2)
            val log = W4.a_2(event, W4.d_2.DEFAULT, null)
            session.a(log, Y6.o_2(1))
        } catch (t: Throwable) {
            zzb.zzk("BillingLogger", "logging failed.")
        }
    }

    fun writeChar(value: Char) {
        val buffer = target as L5.K_2
        // g is called with the write position and count before writing, and the array is fetched
        // only after it returns.
        buffer.g(buffer.b, 1)
        (buffer.c as CharArray)[buffer.b++] = value
    }
    fun writeByte(value: Byte) { (target as L5.K_2).w(value.toString()) }
    fun writeShort(value: Short) { (target as L5.K_2).w(value.toString()) }
    fun writeInt(value: Int) { (target as L5.K_2).w(value.toString()) }
    fun writeLong(value: Long) { (target as L5.K_2).w(value.toString()) }
    fun writeString(value: String) { (target as L5.K_2).w(value) }
    fun writeQuotedString(value: String) {
        val buffer = target as L5.K_2
        val needed = value.length + 2
        buffer.g(buffer.b, needed)
        val chars = buffer.c as CharArray
        val start = buffer.b
        // Fast path: the opening quote goes at b and the string is copied right after it. Example:
        // "ab" written at b = 10 puts quotes at 10 and 13 and leaves b at 14.
        val offset: Int = start + 1
        chars[start] = '"'
        // string fits in remaining after opening quote
        val len = value.length
        value.toCharArray(chars, offset, 0, len)
        val end: Int = offset + len
        var idx = offset
        while (idx < end) {
            val c = chars[idx]
            val escm = X9.D_2.b
            // A character past the end of the table, or with a 0 entry, is left as it is.
            val plain = c.code >= escm.size || escm[c.code].toInt() == 0
            if (plain) { idx++; continue }
            // fallback path
            val from = idx - offset
            for (i in from until value.length) {
                buffer.g(idx, 2)
                val ch = value[i]
                val code = X9.D_2.b
                val direct = ch.code >= code.size || code[ch.code].toInt() == 0
                if (direct) { val chars2 = buffer.c as CharArray; chars2[idx] = ch; idx += 1; continue }
                val mapped = code[ch.code].toInt()
                // A table entry of 1 writes the replacement string from X9.D_2.a; any other
                // nonzero entry writes a backslash followed by that entry as a character.
                if (mapped == 1) {
                    val esc = X9.D_2.a[ch.code]!!
                    buffer.g(idx, esc.length)
                    val chars2 = buffer.c as CharArray
                    esc.toCharArray(chars2, idx, 0, esc.length)
                    idx += esc.length
                    buffer.b = idx
                } else {
                    val chars2 = buffer.c as CharArray
                    chars2[idx] = 0x5C.toChar()
                    chars2[idx + 1] = mapped.toChar()
                    idx += 2
                    buffer.b = idx
                }
            }
            // The direct branch does not update b, so b is set here, one past the closing quote.
            buffer.g(idx, 1)
            val chars2 = buffer.c as CharArray
            chars2[idx] = 0x22.toChar()
            buffer.b = idx + 1
            return
        }
        // No character was marked, so the closing quote lands right after the copy, within the
        // value.length + 2 characters requested from g.
        chars[end] = 0x22.toChar()
        buffer.b = end + 1
    }

    override fun a(sink: p6.i_2?, value: Int) {
        val b = target as StringBuilder
        // enabled marks the first item: the first call only clears it and later calls add a
        // separator, so ints 1 then 2 give 1, 2.
        if (enabled) { enabled = false } else b.append(", ")
        b.append(value)
    }
}
