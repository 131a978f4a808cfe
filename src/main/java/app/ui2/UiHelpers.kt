/*
 * Stateless static helpers for UI code: Compose shape and offset checks, Material corner choice,
 * Lottie loading, kotlinx.serialization adapters, a Preferences DataStore delegate, Hilt component
 * lookup and a feedback email launcher. The abstract class itself only declares two callbacks for
 * subclasses to implement. Every helper lives in the companion and is exposed to Java as a static
 * through @JvmStatic. The helpers share no state, so they can be called in any order.
 */
package app.ui2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.core.graphics.drawable.DrawableCompat
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.navigation.AppNavigator
import coil.decode.ImageSource
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import okio.FileSystem
import okio.Path
import java.util.Locale

abstract class UiHelpers {
    abstract fun onTypefaceChanged(p0: Typeface, p1: Boolean)

    abstract fun onStyleChanged(p0: Int)

    companion object {
        // Returns true only when all four corners are circular and share one radius, because every
        // x and y is compared with the top-left x. For example, (8,8) on every corner passes,
        // while a top-left of (8,4) fails at the first check. Float equality is exact, so 8.0 and
        // 8.0001 count as different.
        @JvmStatic
        fun isUniformRadius(rect: RoundRect): Boolean {
            val radius = rect.topLeftCornerRadius
            if (radius.x == radius.y) {
                val topRight = rect.topRightCornerRadius
                if (radius.x == topRight.x && radius.x == topRight.y) {
                    val bottomRight = rect.bottomRightCornerRadius
                    if (radius.x == bottomRight.x && radius.x == bottomRight.y) {
                        val bottomLeft = rect.bottomLeftCornerRadius
                        if (radius.x == bottomLeft.x && radius.x == bottomLeft.y) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Packs the first value into the high 32 bits and the second into the low 32 bits.
        @JvmStatic
        fun packTwoInts(first: Int, second: Int): Long = second.toLong() and 0xFFFFFFFFL or (first.toLong() shl 32)

        // Rounds each coordinate to the nearest Int, then puts x in the high 32 bits and y in the
        // low 32 bits. For example, Offset(2.6, -1.2) rounds to 3 and -1 and packs to 0x3FFFFFFFF.
        @JvmStatic
        fun packOffset(offset: Offset): Long {
            val roundedX = Math.round(offset.x)
            // Masking y to 32 bits stops a negative y from sign-extending over the x bits in the
            // high half.
            return Math.round(offset.y).toLong() and 0xFFFFFFFFL or (roundedX.toLong() shl 32)
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean = first == second

        // Returns null for null, empty or whitespace-only input. Otherwise it appends "/" unless
        // the last character already is one, so "a/b" becomes "a/b/" and "a/b/" comes back
        // unchanged.
        @JvmStatic
        fun ensureTrailingSlash(path: String?): String? {
            return if (path != null && !path.isBlank()) if (path.length <= 0 || !path[path.lastIndex].equals('/', false)) path + "/" else path else null
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, tint: Int) {
            DrawableCompat.setTint(drawable, tint)
        }

        @JvmStatic
        fun findParentBounds(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // Family 0 gives rounded corners and 1 gives cut corners; any other value falls back to
        // rounded.
        @JvmStatic
        fun createPresenter(family: Int): CornerTreatment {
            return when (family) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        fun loadLottieComposition(context: Context, spec: LottieCompositionSpec.RawRes, cacheKey: String?): LottieTask<LottieComposition> {
            // When the key equals Lottie's internal default key string, the two-argument overload
            // is used and the factory picks its own key. Any other key, null included, goes to the
            // three-argument overload unchanged.
            return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                val resId = spec.resId
                LottieCompositionFactory.fromRawRes(context, resId)
            } else {
                LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
            }
        }

        // Wraps the given value serializer into a serializer for maps keyed by String.
        @JvmStatic
        fun createFlowSerializer(serializer: KSerializer<Any?>): KSerializer<Map<String, Any?>> {
            return MapSerializer(String.serializer(), serializer)
        }

        // Builds a SENDTO intent whose recipient, chooser title, subject and body come from string
        // resources. The body is filled with the app name, version, package name, Android release
        // and the upper-cased ANDROID_ID, and the intent is shown through a chooser.
        @JvmStatic
        fun sendFeedbackEmail(activity: Activity) {
            val s = activity.getString(2131886353)
            val font = activity.getString(2131886189)
            val lineGap = activity.getString(2131886188, AppNavigator.appName(activity))
            var layout: PackageInfo? = null
            try {
                layout = activity.packageManager.getPackageInfo(activity.packageName, 0)
            } catch (idx: PackageManager.NameNotFoundException) {
                AppNavigator.logError(idx)
                layout = null
            }
            val versionString = layout?.versionName ?: "Unknown"
            val release = Build.VERSION.RELEASE
            val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).uppercase(Locale.getDefault())
            val text2 = activity.getString(2131886187, AppNavigator.appName(activity), versionString, activity.packageName, release, androidId)
            try {
                val f = Intent(Intent.ACTION_SENDTO)
                // The mailto: URI limits SENDTO targets to apps that handle email addresses.
                f.data = Uri.parse("mailto:")
                f.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(s))
                f.putExtra(Intent.EXTRA_SUBJECT, lineGap)
                f.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n" + text2)
                activity.startActivity(Intent.createChooser(f, font))
            } catch (exception: ActivityNotFoundException) {
                AppNavigator.logError(exception)
            }
        }

        // Wraps a file path on the given FileSystem into a Coil ImageSource; the three nulls leave
        // the remaining constructor arguments unset.
        @JvmStatic
        fun createCoroutineRunner(path: Path, fileSystem: FileSystem): ImageSource {
            return ImageSource(path, fileSystem, null, null, null)
        }

        // Gives a custom serializer access to the Json-specific API. Any other decoder throws
        // IllegalStateException naming its actual class.
        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            return (decoder as? JsonDecoder) ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")
        }

        // Encoder counterpart of asJsonDecoder, with the same failure for non-Json encoders.
        @JvmStatic
        fun asJsonEncoder(encoder: Encoder): JsonEncoder {
            return (encoder as? JsonEncoder) ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }

        // Returns a nullable form of the serializer unless its descriptor already allows null, so
        // an already nullable serializer is never wrapped a second time.
        @JvmStatic
        fun asLenient(serializer: KSerializer<Any>): KSerializer<*> {
            return if (!serializer.descriptor.isNullable) serializer.nullable else serializer
        }

        // Returns a property delegate for a Preferences DataStore with the given file name and
        // optional corruption handler. The store has no migrations and runs in its own IO scope.
        @JvmStatic
        fun createLogger(name: String, corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?): ReadOnlyProperty<Context, DataStore<Preferences>> {
            val migrations: (Context) -> List<DataMigration<Preferences>> = { listOf() }
            // SupervisorJob keeps one failed child job from cancelling the rest of the scope. Each
            // call creates a fresh scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return preferencesDataStore(name, corruptionHandler, migrations, scope)
        }

        // A GeneratedComponent is cast to the requested class, which throws ClassCastException on
        // a mismatch. A GeneratedComponentManager is asked for its component and the search
        // repeats. Anything else throws IllegalStateException.
        @JvmStatic
        fun findComponent(holder: Any, componentClass: Class<*>): Any? {
            if (holder is GeneratedComponent) {
                return componentClass.cast(holder)
            }
            if (holder !is GeneratedComponentManager<*>) {
                throw IllegalStateException("Given component holder ${holder.javaClass} does not implement ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}")
            }
            // Nested managers are unwrapped one level per call until a GeneratedComponent is
            // reached.
            return findComponent(holder.generatedComponent(), componentClass)
        }
    }
}
