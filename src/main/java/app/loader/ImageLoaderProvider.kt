package app.loader

import H9.K_2
import I9.d_2
import J0.q_2
import M9.m_2
import android.content.Context
import android.os.Looper
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b4.g_2
import n9.i_2
import n9.j

abstract class ImageLoaderProvider {

    companion object {

        /**
         * The immediate main dispatcher, or the empty context where it is unavailable.
         */
        @JvmField
        val DEFAULT_DISPATCHER: i_2 = try {
            // Any Throwable thrown from here on selects j.a instead.
            K_2.a
            val dispatcher: d_2 = m_2.a.f
            if (dispatcher.e) {
                // probes the main looper; the result is not used
                Looper.myLooper() == dispatcher.c.looper
            }
            dispatcher
        } catch (e: Throwable) {
            j.a
        }

        /**
         * Returns [any] when it already is a [g_2], else one built for it and remembered per context and value.
         */
        @JvmStatic
        fun rememberLoader(any: Any?, composer: q_2): g_2 {
            // Both paths end with two q(false) calls, so the calls stay balanced whichever branch
            // returns.
            composer.X(1319639034)
            if (any is g_2) {
                composer.X(-72568693)
                composer.q(false)
                composer.q(false)
                return any
            }
            composer.X(-72529447)
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            // Uses or rather than ||, so g is called for both context and any even when the first
            // reports a change.
            val changed = composer.g(context) or composer.g(any)
            var remembered = composer.N()
            // A new loader is built when either input changed or nothing was stored yet.
            if (changed || remembered === J0.m_2.a) {
                val builder = b4.d_2(context)
                builder.c = any
                remembered = builder.a()
                composer.h0(remembered)
            }
            val loader = remembered as g_2
            composer.q(false)
            composer.q(false)
            return loader
        }
    }
}
