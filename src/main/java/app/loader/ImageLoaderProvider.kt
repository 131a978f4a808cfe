package app.loader

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers

abstract class ImageLoaderProvider {

    companion object {

        /**
         * The immediate main dispatcher, or the empty context where it is unavailable.
         */
        @JvmField
        val DEFAULT_DISPATCHER: CoroutineContext = try {
            // Any Throwable thrown from here on selects EmptyCoroutineContext instead.
            Dispatchers.Main.immediate
        } catch (e: Throwable) {
            EmptyCoroutineContext
        }

        /**
         * Returns [any] when it already is an [ImageRequest], else one built for it and remembered per context and value.
         */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun rememberLoader(any: Any?, composer: Composer): ImageRequest {
            // Both paths end with two endReplaceGroup calls, so the calls stay balanced whichever branch
            // returns.
            composer.startReplaceGroup(1319639034)
            if (any is ImageRequest) {
                composer.startReplaceGroup(-72568693)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                return any
            }
            composer.startReplaceGroup(-72529447)
            val context = composer.consume(LocalContext) as Context
            // Uses or rather than ||, so changed is called for both context and any even when the first
            // reports a change.
            val changed = composer.changed(context) or composer.changed(any)
            var remembered = composer.rememberedValue()
            // A new loader is built when either input changed or nothing was stored yet.
            if (changed || remembered === Composer.Empty) {
                val builder = ImageRequest.Builder(context)
                builder.data(any)
                remembered = builder.build()
                composer.updateRememberedValue(remembered)
            }
            val loader = remembered as ImageRequest
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return loader
        }
    }
}
