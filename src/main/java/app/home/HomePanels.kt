/*
 * Two small home composables. stepIndicator lays out a row of five dots: those before currentStep
 * take one color value and the rest take another. shadowedPanel wraps content built from
 * selectedIndex and onSelect. Both merge change bits into a dirty mask, skip the body when the
 * mask shows no change and composer.D() is true, and store a restart block that replays the call.
 */
package app.home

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

// Home/main screen parts (stepIndicator: five-dot indicator; shadowedPanel: shadowed card around the tab row), moved verbatim out of app/font2/FontSupport.kt (the release merged them into that class).
// They call @Composable functions with a hand-passed Composer and name app classes nobody has written yet,
// so this file stays out of the build until the screen is written (see the README).
public object HomePanels {
  @JvmStatic
  public fun stepIndicator(modifier: V0.p_2, stepCount: Int, currentStep: Int, composer: J0.q_2, changed: Int) {
    var resultModifier = modifier
    var count = stepCount
    composer.Z(-102106621)
    // 0x36 marks the modifier and stepCount slots as unchanged, so only currentStep is compared.
    // With changed at 0 and an equal step, dirty is 0xb6, and 0xb6 and 0x2db is 146, so the body
    // may be skipped. A changed step gives 0x136, masked to 0x12, and the row is rebuilt.
    var dirty = changed or 0x36
    if ((changed and 0x380) == 0) {
      dirty = dirty or (if (composer.e(currentStep)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composer.D()) {
      composer.S()
    } else {
      resultModifier = V0.m_2.c
      val rowPolicy = t0.Q_2.a(t0.k.g(4f), V0.b_2.j, composer, 6)
      val rowKey = composer.P
      val rowLocals = composer.n()
      val rowModifier = V0.a_2.d(composer, resultModifier)
      val nodeFactory = u1.i_2.b
      // The composer's a must be a J0.e_2. Otherwise the method calls J0.d_2.M() and then throws
      // NullPointerException.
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
      // The key read at the start is written again whenever composer.O is true or composer.N() no
      // longer equals it.
      if (composer.O || composer.N() != rowKey) {
        com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setKeyHash)
      }
      J0.d_2.Z(composer, rowModifier, u1.i_2.c)
      composer.X(1982585148)
      // The dot count is fixed at five, whatever stepCount is. With currentStep 2, dots 0 and 1
      // take E8.a_2.n and dots 2 to 4 take E8.a_2.r. A step of 0 or less gives every dot E8.a_2.r,
      // and a step of 5 or more gives every dot E8.a_2.n.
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
      // After drawing, the restart block gets 5 as its count. On the skip path it keeps the
      // stepCount that was passed in.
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
    // selectedIndex gets 16 or 32 and onSelect gets 128 or 256, each compared only when the caller
    // left its slot at zero. The same test against 146 as in stepIndicator decides whether to
    // skip.
    if ((changed and 0x70) == 0) {
      dirty = dirty or (if (composer.e(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
      dirty = dirty or (if (composer.i(onSelect)) 256 else 128)
    }
    val resultModifier: V0.p_2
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
}
