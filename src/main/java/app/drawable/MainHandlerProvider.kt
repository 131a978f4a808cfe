package app.drawable

import android.os.Handler
import android.os.Looper

/** Main looper handler, lazily created and shared across all [DrawablePainter] instances. */
@JvmField
internal val MainHandlerProvider: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
