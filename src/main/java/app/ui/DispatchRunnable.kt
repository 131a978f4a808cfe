/*
 * Runs one of many small actions chosen by an integer tag, casting target and payload to the types
 * that action needs; tags 0 to 28 each have a branch, and any other tag takes the last one. The
 * class keeps no state of its own: each branch calls into or mutates its target, often a
 * collection, counter or map on it. Tags 4 and 6 pass their result on by creating another
 * DispatchRunnable with tag 8 or 9 and handing it to callback.b.execute. Each such pair therefore
 * runs in two steps. A tag paired with the wrong objects fails with ClassCastException when run.
 */
package app.ui

import B.X_2
import B.a0_2
import B.d_2
import B.g0_2
import B.j
import B.k0_2
import B.o0_2
import B.x0_2

import D.N0_2
import D.O0_2

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.LongSparseArray
import android.view.Surface

import com.google.android.gms.tasks.TaskCompletionSource

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * tag picks the branch. target and payload are untyped and are checked only by the casts in that
 * branch, so a null where a branch expects a non-null type throws NullPointerException.
 */
class DispatchRunnable(val tag: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val item = target as d_2
                (payload as D.k0_2).b(item)
            }

            1 -> {
                (target as o0_2).a()
                // The payload is optional: a() runs on the target first, then on the payload only
                // if it is non-null.
                val next = payload as o0_2?
                next?.a()
            }

            2 -> {
                val item = target as g0_2
                (payload as D.k0_2).b(item)
            }

            3 -> {
                (target as k0_2).b(payload as x0_2)
            }

            4 -> {
                val request = (target as C.p_2).f
                w4.a_2.p()
                val aborted = request.g
                val image = payload as a0_2
                // When g is set, the image is closed and dropped. Otherwise, after the message
                // check on request.c.b.isDone and request.a(), it is passed on as a tag 8 runnable
                // through callback.b.execute.
                if (aborted) {
                    image.close()
                } else {
                    u5.a_2.g("onImageCaptured() must be called before onFinalResult()", request.c.b.isDone)
                    request.a()
                    val callback = request.a
                    callback.b.execute(DispatchRunnable(8, callback, image))
                }
            }

            5 -> {
                val request = (target as C.p_2).f
                w4.a_2.p()
                // The bitmap is forwarded only when g is unset; when g is set it is simply
                // dropped, with nothing closed.
                if (!request.g) {
                    val callback = request.a
                    val bitmap = payload as Bitmap
                    callback.b.execute(C.u_2(callback, bitmap))
                }
            }

            6 -> {
                val request = (target as C.p_2).f
                w4.a_2.p()
                // Uses the same gate as tag 5. The error then moves on as a tag 9 runnable, after
                // the same isDone message check and request.a().
                if (!request.g) {
                    u5.a_2.g("onImageCaptured() must be called before onFinalResult()", request.c.b.isDone)
                    request.a()
                    w4.a_2.p()
                    val callback = request.a
                    val error = payload as X_2
                    callback.b.execute(DispatchRunnable(9, callback, error))
                }
            }

            7 -> {
                (target as C.t_2).e.remove(payload as C.r_2)
            }

            8 -> {
                val callback = (target as C.f_2).c
                // Each requireNonNull throws NullPointerException before onCaptureSuccess can run
                // with a missing callback or image.
                Objects.requireNonNull(callback)
                val image = payload as a0_2
                Objects.requireNonNull(image)
                // The app's onCaptureSuccess (rotate and mirror) was inlined here; it is moved
                // verbatim to app.camera.ImageCapturedCallback.
                callback.onCaptureSuccess(image)
            }

            9 -> {
                // Unlike tag 8, a null c throws IllegalStateException here. The error goes to
                // Y5.b_2.E0, and c itself is never called.
                if ((target as C.f_2).c == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                val error = payload as X_2
                Y5.b_2.E0(error)
            }

            10 -> {
                val observer = payload as D.t0_2<Any?>
                val source = target as D.V_2
                // Either checked exception, raised while reading source.a.b or passing it on, goes
                // to observer.onError; any other exception leaves run.
                try {
                    observer.a(source.a.b)
                } catch (e: ExecutionException) {
                    observer.onError(e)
                } catch (e: InterruptedException) {
                    observer.onError(e)
                }
            }

            11 -> {
                val surface = target as D.Z_2
                val stackTrace = payload as String
                try {
                    // Waiting on get() lets a failure show up here. On success, e is called with
                    // the class-wide counter n decremented and the current m, so the count spans
                    // every instance.
                    surface.e.get()
                    surface.e(D.Z_2.n.decrementAndGet(), D.Z_2.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    // The payload string is logged as the stack trace. The exception is then
                    // rethrown, wrapped, with c and b read while holding the lock on surface.a.
                    Y5.b_2.b0("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    synchronized(surface.a) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, surface.c, surface.b
                        )
                        throw IllegalArgumentException(message, e)
                    }
                }
            }

            12 -> {
                ((target as C0.w_2).b as androidx.lifecycle.M_2<Any?>).i(payload as D.n0_2)
            }

            13 -> {
                val state = ((target as C0.w_2).b as androidx.lifecycle.M_2<Any?>).d() as D.o0_2?
                val completer = payload as V1.h_2<Any?>
                // With no value yet, completer.d gets an IllegalStateException; otherwise
                // completer.b gets the value's a.
                if (state == null) {
                    completer.d(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.b(state.a)
                }
            }

            14 -> {
                val adapter = target as D.n0_2
                // The state is forwarded only while adapter.a reports true; otherwise the payload
                // is ignored.
                if (adapter.a.get()) {
                    val state = payload as D.o0_2
                    adapter.b.a(state.a)
                }
            }

            15 -> {
                (target as M.f_2).k.add(payload as M.a_2)
            }

            16 -> {
                val processor = target as M.f_2
                val executor = processor.c
                val output = payload as M.p_2
                // The surface returned for this output goes to processor.a.h and is stored in
                // processor.h keyed by output, replacing any earlier surface for the same output.
                // Tag 20 does the same for another processor type, passing 2 instead of 1 to
                // I.d_2.
                val surface = output.b(executor, I.d_2(1, processor, output))
                processor.a.h(surface)
                processor.h.put(output, surface)
            }

            17 -> {
                val processor = target as M.f_2
                processor.i++
                val renderer = processor.a
                O.i_2.d(renderer.d as AtomicBoolean, true)
                O.i_2.c(renderer.f as Thread)
                // SurfaceTexture takes renderer.c as its GL texture name, and its buffer is sized
                // to request.b, so a 1920x1080 request gives a 1920x1080 buffer. Frame callbacks
                // go to processor on the Handler processor.d.
                val texture = SurfaceTexture(renderer.c)
                val request = payload as x0_2
                texture.setDefaultBufferSize(request.b.width, request.b.height)
                val surface = Surface(texture)
                val requestListener = A.g_2(6, processor, request)
                val executor = processor.c
                request.c(executor, requestListener)
                request.b(surface, executor, M.d_2(processor, request, texture, surface))
                texture.setOnFrameAvailableListener(processor, processor.d)
            }

            18 -> {
                // The consumer is read from the AtomicReference when this runs, so a consumer set
                // after posting still gets the output.
                val output = target as M.p_2
                ((payload as AtomicReference<*>).get() as x2.a_2<Any?>).accept(j(output))
            }

            19 -> {
                val processor = target as N.e_2
                processor.e++
                val request = payload as x0_2
                val isPrimary = request.f
                val renderer = processor.a
                O.i_2.d(renderer.d as AtomicBoolean, true)
                O.i_2.c(renderer.f as Thread)
                // f picks texture name o or p. Only the texture stored in j gets a frame listener;
                // the one kept in i does not.
                val textureName = if (isPrimary) renderer.o else renderer.p
                val texture = SurfaceTexture(textureName)
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val releaseCallback = N.d_2(processor, texture, surface)
                request.b(surface, processor.c, releaseCallback)
                if (request.f) {
                    processor.i = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }

            20 -> {
                val processor = target as N.e_2
                val executor = processor.c
                val output = payload as M.p_2
                val surface = output.b(executor, I.d_2(2, processor, output))
                processor.a.h(surface)
                processor.h.put(output, surface)
            }

            21 -> {
                val completion = payload as TaskCompletionSource<Any?>
                val source = target as Q6.o_2
                try {
                    // Any Exception from d() completes the task with that exception instead of a
                    // result.
                    completion.setResult(source.d())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            22 -> {
                val values = payload as HashMap<*, *>
                S8.b_2.a(target as S8.b_2, values)
            }

            23 -> {
                U8.c_2.c(target as U8.c_2, payload as String)
            }

            // Runs the payload later on the given executor rather than here.
            24 -> {
                (target as Executor).execute(payload as Runnable)
            }

            25 -> {
                val recorder = target as V.w_2
                val current = recorder.o
                // Compares by identity, not equality: G runs only if the payload is still the
                // recorder's current o, so a stale one is ignored.
                if ((payload as D.Z_2?) === current) {
                    recorder.G()
                }
            }

            26 -> {
                val streamObserver = target as V.s_2
                // The observer is removed from both collections of the state.
                val state: N0_2 = payload as O0_2
                (state.b.f as ArrayList<Any?>).remove(streamObserver)
                state.e.remove(streamObserver)
            }

            27 -> {
                ((target as M.h_2).j as a0.h_2).b(payload as Surface)
            }

            28 -> {
                X0.a_2.a(target as X0.c_2, payload as LongSparseArray<*>)
            }

            else -> {
                (target as a0.u_2).m.remove(payload as a0.v_2)
            }
        }
    }
}
