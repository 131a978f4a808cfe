/*
 * Draws one row of the compressor result grid for the index it is given. It builds a full-width
 * horizontal layout with 3f of spacing and then walks the row's elements. A NativeAd becomes an ad
 * card, an ImageData becomes an image card whose click goes to ImageItemClickHandler, and anything
 * else draws nothing. Both items and rows arrive as the same list from ImageListContent. The last
 * row is filled out with empty cells.
 */
package app.compare

import J0.a1_2
import J0.d0_2
import J0.q_2
import ads.NativeAdViews
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import compressor.CompressorViewModel
import d3.C_2
import gallery.ImageCards
import j9.A_2
import t0.Q_2
import t0.T_2

class ImageRowContent(
    items: ArrayList<*>,
    rows: ArrayList<*>,
    viewModel: CompressorViewModel,
    navController: C_2,
    imagesState: d0_2<*>
) : kotlin.jvm.internal.m_2<Any?>(4), w9.g_2<Any?, Any?, Any?, Any?, Any?> {
    val items: List<*> = items
    val rows: List<*> = rows
    val viewModel: CompressorViewModel = viewModel
    val navController: C_2 = navController
    val imagesState: a1_2<*> = imagesState

    override fun c(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val itemScope = o as u0.c_2
        val index = (o1 as Number).toInt()
        val composer = o2 as q_2
        val changed = (o3 as Number).toInt()
        val dirty: Int
        // When these low bits of changed are clear, dirty is built from composer.g(itemScope). For
        // bits 0x30 the same is done with composer.e(index). composer.S() is taken only if the
        // masked result equals 146 and composer.D() is true.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.D()) {
            composer.S()
        } else {
            // index must lie within items, and each element must itself be a List, or get or the
            // cast throws.
            val row = items.get(index) as List<*>
            composer.X(-35884719)
            val modifier = V0.m_2.c
            val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val spacing = 3f
            val padded = androidx.compose.foundation.layout.a_2.k(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
            val measurePolicy = Q_2.a(t0.k.g(spacing), V0.b_2.j, composer, 6)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = V0.a_2.d(composer, padded)
            val nodeFactory = u1.i_2.b
            // If composer.a is not a J0.e_2, J0.d_2.M() is called and a NullPointerException is
            // thrown before any of the row is emitted.
            if (composer.a !is J0.e_2<*>) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, measurePolicy, u1.i_2.f)
            J0.d_2.Z(composer, localMap, u1.i_2.e)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != keyHash) {
                com.mbridge.msdk.activity.a_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            J0.d_2.Z(composer, materialized, u1.i_2.c)
            val rowScope = T_2.a
            composer.X(-2066611324)
            for (item in row) {
                // An ad cell passes 2.0f to T_2.a where image cells and empty cells pass 1.0f.
                if (item is NativeAd) {
                    composer.X(359625637)
                    NativeAdViews.nativeAdCard(item, androidx.compose.foundation.layout.a_2.b(T_2.a(rowScope, modifier, 2.0f), 1.76f), false,
                            composer, 8)
                    composer.q(false)
                    continue
                }
                if (item is ImageData) {
                    composer.X(360060226)
                    val weighted = T_2.a(rowScope, modifier, 1.0f)
                    val controller = navController
                    val compressorViewModel = this.viewModel
                    val images = imagesState
                    // The click handler gets mode 0 and the compressed images state that
                    // ImageListContent passed in.
                    ImageCards.imageCard(a.a_2.u0(weighted, ImageItemClickHandler(compressorViewModel, item, controller, images, 0)), item, composer, 64)
                    composer.q(false)
                    continue
                }
                // Elements that are neither ads nor images still call X with their own key and
                // q(false), but draw nothing.
                composer.X(361150930)
                composer.q(false)
            }
            composer.q(false)
            composer.X(-2066557853)
            // Pad a short last row with empty cells so items keep their width.
            if (index == k9.m_2.b0(rows) && row.size < 3 && (index != 0 || row.none { it is NativeAd })) {
                // Example: a last row with one image gets 2 empty cells of weight 1 each. A first
                // row holding an ad is left unpadded. A first row of an image plus an
                // ad already totals weight 3.
                val emptyCells = 3 - row.size
                for (cell in 0 until emptyCells) {
                    t0.c_2.a(composer, T_2.a(rowScope, modifier, 1.0f).h(androidx.compose.foundation.layout.c_2.c))
                }
            }
            composer.q(false)
            composer.q(true)
            composer.q(false)
        }
        return A_2.a
    }
}
