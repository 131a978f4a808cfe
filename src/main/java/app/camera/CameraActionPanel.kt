/*
 * Builds a horizontal row that holds two clickable columns and a 48-size button, wired to three
 * callbacks. Each callback is swapped for E8.c_2(7) when its defaults bit is set. Before drawing,
 * the function folds the caller's changed bits and per-callback checks into a dirty mask and skips
 * the body when that mask shows nothing changed. Otherwise it emits the row, the two columns and
 * the button, in that order, remembering the two column click wrappers between runs. Last, it
 * stores a block built from the resolved modifier, the callbacks and the original changed and
 * defaults values.
 */
package app.camera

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

// actionPanel (share/open bar with a round button; feature uncertain), moved verbatim out of
// app/camera/CameraResultPanels.kt so that the camera result screen can be built without it. It calls
// @Composable functions with a hand-passed Composer and names app classes nobody has written yet
// (E8.c_2, C8.b_2, X7.c_2, W7.b_2, a.a_2.t0), so this file stays out of the build.
public object CameraActionPanel {
  /**
   * changed packs three bits per parameter: modifier in 0x7, onFirstAction in 0x70, onSecondAction
   * in 0x380 and onButtonClick in 0x1c00. Bits 2, 4 and 8 of defaults select the default for each
   * of the three callbacks.
   */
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
      // This starts again from changed rather than dirty, but 0x36 already holds the 6, so the
      // modifier group keeps its mark and the first group becomes 0x30.
      dirty = changed or 0x36
    } else if ((changed and 0x70) == 0) {
      // The first callback is checked only when the caller left its group at zero. The result of
      // composer.i picks 32 or 16.
      dirty = dirty or (if (composer.i(onFirstAction)) 32 else 16)
    }
    val secondDefault = defaults and 4
    var secondAction = onSecondAction
    if (secondDefault != 0) {
      dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
      // This follows the same rule one group higher, giving 256 or 128.
      dirty = dirty or (if (composer.i(onSecondAction)) 256 else 128)
    }
    val thirdDefault = defaults and 8
    var buttonAction = onButtonClick
    if (thirdDefault != 0) {
      dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
      // This follows the same rule again, giving 2048 or 1024 for the button callback.
      dirty = dirty or (if (composer.i(onButtonClick)) 2048 else 1024)
    }
    val resultModifier: V0.p_2
    // 1170 is the all-unchanged pattern for the three tracked callback groups under mask 0x16db.
    // Any reported change runs the body.
    if ((dirty and 0x16db) == 1170 && composer.D()) {
      composer.S()
      resultModifier = modifier
    } else {
      // base replaces the caller's modifier for every modifier chain built below and is what the
      // stored block receives.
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
      // Three sides get 16 and the fourth argument gets 32.
      val paddedModifier = androidx.compose.foundation.layout.a_2.j(panelModifier, padding, padding, padding, 32f)
      val verticalAlignment = V0.b_2.j
      val rowPolicy = t0.Q_2.a(t0.k.a, verticalAlignment, composer, 48)
      val rowKey = composer.P
      val rowLocals = composer.n()
      val rowModifier = V0.a_2.d(composer, paddedModifier)
      val nodeFactory = u1.i_2.b
      // The check is done once, and the same flag guards the row and both columns before each node
      // is emitted.
      val hasApplier = composer.a is J0.e_2
      if (!hasApplier) {
        J0.d_2.M()
        throw NullPointerException()
      }
      composer.b0()
      // Each of the three nodes takes this same composer.O branch between m(nodeFactory) and k0.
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
      // The key-hash setter runs only when composer.O is set or composer.N() differs from the key
      // read before the node.
      if (composer.O || composer.N() != rowKey) {
        com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setKeyHash)
      }
      val setModifier = u1.i_2.c
      J0.d_2.Z(composer, rowModifier, setModifier)
      val rowScope = t0.T_2.a
      val centerHorizontally = V0.b_2.n
      composer.X(-505662965)
      // Only an exact 32 counts as changed. A defaulted callback sets 0x30, so 0x30 != 32 and its
      // wrapper is built only when the slot is empty.
      val firstChanged = (dirty and 0x70) == 32
      var firstClick = composer.N()
      val empty: J0.X_2 = J0.m_2.a
      // The click wrapper is rebuilt only when firstAction reported a change (dirty group equals
      // 32) or the slot is empty. Otherwise the remembered wrapper is reused.
      if (firstChanged || firstClick === empty) {
        firstClick = C8.b_2(firstAction, 7)
        composer.h0(firstClick)
      }
      // The slot value is either the wrapper just built or the one from an earlier run, and both
      // are cast to the callback type.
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
      // The first column puts one element, a labelGap spacer and a labelled text in order, using
      // the shared labelStyle.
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
      // Each composer.q(true) here and at 212 and 221 follows the content of one of the three
      // nodes opened by composer.b0.
      composer.q(true)
      t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 12f))
      composer.X(-505643926)
      // A defaulted second callback sets 0x180, which is not 256, so this case also falls back to
      // the empty-slot test.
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
      // The second column reuses columnArrangement and centerHorizontally, so both columns line up
      // the same way.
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
      // This spacer sits between the second column and the button and takes its size from rowScope
      // with factor 1.0f.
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
      // firstAction and buttonAction were already reassigned above, so after this all three hold
      // the resolved callbacks for the stored block.
      secondAction = secondValue
    }
    val endScope = composer.u()
    if (endScope != null) {
      // The block gets the original changed and defaults, not dirty, so a later run rebuilds its
      // own mask from the same inputs.
      endScope.d = W7.b_2(resultModifier, firstAction, secondAction, buttonAction, changed, defaults, 1)
    }
  }
}
