/*
 * Draws the compressor's loading dialog through one Composer-driven function. It first folds the
 * caller's changed bits and defaults mask into a dirty mask. It then either takes the skip branch,
 * or resolves defaulted arguments and hands them to y9.a_2.i inside a Y7.C_2 content block,
 * together with two values loaded through the composer. Its last step stores a Y7.A_2 holding the
 * resolved arguments in the scope returned by composer.u(), when that scope is not null.
 */
package app.compress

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

// The compressor's progress dialog (Lottie, action label, native ad), moved verbatim out of app/font2/FontSupport.kt (the release merged them into that class).
// They call @Composable functions with a hand-passed Composer and name app classes nobody has written yet,
// so this file stays out of the build until the screen is written (see the README).
public object CompressDialogs {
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
    // dirty starts from changed with its lowest three bits set. Each later argument owns a
    // three-bit field: progress 0x70, message 0x380, dismiss 0x1c00, action 0xe000 and completed
    // 0x70000. A field is filled from a defaults bit, or from a composer check only when changed
    // leaves that field zero.
    var dirty = changed or 6
    var currentProgress = progress
    val progressDefault = defaults and 2
    if (progressDefault != 0) {
      // A defaulted progress rebuilds dirty from changed instead of adding to it; 0x36 still
      // contains the 6 set above.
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
      // In this branch the returned modifier is base, not the passed modifier. Each defaulted
      // argument gets a fallback below: progress 0, an empty message, E8.c_2(7) for both
      // callbacks, completed false and ad null.
      val base = V0.m_2.c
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
      // The flags argument copies the dismiss field down. With dismiss defaulted, dirty holds
      // 0xc00, so (0xc00 shr 9) and 0xe gives 6, and the flags become 0x1b6.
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
    // The stored Y7.A_2 gets the resolved values but the caller's original changed and defaults,
    // so it starts from the same masks this call did.
    val endScope = composer.u()
    if (endScope != null) {
      endScope.d = Y7.A_2(
        resultModifier, currentProgress, currentMessage, dismissAction, action, completed, ad, changed, defaults,
      )
    }
  }
}
