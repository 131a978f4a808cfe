/*
 * Composes one grid cell for an ImageData as a box. The box's first child is built from the
 * image's uri and display name. Its second child is a column holding a top row with the
 * width-by-height text and a check icon, a weighted element, and a bottom row with the size and
 * format. The caller's changed bits are merged into dirty, and the body is skipped when every
 * parameter is unchanged. Two remembered slots hold the selection state and the click handler. A
 * restart lambda built from the original arguments is registered on both paths.
 */
package gallery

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

// Selectable image grid cell (WxH, check icon, size, format), moved verbatim out of app/font2/FontSupport.kt (the release merged them into that class).
// They call @Composable functions with a hand-passed Composer and name app classes nobody has written yet,
// so this file stays out of the build until the screen is written (see the README).
public object ImageItems {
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
      // Worked case: with changed 0, composer.g(image) true and the other four reporting no
      // change, dirty is 4+16+128+1024+8192 = 9364. The mask turns that into 9360, not 9362, so
      // the body runs.
      dirty = (if (composer.g(image)) 4 else 2) or changed
    } else {
      // When changed already fills the image group, its bits are kept as given; each later group
      // is filled only where changed leaves it zero.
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
      // The skipped path emits nothing and goes straight to the restart registration at the end.
      composer.S()
    } else {
      // Read from the composer before either slot; its a and b fields are passed with the top and
      // bottom row modifiers.
      val gradients = composer.l(E8.d_2.a) as j9.j
      composer.X(994633548)
      var rememberedState = composer.N()
      // Both slots test the value from composer.N() against this object by identity to tell an
      // empty slot.
      val empty: J0.X_2 = J0.m_2.a
      // The selection state is built from `selected` while the slot is empty and rebuilt when
      // `selected` reports a change. The check icon reads this remembered state,
      // not the parameter.
      if ((dirty and 0x70) == 32 || rememberedState === empty) {
        rememberedState = J0.d_2.S(selected, J0.X_2.f)
        composer.h0(rememberedState)
      }
      val selectedState = rememberedState as J0.d0_2
      composer.q(false)
      val base = V0.m_2.c
      val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
      composer.X(994637352)
      // The click handler is rebuilt when onSelectedChange, onClick, selectionMode or selected
      // report a change, so it always holds the current selected state object.
      val callbacksChanged = ((dirty and 0x1c00) == 2048) or
        (((0xe000 and dirty) == 16384) or ((dirty and 0x380) == 256)) or ((dirty and 0x70) == 32)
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
      // Taken once and checked before each of the four nodes; when it is false, J0.d_2.M() runs
      // and a NullPointerException ends the call.
      val hasApplier = composer.a is J0.e_2
      if (!hasApplier) {
        J0.d_2.M()
        throw NullPointerException()
      }
      composer.b0()
      // composer.O picks between handing nodeFactory to composer.m and calling composer.k0; the
      // same test also forces the key write that follows.
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.k0()
      }
      // These four setters are fetched once and applied to every node in the same order: measure
      // policy, locals, key hash, modifier.
      val setMeasurePolicy = u1.i_2.f
      J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
      val setLocals = u1.i_2.e
      J0.d_2.Z(composer, boxLocals, setLocals)
      val setKeyHash = u1.i_2.i
      // The key hash is written when composer.O is true or when the value from composer.N()
      // differs from boxKey, so an equal key is left alone.
      if (composer.O || composer.N() != boxKey) {
        com.mbridge.msdk.activity.a_2.p(boxKey, composer, boxKey, setKeyHash)
      }
      val setModifier = u1.i_2.c
      J0.d_2.Z(composer, boxNodeModifier, setModifier)
      // Emitted before the column opens, so it is the box's first child and the column comes after
      // it.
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
      // inset is the only spacing value. The dimensions and format texts get it as the first of
      // their four values, and the icon and the bottom row get it as their single value.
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
      // This q(true) closes the top row; each of the four b0 calls is matched by one q(true),
      // innermost first.
      composer.q(true)
      // Given a modifier from t0.w_2.a with columnScope and 1.0f, and placed between the two rows.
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
      // The same pattern inside the bottom row, with rowScope, sits between the size and format
      // texts.
      t0.c_2.a(composer, t0.T_2.a(rowScope, base, 1.0f))
      l1_2.b(
        image.format, androidx.compose.foundation.layout.a_2.k(base, inset, 0.0f, 0.0f, 0.0f, 14), captionColor, 0L,
        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 65528,
      )
      // These three close the bottom row, the column and the box, in that order.
      composer.q(true)
      composer.q(true)
      composer.q(true)
    }
    // Reached on both the skipped and the composed paths; X7.u_2 gets the original changed, not
    // dirty.
    val endScope = composer.u()
    if (endScope != null) {
      endScope.d = X7.u_2(image, selected, selectionMode, onSelectedChange, onClick, changed)
    }
  }
}
