/*
 * Gathers independent helpers: a MIME lookup for URLs, text-range lookups inside rectangles, four
 * lazily created shared executors, typeface weight and style synthesis, a drawing composable,
 * serial-descriptor builders and a text-constraint calculation. Only textRangeBetweenRects calls
 * another member, textRangeInRect. The only shared state is the static instance fields on the G
 * classes, each written once under that class's lock.
 */
package app.font2

import A0.g1_2
import G0.l1_2
import J0.a1_2
import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.opengl.Matrix
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import java.io.File
import java.io.IOException
import java.security.cert.Certificate
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import v1.Q0_2

// Library functions moved verbatim out of app/font2/FontSupport.kt (the release merged them into that
// class). They reach library internals or call @Composable functions with a hand-passed Composer, so this
// file stays out of the build; each function's reason is in the README.
public object FontSupportInternals {
  /**
   * Blank input and a blank extension both return null. The extension is lowercased with
   * Locale.ROOT, so the lookup does not change with the device language. f4.j.a is consulted only
   * when MimeTypeMap has no entry, and the result stays null if neither knows the extension.
   */
  @JvmStatic
  public fun mimeTypeFromUrl(url: String): String? {
    if (url.isBlank()) {
      return null
    }
    val path = F9.g_2.Z0(F9.g_2.Z0(url, '#'), '?')
    val extension = F9.g_2.W0('.', F9.g_2.W0('/', path, path), "")
    var mimeType: String? = null
    if (!extension.isBlank()) {
      val lowerExtension = extension.lowercase(Locale.ROOT)
      val systemMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
      mimeType = systemMimeType ?: f4.j.a[lowerExtension] as String?
    }
    return mimeType
  }

  /**
   * Returns D1.H_2.b whenever the layout result, its paragraphs or the coordinates are null.
   * textRangeBetweenRects tests for that same value to stop early.
   */
  @JvmStatic
  public fun textRangeInRect(state: A0.t0_2, rect: b1.d_2, granularity: Int): Long {
    val layoutResult: g1_2? = state.d()
    val paragraphs: D1.n_2? = layoutResult?.a?.b
    val coordinates: s1.t_2? = state.c()
    val inclusionStrategy: A7.d_2 = D1.D_2.b
    return if (paragraphs != null && coordinates != null) {
      paragraphs.f(rect.i(coordinates.v(0L)), granularity, inclusionStrategy)
    } else {
      D1.H_2.b
    }
  }

  /**
   * Uses double-checked creation: the unlocked read skips the lock once an instance exists. The
   * second check inside synchronized stops two racing threads from both creating one. The same
   * pattern repeats in the other three executor getters.
   */
  @JvmStatic
  public fun sharedExecutor(): G.f_2 {
    val instance: G.f_2
    if (G.f_2.c != null) {
      instance = G.f_2.c
    } else {
      synchronized(G.f_2::class.java) {
        if (G.f_2.c == null) {
          G.f_2.c = G.f_2()
        }
      }
      instance = G.f_2.c
    }
    return instance
  }

  @JvmStatic
  public fun sharedIoExecutor(): G.g_2 {
    val instance: G.g_2
    if (G.g_2.c != null) {
      instance = G.g_2.c
    } else {
      synchronized(G.g_2::class.java) {
        if (G.g_2.c == null) {
          G.g_2.c = G.g_2()
        }
      }
      instance = G.g_2.c
    }
    return instance
  }

  /**
   * The instance lives in G.h_2.a_5 rather than on G.d_2 itself. It is built once around a Handler
   * bound to the main Looper.
   */
  @JvmStatic
  public fun mainThreadExecutor(): G.d_2 {
    val instance: G.d_2
    if (G.h_2.a_5 != null) {
      instance = G.h_2.a_5
    } else {
      synchronized(G.h_2::class.java) {
        if (G.h_2.a_5 == null) {
          G.h_2.a_5 = G.d_2(Handler(Looper.getMainLooper()))
        }
      }
      instance = G.h_2.a_5
    }
    return instance
  }

  /**
   * Anything that is not a Typeface is returned untouched. Weight is synthesized only when
   * synthesis matches 1 or 2, the font's weight differs from the requested one, the request is not
   * below medium, and the font's weight is below medium. Style is synthesized only when synthesis
   * matches 1 or 3 and the requested style differs from font.c.
   */
  @JvmStatic
  public fun synthesizeTypeface(
    synthesis: Int,
    typeface: Any?,
    font: I1.G_2,
    requestedWeight: I1.z,
    requestedStyle: Int,
  ): Any? {
    if (typeface !is Typeface) {
      return typeface
    }
    // Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
    var style = 1
    val synthesizeWeight: Boolean
    if ((I1.w_2.a(synthesis, 1) || I1.w_2.a(synthesis, 2)) && font.b != requestedWeight) {
      val medium = I1.z.d
      synthesizeWeight = requestedWeight.a(medium) >= 0 && font.b.a < medium.a
    } else {
      synthesizeWeight = false
    }
    val synthesizeStyle = (I1.w_2.a(synthesis, 1) || I1.w_2.a(synthesis, 3)) && !I1.v_2.a(requestedStyle, font.c)
    if (!synthesizeStyle && !synthesizeWeight) {
      return typeface
    }
    val result: Typeface
    // Below API 28 only the four fixed styles exist. Italic plus weight gives 3, weight alone
    // keeps 1, and italic alone gives 2. Style synthesis toward a non-italic request gives 0.
    if (Build.VERSION.SDK_INT < 28) {
      val italic = synthesizeStyle && I1.v_2.a(requestedStyle, 1)
      if (italic && synthesizeWeight) {
        style = 3
      } else if (!synthesizeWeight) {
        style = if (italic) 2 else 0
      }
      result = Typeface.create(typeface, style)
    } else {
      // From API 28 the weight and italic flag are passed explicitly. Each comes from the request
      // when that aspect is synthesized, and from the font otherwise.
      val weight = if (synthesizeWeight) requestedWeight.a else font.b.a
      val italic = if (synthesizeStyle) I1.v_2.a(requestedStyle, 1) else I1.v_2.a(font.c, 1)
      result = I1.K_2.a.a(typeface, weight, italic)
    }
    return result
  }

  @JvmStatic
  public fun drawingCanvas(modifier: V0.p_2, onDraw: w9.c_2, composer: J0.q_2, changed: Int) {
    composer.Z(-932836462)
    var dirty: Int
    if ((changed and 6) == 0) {
      dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.i(onDraw)) 32 else 16)
    }
    // For example, changed 0 with both checks false gives dirty 2 or 16 = 18, and 18 and 0x13 is
    // 18, so this pair of arguments can skip.
    if ((dirty and 0x13) == 18 && composer.D()) {
      composer.S()
    } else {
      t0.c_2.a(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    }
    val endScope = composer.u()
    if (endScope != null) {
      endScope.d = A0.i_2(modifier, onDraw, changed, 11)
    }
  }

  /**
   * Either rectangle yielding the empty value returns it, and the end rectangle is not queried
   * when the start one fails. Otherwise the result pairs the start range's high 32 bits with the
   * end range's low 32 bits. For startRange (5 shl 32) or 9 and endRange (12 shl 32) or 20, the
   * call is G.h_2.n(5, 20).
   */
  @JvmStatic
  public fun textRangeBetweenRects(state: A0.t0_2, startRect: b1.d_2, endRect: b1.d_2, granularity: Int): Long {
    val startRange = textRangeInRect(state, startRect, granularity)
    val range: Long
    if (D1.H_2.b(startRange)) {
      range = D1.H_2.b
    } else {
      val endRange = textRangeInRect(state, endRect, granularity)
      if (D1.H_2.b(endRange)) {
        range = D1.H_2.b
      } else {
        val start = (startRange shr 32).toInt()
        val min = Math.min(start, start)
        val end = (endRange and 0xffffffffL).toInt()
        range = G.h_2.n(min, Math.max(end, end))
      }
    }
    return range
  }

  @JvmStatic
  public fun buildClassSerialDescriptor(
    serialName: String,
    typeParameters: Array<T9.g_2>,
    builderAction: w9.c_2,
  ): T9.h_2 {
    // require throws IllegalArgumentException for a blank name. builderAction runs before
    // construction, so builder.c.size counts the elements it added, and the kind is fixed to
    // T9.l_2.b.
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val builder = T9.a_2(serialName)
    builderAction.invoke(builder)
    return T9.h_2(serialName, T9.l_2.b, builder.c.size, k9.k.U0(typeParameters), builder)
  }

  @JvmStatic
  public fun buildSerialDescriptor(
    serialName: String,
    kind: w4.a_2,
    typeParameters: Array<T9.g_2>,
    builder: w9.c_2,
  ): T9.h_2 {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // This rejects T9.l_2.b, the kind buildClassSerialDescriptor fixes, so every other kind goes
    // through here.
    require(kind != T9.l_2.b) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val descriptorBuilder = T9.a_2(serialName)
    builder.invoke(descriptorBuilder)
    return T9.h_2(serialName, kind, descriptorBuilder.c.size, k9.k.U0(typeParameters), descriptorBuilder)
  }

  @JvmStatic
  public fun sharedPoolExecutor(): G.a_2 {
    val instance: G.a_2
    if (G.a_2.b != null) {
      instance = G.a_2.b
    } else {
      synchronized(G.a_2::class.java) {
        if (G.a_2.b == null) {
          G.a_2.b = G.a_2(0)
        }
      }
      instance = G.a_2.b
    }
    return instance
  }

  @JvmStatic
  public fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    var maxWidth: Int
    // Width is unbounded when soft wrap is off and overflow does not match 2, or when
    // Q1.a_2.e(constraints) is false.
    if (!softWrap && !a.a_2.Y(overflow, 2) || !Q1.a_2.e(constraints)) {
      maxWidth = Int.MAX_VALUE
    } else {
      maxWidth = Q1.a_2.i(constraints)
    }
    if (Q1.a_2.k(constraints) != maxWidth) {
      maxWidth = m7.k.w(A0.p0_2.n(maxIntrinsicWidth), Q1.a_2.k(constraints), maxWidth)
    }
    val maxHeight = Q1.a_2.h(constraints)
    // minWidth is always 0. A bounded width is capped at 262142, so 300000 becomes 262142, while
    // Int.MAX_VALUE stays unbounded.
    val minWidth = Math.min(0, 262142)
    val clampedMaxWidth: Int
    if (maxWidth == Int.MAX_VALUE) {
      clampedMaxWidth = Int.MAX_VALUE
    } else {
      clampedMaxWidth = Math.min(maxWidth, 262142)
    }
    // heightLimit comes from the capped width, or from 0 when the width is unbounded. A bounded
    // maxHeight is then lowered to it.
    val heightLimit = y9.a_2.v(if (clampedMaxWidth == Int.MAX_VALUE) minWidth else clampedMaxWidth)
    val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
    return y9.a_2.c(minWidth, clampedMaxWidth, Math.min(heightLimit, 0), clampedMaxHeight)
  }
}
