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

public abstract class FontSupport : E2.k {
  public constructor() {
    // The map is created and immediately discarded.
    ConcurrentHashMap<Any, Any>()
  }

  public constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

  public abstract fun createFromFontInfo(
    context: Context,
    entry: o2.f_2?,
    resources: Resources,
    style: Int,
  ): Typeface?

  public abstract fun createFromFamilies(
    context: Context,
    fonts: Array<v2.e_2>,
    style: Int,
  ): Typeface?

  public open fun createFromCachedFile(
    context: Context,
    resources: Resources,
    resourceId: Int,
    path: String,
    style: Int,
  ): Typeface? {
    // With no file available there is nothing to load, so the result is null.
    val lFile: File = w4.a_2.E(context) ?: return null
    try {
      if (w4.a_2.w(lFile, resources, resourceId)) {
        return Typeface.createFromFile(lFile.path)
      }
      return null
    } catch (e: RuntimeException) {
      return null
    } finally {
      // The file is deleted on every path, after createFromFile has read it, whether loading
      // worked, returned false or threw.
      lFile.delete()
    }
  }

  // Picks the font closest to the requested weight (bold flag) and italic flag.
  public open fun findBestFont(style: Int, fonts: Array<v2.e_2>): v2.e_2? {
    val extractor = r7.a_2(0)
    // Bit 1 of style asks for bold (700, else 400), and bit 2 asks for italic.
    val targetWeight = if ((style and 1) == 0) 400 else 700
    val italic = (style and 2) != 0
    var best: v2.e_2? = null
    var bestScore = Int.MAX_VALUE
    for (font in fonts) {
      // The weight distance is doubled, so an italic mismatch (+1) never outweighs a one-unit
      // weight difference (+2). Example: with target 700, a 600 font with the wrong italic scores
      // 201, while a 400 font with the right italic scores 600.
      val score = Math.abs(extractor.A(font) - targetWeight) * 2 + (if (extractor.C(font) == italic) 0 else 1)
      // The strict comparison keeps the earlier font on ties. An empty array gives null.
      if (best == null || bestScore > score) {
        best = font
        bestScore = score
      }
    }
    return best
  }

  public companion object {
    @JvmStatic
    @Throws(IOException::class)
    public fun handshakeOf(session: SSLSession): Z9.p_2 {
      val emptyCertificates: List<Certificate> = emptyList()
      // A missing suite or protocol raises IllegalStateException. The null suites and "NONE" raise
      // IOException, so only those reach callers that catch IOException.
      val cipherSuite: String = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
      if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuite")
      }
      val suite = Z9.l_2.b.c(cipherSuite)
      val protocol: String = session.protocol ?: throw IllegalStateException("tlsVersion == null")
      if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
      }
      val tlsVersion = F.n_2.y(protocol)
      var peerCertificatesCopy: List<Certificate>
      try {
        val peerCertificates = session.peerCertificates
        if (peerCertificates != null) {
          peerCertificatesCopy = aa.b_2.k(*peerCertificates)
        } else {
          peerCertificatesCopy = emptyCertificates
        }
      } catch (e: SSLPeerUnverifiedException) {
        peerCertificatesCopy = emptyCertificates
      }
      val localCertificates = session.localCertificates
      return Z9.p_2(
        tlsVersion,
        suite,
        if (localCertificates != null) aa.b_2.k(*localCertificates) else emptyCertificates,
        R9.h_2(peerCertificatesCopy, 4),
      )
    }

    // Returns the line under the position, or -1 when the position lies outside the text (with touch slop).
    @JvmStatic
    public fun lineAtPosition(paragraph: D1.n_2, position: Long, viewConfiguration: Q0_2?): Int {
      // Without a view configuration there is no touch slop.
      val touchSlop: Float = viewConfiguration?.g() ?: 0.0f
      val line = paragraph.c(b1.c_2.e(position))
      // The point belongs to the line only if e(position) lies in the line's d..b span and
      // d(position) lies in -touchSlop..paragraph.d + touchSlop, with each limit widened by
      // touchSlop. Otherwise the result is -1, even though c already picked a line.
      if (!(b1.c_2.e(position) < paragraph.d(line) - touchSlop) && !(b1.c_2.e(position) > paragraph.b(line) + touchSlop) &&
        !(b1.c_2.d(position) < -touchSlop) && !(b1.c_2.d(position) > paragraph.d + touchSlop)
      ) {
        return line
      }
      return -1
    }

    @JvmStatic
    public fun mimeTypeFromUrl(url: String): String? {
      if (url.isBlank()) {
        return null
      }
      val path = F9.g_2.Z0(F9.g_2.Z0(url, '#'), '?')
      val extension = F9.g_2.W0('.', F9.g_2.W0('/', path, path), "")
      var mimeType: String? = null
      if (!extension.isBlank()) {
        // Locale.ROOT keeps lowercasing independent of the device locale, for example the Turkish
        // dotted I.
        val lowerExtension = extension.lowercase(Locale.ROOT)
        val systemMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
        // The platform map wins. The f4.j.a table is consulted only when it has no entry, and a
        // blank url or extension gives null.
        mimeType = systemMimeType ?: f4.j.a[lowerExtension] as String?
      }
      return mimeType
    }

    @JvmStatic
    public fun firebaseMessagingPreferences(context: Context): SharedPreferences {
      val applicationContext = context.applicationContext
      // The application context is preferred so the preferences never hold an activity. The given
      // context is used only when that is null. Mode 0 is private to the app.
      return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
    }

    @JvmStatic
    public fun progressionLastElement(start: Int, end: Int, step: Int): Int {
      // An empty range (start >= end for a positive step, start <= end for a negative one) returns
      // end unchanged.
      var last = end
      if (step > 0) {
        if (start < end) {
          val endRemainder = end % step
          val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
          val startRemainder = start % step
          // Kotlin's % keeps the dividend's sign, so each remainder is shifted into 0 until step.
          // This avoids computing end - start, which could overflow Int. Example: start 0, end 10,
          // step 3 gives 10 mod 3 = 1 and 0 mod 3 = 0, so the difference is 1 and last is 9.
          val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
          last -= if (difference < 0) difference + step else difference
        }
      } else {
        if (step >= 0) {
          throw IllegalArgumentException("Step is zero.")
        }
        // Descending case. For example, start 10, end 0, step -3 gives 10 mod 3 = 1 and 0 mod 3 =
        // 0, so last is 0 + 1 = 1, matching 10, 7, 4, 1.
        if (start > end) {
          val negatedStep = -step
          val startRemainder = start % negatedStep
          val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
          val endRemainder = end % negatedStep
          val difference = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
          last += if (difference < 0) difference + negatedStep else difference
        }
      }
      return last
    }

    @JvmStatic
    public fun textRangeInRect(state: A0.t0_2, rect: b1.d_2, granularity: Int): Long {
      val layoutResult: g1_2? = state.d()
      val paragraphs: D1.n_2? = layoutResult?.a?.b
      val coordinates: s1.t_2? = state.c()
      val inclusionStrategy: A7.d_2 = D1.D_2.b
      // With no layout or no coordinates, the result is the sentinel D1.H_2.b.
      return if (paragraphs != null && coordinates != null) {
        paragraphs.f(rect.i(coordinates.v(0L)), granularity, inclusionStrategy)
      } else {
        D1.H_2.b
      }
    }

    @JvmStatic
    public fun sharedExecutor(): G.f_2 {
      val instance: G.f_2
      // Unlocked read as a fast path. The second check inside the lock keeps two racing threads
      // from each creating an instance.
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
    public fun indexSegment(index: Int, shift: Int): Int {
      // Picks one 5-bit slot, giving 0..31. Example: index 1000 with shift 5 gives 1000 shr 5 =
      // 31, and 31 and 0x1f = 31.
      return (index shr shift) and 0x1f
    }

    @JvmStatic
    public fun sharedIoExecutor(): G.g_2 {
      val instance: G.g_2
      // Same double-checked creation as sharedExecutor.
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

    // Connector, dash, start, end, other punctuation and initial/final quotes.
    @JvmStatic
    public fun isPunctuation(codePoint: Int): Boolean {
      val type = Character.getType(codePoint)
      return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    // Whitespace including the no-break space.
    @JvmStatic
    public fun isWhitespace(codePoint: Int): Boolean {
      return Character.isWhitespace(codePoint) || codePoint == 160
    }

    // Whitespace that is neither a line/paragraph separator nor a line feed.
    @JvmStatic
    public fun isNonLineBreakingWhitespace(codePoint: Int): Boolean {
      if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        if (type != 14 && type != 13 && codePoint != 10) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    public fun mainThreadExecutor(): G.d_2 {
      val instance: G.d_2
      // Same double-checked creation. The instance posts to the main looper.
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

    // Rotates the matrix around the center of the unit square.
    @JvmStatic
    public fun preRotate(matrix: FloatArray, degrees: Float) {
      // These three calls must stay in this order. Each one post-multiplies, so a point is shifted
      // by -0.5, rotated about z, then shifted back, pivoting on (0.5, 0.5).
      Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
      Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
      Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
    }

    // Flips the matrix vertically around the center of the unit square.
    @JvmStatic
    public fun preVerticalFlip(matrix: FloatArray) {
      // y maps to 1 - y and x is unchanged. For example, y 0.25 becomes 0.75.
      Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
      Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
      Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
    }

    @JvmStatic
    public fun synthesizeTypeface(
      synthesis: Int,
      typeface: Any?,
      font: I1.G_2,
      requestedWeight: I1.z,
      requestedStyle: Int,
    ): Any? {
      // Anything that is not a Typeface is returned as given.
      if (typeface !is Typeface) {
        return typeface
      }
      // Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
      var style = 1
      val synthesizeWeight: Boolean
      // Weight is synthesized only upward. The requested weight must be at least medium and the
      // font's weight must be below it, so a lighter weight is never faked.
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
      // Below API 28, Typeface.create only takes bold and italic flags, so the weight is all or
      // nothing. style keeps its initial 1 (bold) when only weight is synthesized.
      if (Build.VERSION.SDK_INT < 28) {
        val italic = synthesizeStyle && I1.v_2.a(requestedStyle, 1)
        if (italic && synthesizeWeight) {
          style = 3
        } else if (!synthesizeWeight) {
          style = if (italic) 2 else 0
        }
        result = Typeface.create(typeface, style)
      } else {
        // Whatever is not synthesized keeps the font's own weight or italic flag.
        val weight = if (synthesizeWeight) requestedWeight.a else font.b.a
        val italic = if (synthesizeStyle) I1.v_2.a(requestedStyle, 1) else I1.v_2.a(font.c, 1)
        result = I1.K_2.a.a(typeface, weight, italic)
      }
      return result
    }

    @JvmStatic
    public fun windowBounds(coordinates: s1.t_2): b1.d_2 {
      val bounds = s1.a0_2.f(coordinates)
      val topLeft = coordinates.g(F.n_2.f(bounds.a, bounds.b))
      val bottomRight = coordinates.g(F.n_2.f(bounds.c, bounds.d))
      return b1.d_2(b1.c_2.d(topLeft), b1.c_2.e(topLeft), b1.c_2.d(bottomRight), b1.c_2.e(bottomRight))
    }

    @JvmStatic
    public fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
      if (parcelable != null) {
        // The leading 1 or 0 must be read back first to know whether a parcelable follows.
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
      } else {
        parcel.writeInt(0)
      }
    }

    @JvmStatic
    public fun homeScreen(
      modifier: V0.p_2,
      navController: d3.C_2,
      viewModel: U7.h_2,
      screenState: y8.r_2,
      composer: J0.q_2,
      changed: Int,
    ) {
      composer.Z(727768756)
      composer.U()
      val screenModifier: V0.p_2
      if ((changed and 1) != 0 && !composer.B()) {
        composer.S()
        screenModifier = modifier
      } else {
        screenModifier = V0.m_2.c
      }
      composer.r()
      val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
      val uiState: J0.d0_2 = a.a_2.T(viewModel.c, composer)
      val remembered = composer.N()
      // The coroutine scope is created only when the remembered slot is empty, so recompositions
      // share one scope.
      val scope: H9.y_2 = ((if (remembered === J0.m_2.a) {
        com.mbridge.msdk.activity.a_2.f(J0.d_2.D(composer), composer)
      } else {
        remembered
      }) as J0.z).a
      G0.i0_2.a(
        screenModifier.h(androidx.compose.foundation.layout.c_2.c), null,
        R0.f_2.b(931915919, V7.c_2(navController, scope as M9.c_2, screenState, viewModel, context, 0), composer),
        null, null, 0, 0L, 0L, null,
        R0.f_2.b(-1424189179, l8.f_2(uiState, 2), composer), composer, 805306752, 506,
      )
      val endScope = composer.u()
      if (endScope != null) {
        // The restart lambda keeps the same arguments, so this function can be run again on its
        // own.
        endScope.d = B8.f_2(screenModifier, navController, viewModel, screenState, changed, 1)
      }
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
      // Under mask 0x13 the value 18 means both the modifier and onDraw groups report unchanged.
      // Only then, and only when composer.D() is true, is drawing skipped.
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

    @JvmStatic
    public fun actionPanel(
      changed: Int,
      defaults: Int,
      composer: J0.q_2,
      modifier: V0.p_2,
      onFirstAction: w9.a_2,
      onSecondAction: w9.a_2,
      onButtonClick: w9.a_2,
    ) {
      composer.Z(-1136594791)
      // The modifier group is always marked unchanged (or 6). The caller's modifier is reused only
      // on the skip path, and base is used otherwise.
      var dirty = changed or 6
      val firstDefault = defaults and 2
      var firstAction = onFirstAction
      if (firstDefault != 0) {
        dirty = changed or 0x36
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.i(onFirstAction)) 32 else 16)
      }
      val secondDefault = defaults and 4
      var secondAction = onSecondAction
      if (secondDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.i(onSecondAction)) 256 else 128)
      }
      val thirdDefault = defaults and 8
      var buttonAction = onButtonClick
      if (thirdDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.i(onButtonClick)) 2048 else 1024)
      }
      val resultModifier: V0.p_2
      // 1170 is the all-unchanged pattern for the three tracked callback groups under mask 0x16db.
      // Any reported change runs the body.
      if ((dirty and 0x16db) == 1170 && composer.D()) {
        composer.S()
        resultModifier = modifier
      } else {
        val base = V0.m_2.c
        if (firstDefault != 0) {
          firstAction = E8.c_2(7)
        }
        val secondValue: w9.a_2 = if (secondDefault != 0) E8.c_2(7) else secondAction
        if (thirdDefault != 0) {
          buttonAction = E8.c_2(7)
        }
        val panelModifier = androidx.compose.foundation.a_2.b(
          androidx.compose.foundation.layout.c_2.b(a.a_2.t0(base, E8.a_2.r, 22f, -8f), 1.0f), E8.a_2.a, colorspace.J_2.a,
        )
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.j(panelModifier, padding, padding, padding, 32f)
        val verticalAlignment = V0.b_2.j
        val rowPolicy = t0.Q_2.a(t0.k.a, verticalAlignment, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.n()
        val rowModifier = V0.a_2.d(composer, paddedModifier)
        val nodeFactory = u1.i_2.b
        val hasApplier = composer.a is J0.e_2
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        val setMeasurePolicy = u1.i_2.f
        J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
        val setLocals = u1.i_2.e
        J0.d_2.Z(composer, rowLocals, setLocals)
        val setKeyHash = u1.i_2.i
        if (composer.O || composer.N() != rowKey) {
          com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setKeyHash)
        }
        val setModifier = u1.i_2.c
        J0.d_2.Z(composer, rowModifier, setModifier)
        val rowScope = t0.T_2.a
        val centerHorizontally = V0.b_2.n
        composer.X(-505662965)
        val firstChanged = (dirty and 0x70) == 32
        var firstClick = composer.N()
        val empty: J0.X_2 = J0.m_2.a
        // The click wrapper is rebuilt only when firstAction reported a change (dirty group equals
        // 32) or the slot is empty. Otherwise the remembered wrapper is reused.
        if (firstChanged || firstClick === empty) {
          firstClick = C8.b_2(firstAction, 7)
          composer.h0(firstClick)
        }
        val firstOnClick = firstClick as w9.a_2
        composer.q(false)
        val firstItemModifier = a.a_2.u0(base, firstOnClick)
        val columnArrangement = t0.k.c
        val firstColumnPolicy = t0.t_2.a(columnArrangement, centerHorizontally, composer, 48)
        val firstColumnKey = composer.P
        val firstColumnLocals = composer.n()
        val firstColumnModifier = V0.a_2.d(composer, firstItemModifier)
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        J0.d_2.Z(composer, firstColumnPolicy, setMeasurePolicy)
        J0.d_2.Z(composer, firstColumnLocals, setLocals)
        if (composer.O || composer.N() != firstColumnKey) {
          com.mbridge.msdk.activity.a_2.p(firstColumnKey, composer, firstColumnKey, setKeyHash)
        }
        J0.d_2.Z(composer, firstColumnModifier, setModifier)
        y9.a_2.l(
          u3.a_2.d(2131165515, composer, 0), u8.f_2.f(2131886504, composer), null, null, null, 0.0f, null,
          composer, 8, 124,
        )
        val labelGap = 5f
        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, labelGap))
        val firstLabel = u8.f_2.f(2131886503, composer)
        val labelStyle: D1.I_2 = E8.e_2.h
        l1_2.b(
          firstLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
          composer, 0, 1572864, 65534,
        )
        composer.q(true)
        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 12f))
        composer.X(-505643926)
        val secondChanged = (dirty and 0x380) == 256
        var secondClick = composer.N()
        // The second click wrapper follows the same rule, keyed on the 0x380 group equal to 256.
        if (secondChanged || secondClick === empty) {
          secondClick = C8.b_2(secondValue, 8)
          composer.h0(secondClick)
        }
        val secondOnClick = secondClick as w9.a_2
        composer.q(false)
        val secondItemModifier = a.a_2.u0(base, secondOnClick)
        val secondColumnPolicy = t0.t_2.a(columnArrangement, centerHorizontally, composer, 48)
        val secondColumnKey = composer.P
        val secondColumnLocals = composer.n()
        val secondColumnModifier = V0.a_2.d(composer, secondItemModifier)
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        J0.d_2.Z(composer, secondColumnPolicy, setMeasurePolicy)
        J0.d_2.Z(composer, secondColumnLocals, setLocals)
        if (composer.O || composer.N() != secondColumnKey) {
          com.mbridge.msdk.activity.a_2.p(secondColumnKey, composer, secondColumnKey, setKeyHash)
        }
        J0.d_2.Z(composer, secondColumnModifier, setModifier)
        y9.a_2.l(
          u3.a_2.d(2131165503, composer, 0), u8.f_2.f(2131886461, composer), null, null, null, 0.0f, null,
          composer, 8, 124,
        )
        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, labelGap))
        l1_2.b(
          u8.f_2.f(2131886460, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          labelStyle, composer, 0, 1572864, 65534,
        )
        composer.q(true)
        t0.c_2.a(composer, t0.T_2.a(rowScope, base, 1.0f))
        val buttonSize = 48f
        val buttonColor: Long = E8.a_2.o
        G0.b0_2.a(
          buttonAction, androidx.compose.foundation.layout.c_2.d(base, buttonSize), false, z0.e_2.a(buttonSize),
          G0.a_2(buttonColor, buttonColor, buttonColor, buttonColor), null, null, null, null, X7.c_2.a, composer,
          ((dirty shr 9) and 0xe) or 0x30006030, 484,
        )
        composer.q(true)
        resultModifier = base
        secondAction = secondValue
      }
      val endScope = composer.u()
      if (endScope != null) {
        endScope.d = W7.b_2(resultModifier, firstAction, secondAction, buttonAction, changed, defaults, 1)
      }
    }

    @JvmStatic
    public fun checkPixelsPositive(px: Int) {
      if (px <= 0) {
        throw IllegalArgumentException("px must be > 0.")
      }
    }

    @JvmStatic
    public fun stepIndicator(modifier: V0.p_2, stepCount: Int, currentStep: Int, composer: J0.q_2, changed: Int) {
      var resultModifier = modifier
      var count = stepCount
      composer.Z(-102106621)
      var dirty = changed or 0x36
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.e(currentStep)) 256 else 128)
      }
      // 146 under mask 0x2db means every tracked group reports unchanged. The dot count is not
      // read: five dots are always drawn, and count is set to 5 for the restart lambda.
      if ((dirty and 0x2db) == 146 && composer.D()) {
        composer.S()
      } else {
        resultModifier = V0.m_2.c
        val rowPolicy = t0.Q_2.a(t0.k.g(4f), V0.b_2.j, composer, 6)
        val rowKey = composer.P
        val rowLocals = composer.n()
        val rowModifier = V0.a_2.d(composer, resultModifier)
        val nodeFactory = u1.i_2.b
        if (composer.a !is J0.e_2) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        J0.d_2.Z(composer, rowPolicy, u1.i_2.f)
        J0.d_2.Z(composer, rowLocals, u1.i_2.e)
        val setKeyHash = u1.i_2.i
        if (composer.O || composer.N() != rowKey) {
          com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setKeyHash)
        }
        J0.d_2.Z(composer, rowModifier, u1.i_2.c)
        composer.X(1982585148)
        for (index in 0 until 5) {
          val dotHeight = 8f
          t0.p_2.a(
            androidx.compose.foundation.a_2.b(
              androidx.compose.foundation.layout.c_2.i(resultModifier, 23f, dotHeight),
              if (index < currentStep) E8.a_2.n else E8.a_2.r, z0.e_2.a(dotHeight),
            ),
            composer, 0,
          )
        }
        composer.q(false)
        composer.q(true)
        count = 5
      }
      val endScope = composer.u()
      if (endScope != null) {
        endScope.d = a8.q_2(resultModifier, count, currentStep, changed)
      }
    }

    @JvmStatic
    public fun shadowedPanel(modifier: V0.p_2, selectedIndex: Int, onSelect: w9.c_2, composer: J0.q_2, changed: Int) {
      composer.Z(129516970)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.e(selectedIndex)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.i(onSelect)) 256 else 128)
      }
      val resultModifier: V0.p_2
      // Same skip rule as stepIndicator: the selectedIndex and onSelect groups must both report
      // unchanged.
      if ((dirty and 0x2db) == 146 && composer.D()) {
        composer.S()
        resultModifier = modifier
      } else {
        resultModifier = V0.m_2.c
        G0.W_2.a(
          a.a_2.t0(androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0f), E8.a_2.r, 22f, -8f), E8.a_2.a, 0L,
          0.0f, null, R0.f_2.b(-2146874333, X7.i_2(selectedIndex, onSelect), composer), composer, 196656,
        )
      }
      val endScope = composer.u()
      if (endScope != null) {
        endScope.d = e8.a_2(resultModifier, selectedIndex, onSelect, changed)
      }
    }

    @JvmStatic
    public fun loadingDialog(
      modifier: V0.p_2,
      progress: Int,
      message: String,
      onDismissRequest: w9.a_2,
      onAction: w9.a_2,
      isCompleted: Boolean,
      nativeAd: NativeAd?,
      composer: J0.q_2,
      changed: Int,
      defaults: Int,
    ) {
      composer.Z(1233368000)
      var dirty = changed or 6
      var currentProgress = progress
      val progressDefault = defaults and 2
      if (progressDefault != 0) {
        dirty = changed or 0x36
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.e(progress)) 32 else 16)
      }
      val messageDefault = defaults and 4
      var currentMessage = message
      if (messageDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.g(message)) 256 else 128)
      }
      val dismissDefault = defaults and 8
      var dismissAction = onDismissRequest
      if (dismissDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.i(onDismissRequest)) 2048 else 1024)
      }
      val actionDefault = defaults and 0x10
      var action = onAction
      if (actionDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onAction)) 16384 else 8192)
      }
      val completedDefault = defaults and 0x20
      var completed = isCompleted
      if (completedDefault != 0) {
        dirty = dirty or 0x30000
      } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composer.h(isCompleted)) 131072 else 65536)
      }
      val adDefault = defaults and 0x40
      if (adDefault != 0) {
        dirty = dirty or 0x80000
      }
      val resultModifier: V0.p_2
      val ad: NativeAd?
      if (adDefault == 64 && (0x2db6db and dirty) == 599186 && composer.D()) {
        composer.S()
        resultModifier = modifier
        ad = nativeAd
      } else {
        val base = V0.m_2.c
        // Defaulted parameters get their values here, before they are captured by the content
        // lambda and the restart lambda. Progress becomes 0, completed becomes false, the ad
        // becomes null and both callbacks become E8.c_2(7).
        if (progressDefault != 0) {
          currentProgress = 0
        }
        if (messageDefault != 0) {
          currentMessage = ""
        }
        if (dismissDefault != 0) {
          dismissAction = E8.c_2(7)
        }
        if (actionDefault != 0) {
          action = E8.c_2(7)
        }
        if (completedDefault != 0) {
          completed = false
        }
        if (adDefault != 0) {
          ad = null
        } else {
          ad = nativeAd
        }
        val composition: k4.o_2 = N3.f_2.H(k4.p_2(2131820572), composer)
        val actionLabel = u8.f_2.f(2131886475, composer)
        y9.a_2.i(
          dismissAction, U1.r_2(false, false, false),
          R0.f_2.b(
            1902063191,
            Y7.C_2(base, currentProgress, currentMessage, completed, ad, action, actionLabel, composition),
            composer,
          ),
          composer, ((dirty shr 9) and 0xe) or 0x1b0, 0,
        )
        resultModifier = base
      }
      val endScope = composer.u()
      if (endScope != null) {
        // The restart lambda gets the resolved values together with the original changed and
        // defaults, so a restart resolves the same defaults again.
        endScope.d = Y7.A_2(
          resultModifier, currentProgress, currentMessage, dismissAction, action, completed, ad, changed, defaults,
        )
      }
    }

    @JvmStatic
    public fun imageItem(
      image: ImageData,
      selected: Boolean,
      selectionMode: Boolean,
      onSelectedChange: w9.c_2,
      onClick: w9.a_2,
      composer: J0.q_2,
      changed: Int,
    ) {
      composer.Z(2113286458)
      var dirty: Int
      // Each parameter owns a 3-bit group of dirty. The low flag (4, 32, 256, 2048, 16384) marks a
      // change reported by the composer, and the next flag down (2, 16, 128, 1024, 8192) marks it
      // unchanged.
      if ((changed and 0xe) == 0) {
        dirty = (if (composer.g(image)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.h(selected)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.h(selectionMode)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.i(onSelectedChange)) 2048 else 1024)
      }
      if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 16384 else 8192)
      }
      // 9362 is the "unchanged" pattern for all five groups under mask 0xb6db. The body is skipped
      // only when every group matches it and composer.D() is true.
      if ((0xb6db and dirty) == 9362 && composer.D()) {
        composer.S()
      } else {
        val gradients = composer.l(E8.d_2.a) as j9.j
        composer.X(994633548)
        var rememberedState = composer.N()
        val empty: J0.X_2 = J0.m_2.a
        // The selection state is built from `selected` only while the slot is empty. A later
        // change to `selected` does not reset it, and the check icon reads this remembered state,
        // not the parameter.
        if (rememberedState === empty) {
          rememberedState = J0.d_2.S(selected, J0.X_2.f)
          composer.h0(rememberedState)
        }
        val selectedState = rememberedState as J0.d0_2
        composer.q(false)
        val base = V0.m_2.c
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        composer.X(994637352)
        // The click handler is rebuilt when onSelectedChange, onClick or selectionMode report a
        // change. The selected state object stays the same instance, so it needs no key.
        val callbacksChanged = ((dirty and 0x1c00) == 2048) or
          (((0xe000 and dirty) == 16384) or ((dirty and 0x380) == 256))
        var rememberedClick = composer.N()
        if (callbacksChanged || rememberedClick === empty) {
          rememberedClick = X7.t_2(selectionMode, onClick, onSelectedChange, selectedState)
          composer.h0(rememberedClick)
        }
        val clickAction = rememberedClick as w9.a_2
        composer.q(false)
        val boxModifier = androidx.compose.foundation.layout.a_2.b(a.a_2.u0(fillMaxSize, clickAction), 1.0f)
        val boxPolicy: s1.L_2 = t0.p_2.e(V0.b_2.a, false)
        val boxKey = composer.P
        val boxLocals = composer.n()
        val boxNodeModifier = V0.a_2.d(composer, boxModifier)
        val checkedState: a1_2 = selectedState
        val nodeFactory = u1.i_2.b
        val hasApplier = composer.a is J0.e_2
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        val setMeasurePolicy = u1.i_2.f
        J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
        val setLocals = u1.i_2.e
        J0.d_2.Z(composer, boxLocals, setLocals)
        val setKeyHash = u1.i_2.i
        if (composer.O || composer.N() != boxKey) {
          com.mbridge.msdk.activity.a_2.p(boxKey, composer, boxKey, setKeyHash)
        }
        val setModifier = u1.i_2.c
        J0.d_2.Z(composer, boxNodeModifier, setModifier)
        pa.b_2.a(image.uri, image.displayName, fillMaxSize, s1.k.a, composer, 1573256, 1976)
        val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.n()
        val columnModifier = V0.a_2.d(composer, base)
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
        J0.d_2.Z(composer, columnLocals, setLocals)
        if (composer.O || composer.N() != columnKey) {
          com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setKeyHash)
        }
        J0.d_2.Z(composer, columnModifier, setModifier)
        val columnScope = t0.w_2.a
        val topRowModifier = androidx.compose.foundation.a_2.a(
          androidx.compose.foundation.layout.c_2.b(base, 1.0f), gradients.a as c1.o_2,
        )
        val centerVertically = V0.b_2.k
        val rowArrangement = t0.k.a
        val topRowPolicy = t0.Q_2.a(rowArrangement, centerVertically, composer, 48)
        val topRowKey = composer.P
        val topRowLocals = composer.n()
        val topRowNodeModifier = V0.a_2.d(composer, topRowModifier)
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        J0.d_2.Z(composer, topRowPolicy, setMeasurePolicy)
        J0.d_2.Z(composer, topRowLocals, setLocals)
        if (composer.O || composer.N() != topRowKey) {
          com.mbridge.msdk.activity.a_2.p(topRowKey, composer, topRowKey, setKeyHash)
        }
        J0.d_2.Z(composer, topRowNodeModifier, setModifier)
        val rowScope = t0.T_2.a
        // The size text has the form "1920x1080".
        val dimensions = "${image.width}x${image.height}"
        val dimensionsModifier = t0.T_2.a(rowScope, base, 1.0f)
        val inset = 6f
        val paddedDimensions = androidx.compose.foundation.layout.a_2.k(dimensionsModifier, inset, 0.0f, 0.0f, 0.0f, 14)
        val captionStyle: D1.I_2 = E8.e_2.f
        val captionColor: Long = E8.a_2.a
        l1_2.b(
          dimensions, paddedDimensions, captionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          captionStyle, composer, 0, 0, 65528,
        )
        y9.a_2.l(
          u3.a_2.d(if (checkedState.value as Boolean) 2131165521 else 2131165518, composer, 0), null,
          androidx.compose.foundation.layout.a_2.g(base, inset), null, null, 0.0f, null, composer, 440, 120,
        )
        composer.q(true)
        t0.c_2.a(composer, t0.w_2.a(columnScope, base, 1.0f))
        val bottomRowModifier = androidx.compose.foundation.layout.a_2.g(
          androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(base, 1.0f), gradients.b as c1.o_2),
          inset,
        )
        val bottomRowPolicy = t0.Q_2.a(rowArrangement, centerVertically, composer, 48)
        val bottomRowKey = composer.P
        val bottomRowLocals = composer.n()
        val bottomRowNodeModifier = V0.a_2.d(composer, bottomRowModifier)
        if (!hasApplier) {
          J0.d_2.M()
          throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.k0()
        }
        J0.d_2.Z(composer, bottomRowPolicy, setMeasurePolicy)
        J0.d_2.Z(composer, bottomRowLocals, setLocals)
        if (composer.O || composer.N() != bottomRowKey) {
          com.mbridge.msdk.activity.a_2.p(bottomRowKey, composer, bottomRowKey, setKeyHash)
        }
        J0.d_2.Z(composer, bottomRowNodeModifier, setModifier)
        l1_2.b(
          image.sizeWithUnit, null, captionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          captionStyle, composer, 0, 0, 65530,
        )
        t0.c_2.a(composer, t0.T_2.a(rowScope, base, 1.0f))
        l1_2.b(
          image.format, androidx.compose.foundation.layout.a_2.k(base, inset, 0.0f, 0.0f, 0.0f, 14), captionColor, 0L,
          null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 65528,
        )
        composer.q(true)
        composer.q(true)
        composer.q(true)
      }
      val endScope = composer.u()
      if (endScope != null) {
        endScope.d = X7.u_2(image, selected, selectionMode, onSelectedChange, onClick, changed)
      }
    }

    @JvmStatic
    public fun imagePairPreview(modifier: V0.p_2, images: List<*>, composer: J0.q_2, changed: Int) {
      composer.Z(1906256641)
      val base = V0.m_2.c
      val first = k9.l_2.w0(0, images) as ImageData?
      val second = k9.l_2.w0(1, images) as ImageData?
      val rowModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
      val rowPolicy = t0.Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
      val rowKey = composer.P
      val rowLocals = composer.n()
      val rowNodeModifier = V0.a_2.d(composer, rowModifier)
      val nodeFactory = u1.i_2.b
      if (composer.a !is J0.e_2) {
        J0.d_2.M()
        throw NullPointerException()
      }
      composer.b0()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.k0()
      }
      J0.d_2.Z(composer, rowPolicy, u1.i_2.f)
      J0.d_2.Z(composer, rowLocals, u1.i_2.e)
      val setKeyHash = u1.i_2.i
      if (composer.O || composer.N() != rowKey) {
        com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setKeyHash)
      }
      J0.d_2.Z(composer, rowNodeModifier, u1.i_2.c)
      val rowScope = t0.T_2.a
      val firstUri: Uri? = first?.uri
      val firstName: String? = first?.displayName
      val fillMaxHeight: FillElement = androidx.compose.foundation.layout.c_2.b
      val firstModifier = androidx.compose.foundation.layout.a_2.b(t0.T_2.a(rowScope, fillMaxHeight, 1.0f), 0.5f)
      val crop: s1.O_2 = s1.k.a
      pa.b_2.a(firstUri, firstName, firstModifier, crop, composer, 1572872, 1976)
      t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 4f))
      pa.b_2.a(
        second?.uri, second?.displayName,
        androidx.compose.foundation.layout.a_2.b(t0.T_2.a(rowScope, fillMaxHeight, 1.0f), 0.5f), crop, composer,
        1572872, 1976,
      )
      composer.q(true)
      val endScope = composer.u()
      if (endScope != null) {
        endScope.d = t8.a_2(base, images, changed, 6)
      }
    }

    @JvmStatic
    public fun textRangeBetweenRects(state: A0.t0_2, startRect: b1.d_2, endRect: b1.d_2, granularity: Int): Long {
      val startRange = textRangeInRect(state, startRect, granularity)
      val range: Long
      // If either rect hits no text, the whole result is the D1.H_2.b sentinel.
      if (D1.H_2.b(startRange)) {
        range = D1.H_2.b
      } else {
        val endRange = textRangeInRect(state, endRect, granularity)
        if (D1.H_2.b(endRange)) {
          range = D1.H_2.b
        } else {
          // The range packs start in the high 32 bits and end in the low 32 bits. Start comes from
          // the first rect and end from the second. Example: start 3, end 9 packs as (3 shl 32) or
          // 9.
          val start = (startRange shr 32).toInt()
          val min = Math.min(start, start)
          val end = (endRange and 0xffffffffL).toInt()
          range = G.h_2.n(min, Math.max(end, end))
        }
      }
      return range
    }

    @JvmStatic
    public fun isBidiBoundary(layout: D1.F_2, offset: Int): Boolean {
      val line = layout.e(offset)
      // At offsets equal to h(line) or d(line, false), i(offset) is compared instead, so offset -
      // 1 is never consulted there.
      return if (offset != layout.h(line) && offset != layout.d(line, false)) {
        layout.a(offset) !== layout.a(offset - 1)
      } else {
        layout.i(offset) !== layout.a(offset)
      }
    }

    @JvmStatic
    public fun buildClassSerialDescriptor(
      serialName: String,
      typeParameters: Array<T9.g_2>,
      builderAction: w9.c_2,
    ): T9.h_2 {
      // Blank names fail with IllegalArgumentException.
      require(!serialName.isBlank()) { "Blank serial names are prohibited" }
      val builder = T9.a_2(serialName)
      builderAction.invoke(builder)
      // builderAction runs before the descriptor is built, so the element count comes from
      // builder.c after it has added its elements.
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
      // CLASS kind is rejected here and must go through buildClassSerialDescriptor.
      require(kind != T9.l_2.b) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
      val descriptorBuilder = T9.a_2(serialName)
      builder.invoke(descriptorBuilder)
      return T9.h_2(serialName, kind, descriptorBuilder.c.size, k9.k.U0(typeParameters), descriptorBuilder)
    }

    @JvmStatic
    public fun checkCallingOrSelfPermission(context: Context, permission: String): Int {
      // The package name is passed only when the caller is this process. Otherwise it is null, and
      // checkPermission looks up the caller's package from its uid.
      val packageName = if (Binder.getCallingPid() == android.os.Process.myPid()) context.packageName else null
      return checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName)
    }

    @JvmStatic
    public fun checkElementIndex(index: Int, size: Int) {
      // Element index: valid range is 0 until size. For size 3, that is 0..2.
      if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(A0.g0_2.c(index, size, "index: ", ", size: "))
      }
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    @JvmStatic
    public fun checkPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
      if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
      }
      // A permission with no matching app op is granted once the plain permission check passes.
      val op = l2.i_2.d(permission) ?: return 0
      var callingPackage = packageName
      if (callingPackage == null) {
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        // A uid with no packages cannot have its app op checked, so it is denied outright.
        if (packagesForUid == null || packagesForUid.size <= 0) {
          return -1
        }
        // For a uid shared by several packages, only the first package listed is checked.
        callingPackage = packagesForUid[0]
      }
      val myUid = android.os.Process.myUid()
      val ownPackageName = context.packageName
      var mode: Int
      // This branch runs only when the uid and package are this app's own. From API 29 the op is
      // checked for the calling uid first. Only if that gives 0 is it checked again for this uid
      // with the package from l2.j.b.
      if (myUid == uid && Objects.equals(ownPackageName, callingPackage)) {
        if (Build.VERSION.SDK_INT >= 29) {
          val appOpsManager: AppOpsManager = l2.j.c(context)
          mode = l2.j.a(appOpsManager, op, Binder.getCallingUid(), callingPackage)
          if (mode == 0) {
            mode = l2.j.a(appOpsManager, op, uid, l2.j.b(context))
          }
        } else {
          mode = l2.i_2.c(l2.i_2.a(context, AppOpsManager::class.java), op, callingPackage)
        }
      } else {
        mode = l2.i_2.c(l2.i_2.a(context, AppOpsManager::class.java), op, callingPackage)
      }
      // Every mode other than 0 counts as an app-op denial and gives -2, so ignored, errored and
      // default modes all fail alike. -1 is kept for a plain permission denial.
      return if (mode != 0) -2 else 0
    }

    @JvmStatic
    public fun checkPositionIndex(index: Int, size: Int) {
      // Position index may equal size, the slot past the end. For size 3, that is 0..3.
      if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(A0.g0_2.c(index, size, "index: ", ", size: "))
      }
    }

    @JvmStatic
    public fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
      // Bounds are checked before order. fromIndex == toIndex is an allowed empty range.
      if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(
          u.t_2.h(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString(),
        )
      }
      if (fromIndex > toIndex) {
        throw IllegalArgumentException(A0.g0_2.c(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
      }
    }

    @JvmStatic
    public fun checkSelfPermission(context: Context, permission: String): Int {
      return checkPermission(
        context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.packageName,
      )
    }

    @JvmStatic
    public fun sharedPoolExecutor(): G.a_2 {
      val instance: G.a_2
      // Same double-checked creation as sharedExecutor.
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
    public fun isSameValue(first: Int, second: Int): Boolean {
      return first == second
    }

    @JvmStatic
    public fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
      var maxWidth: Int
      // Width is unbounded unless soft wrap is on or overflow equals 2, and Q1.a_2.e(constraints)
      // holds.
      if (!softWrap && !a.a_2.Y(overflow, 2) || !Q1.a_2.e(constraints)) {
        maxWidth = Int.MAX_VALUE
      } else {
        maxWidth = Q1.a_2.i(constraints)
      }
      if (Q1.a_2.k(constraints) != maxWidth) {
        maxWidth = m7.k.w(A0.p0_2.n(maxIntrinsicWidth), Q1.a_2.k(constraints), maxWidth)
      }
      val maxHeight = Q1.a_2.h(constraints)
      val minWidth = Math.min(0, 262142)
      val clampedMaxWidth: Int
      if (maxWidth == Int.MAX_VALUE) {
        clampedMaxWidth = Int.MAX_VALUE
      } else {
        // A bounded width is capped at 262142. An unbounded width stays Int.MAX_VALUE.
        clampedMaxWidth = Math.min(maxWidth, 262142)
      }
      val heightLimit = y9.a_2.v(if (clampedMaxWidth == Int.MAX_VALUE) minWidth else clampedMaxWidth)
      // An unbounded max height stays Int.MAX_VALUE. Otherwise the max height is also limited by
      // heightLimit.
      val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
      return y9.a_2.c(minWidth, clampedMaxWidth, Math.min(heightLimit, 0), clampedMaxHeight)
    }
  }
}
