package app.gallery2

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

// Photo-grid template: two images side by side, moved verbatim out of app/font2/FontSupport.kt (the release merged them into that class).
// They call @Composable functions with a hand-passed Composer and name app classes nobody has written yet,
// so this file stays out of the build until the screen is written (see /work/wt/giant5-report.md).
public object PhotoGridTemplates {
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
}
