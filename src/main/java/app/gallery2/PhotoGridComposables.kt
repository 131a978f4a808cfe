package app.gallery2

import com.misalio.imageconverter.data.dto.ImageData

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (photo grid: preview of the selected images).
 * They need screen classes no one has written yet, so this file stays out of the build.
 */
object PhotoGridComposables {
        @JvmStatic
        fun SelectedImagesPreview(modifier: V0.p_2?, selectedImages: List<*>, composer: J0.q_2, changed: Int) {
            composer.Z(1667858357)
            val companion = V0.m_2.c
            // first and second are nullable. A null one gives its preview a null uri and a null
            // name.
            val first = k9.l_2.w0(0, selectedImages) as ImageData?
            val second = k9.l_2.w0(1, selectedImages) as ImageData?
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, fillMaxSize)
            val nodeFactory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
            J0.d_2.Z(composer, columnLocals, u1.i_2.e)
            val setCompositeHash = u1.i_2.i
            if (composer.O || composer.N() != columnHash) {
                com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
            }
            J0.d_2.Z(composer, columnMaterialized, u1.i_2.c)
            val firstUri = first?.uri
            val firstName = first?.displayName
            val firstModifier = androidx.compose.foundation.layout.a_2.b(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 2.0f
            )
            val contentScale = s1.k.a
            pa.b_2.a(firstUri, firstName, firstModifier, contentScale, composer, 1573256, 1976)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 8f))
            pa.b_2.a(
                second?.uri,
                second?.displayName,
                androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 2.0f),
                contentScale,
                composer,
                1573256,
                1976
            )
            composer.q(true)
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = t8.a_2(companion, selectedImages, changed, 7)
            }
        }
}
