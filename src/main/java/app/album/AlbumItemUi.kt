/*
 * Builds two composables by hand against the composer they receive: a selectable pill-shaped label
 * and a column of up to three image previews. Both emit every layout node in one fixed order. b0()
 * runs first, then composer.m(factory) when composer.O is set or composer.k0() otherwise. Next
 * come the measure policy, local map, composite key and modifier through the u1.i_2 values, and
 * only then the children. showTextLabel may skip its body from its dirty bits, while
 * showImagePreviews always runs in full. Each ends by storing a restart object in field d of what
 * composer.u() returns.
 */
package app.album

import com.misalio.imageconverter.data.dto.ImageData
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.DefaultClickAction
import app.header.InvokeAction
import app.tabs.TextLabelRestart
import app.preview.PreviewRestart
import app.ui.compose.SharedComposablesUi.showUriImage
import app.ui.compose.UiHelpers.Companion.withBorder

// App composables moved verbatim from app/ui/compose/UiHelpers.kt: the album-name chip (its caller
// app/imageconverter/ui/AlbumRowBlock.java) and the three-image album preview.
// The functions here call @Composable library functions with a hand-passed Composer (which the Compose compiler
// rejects) and need app classes nobody has written yet, so this file stays out of the build for
// the screen helpers of the next wave.
object AlbumItemUi {

    /**
     * Draws a pill label with radius 22 and a 1-wide primary border. A selected label gets the
     * primary fill, background-coloured text and the selectedLabel style. Bit 8 in defaults
     * means onClick was omitted, and DefaultClickAction(7) is used instead.
     */
    @JvmStatic
    fun showTextLabel(
        modifier: V0.p_2,
        text: String,
        selected: Boolean,
        onClick: w9.a_2<*>,
        composer: J0.q_2,
        changed: Int,
        defaults: Int
    ) {
        composer.Z(1476427102)
        // The slots are text at bits 4 to 6, selected at 7 to 9 and onClick at 10 to 12. A false
        // result from the composer's check adds 16 or 128, and a true one adds 32 or 256. The
        // forced 6 covers the modifier slot.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(selected)) 256 else 128)
        }
        val clickDefault = defaults and 8
        var clickAction: w9.a_2<*>
        if (clickDefault != 0) {
            // 0xc00 sets bits 10 and 11. Masked by 0x16db, only 1024 survives, the same as an
            // unchanged click, so unchanged text and selected give 2 + 16 + 128 + 1024 = 1170 and
            // the label may skip.
            dirty = dirty or 0xc00
            clickAction = onClick
        } else if ((changed and 0x1c00) == 0) {
            clickAction = onClick
            dirty = dirty or (if (composer.i(onClick)) 2048 else 1024)
        } else {
            clickAction = onClick
        }
        val resultModifier: V0.p_2
        if ((dirty and 0x16db) == 1170 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val companion = V0.m_2.c
            if (clickDefault != 0) {
                // The default action goes in only on a composed pass. The restart still gets
                // defaults, so the default is applied again on the next run.
                clickAction = DefaultClickAction(7)
            }
            val background = if (selected) AppColors.primary else c1.t_2.f
            val radius = 22f
            val backgroundModifier = androidx.compose.foundation.a_2.b(companion, background, z0.e_2.a(radius))
            val primary = AppColors.primary
            val boxModifier = androidx.compose.foundation.layout.a_2.h(
                withBorder(backgroundModifier, 1f, primary, z0.e_2.a(radius)),
                10f,
                8f
            )
            composer.X(-279482346)
            // The stored handler is rebuilt only when the click slot reads exactly 2048 or the
            // value read back is J0.m_2.a. A default click leaves 0xc00 in the slot, so after the
            // first pass the same InvokeAction is reused.
            val clickChanged = (dirty and 0x1c00) == 2048
            var remembered = composer.N()
            if (clickChanged || remembered === J0.m_2.a) {
                remembered = InvokeAction(clickAction, 22)
                composer.h0(remembered)
            }
            val clickHandler = remembered as w9.a_2<*>
            composer.q(false)
            val clickableModifier = a.a_2.u0(boxModifier, clickHandler)
            val boxPolicy = t0.p_2.e(V0.b_2.e, false)
            val compositeKey = composer.P
            val localMap = composer.n()
            val materialized = V0.a_2.d(composer, clickableModifier)
            val factory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
            J0.d_2.Z(composer, localMap, u1.i_2.e)
            val setCompositeKey = u1.i_2.i
            if (composer.O || composer.N() != compositeKey) {
                com.mbridge.msdk.activity.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
            }
            J0.d_2.Z(composer, materialized, u1.i_2.c)
            // (dirty shr 3) and 0xe moves the text slot down to bits 1 to 3, the first argument's
            // slot, where text is passed: 32 becomes 4 and 16 becomes 2. Unselected labels use
            // primary text in label style.
            G0.l1_2.b(
                text, null, if (selected) AppColors.background else primary, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, if (selected) AppTypography.selectedLabel else AppTypography.label,
                composer, (dirty shr 3) and 0xe, 0, 65530
            )
            composer.q(true)
            resultModifier = companion
        }
        val scope = composer.u()
        if (scope != null) {
            // The restart gets the caller's changed and defaults, not dirty, so every re-run
            // checks its arguments afresh.
            scope.d = TextLabelRestart(resultModifier, text, selected, clickAction, changed, defaults)
        }
    }

    /**
     * Shows at most the first three images: one on top, and two side by side below with a gap
     * of 4. A missing image yields a null uri and description, and images past the third are
     * ignored.
     */
    @JvmStatic
    fun showImagePreviews(modifier: V0.p_2, images: List<ImageData>, composer: J0.q_2, changed: Int) {
        composer.Z(343823093)
        val companion = V0.m_2.c
        val first = k9.l_2.w0(0, images) as ImageData?
        val second = k9.l_2.w0(1, images) as ImageData?
        val third = k9.l_2.w0(2, images) as ImageData?
        val columnModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
        val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocalMap = composer.n()
        val columnMaterialized = V0.a_2.d(composer, columnModifier)
        val factory = u1.i_2.b
        val validApplier = composer.a is J0.e_2
        if (!validApplier) {
            J0.d_2.M()
            throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = u1.i_2.f
        J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = u1.i_2.e
        J0.d_2.Z(composer, columnLocalMap, setLocalMap)
        val setCompositeKey = u1.i_2.i
        if (composer.O || composer.N() != columnKey) {
            com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setCompositeKey)
        }
        val setModifier = u1.i_2.c
        J0.d_2.Z(composer, columnMaterialized, setModifier)
        val columnScope = t0.w_2.a
        val firstModifier = androidx.compose.foundation.layout.a_2.b(t0.w_2.a(columnScope, companion, 1.0f), 2.0f)
        val crop = s1.k.a
        // When fewer images exist, the null-safe reads pass a null uri and name to showUriImage.
        showUriImage(first?.uri, first?.displayName, firstModifier, crop, composer, 1572872, 1976)
        val rowBase = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
        // gap feeds both the row's modifier and the spacer between the two lower images.
        val gap = 4f
        val rowModifier = t0.w_2.a(
            columnScope,
            androidx.compose.foundation.layout.a_2.k(rowBase, 0.0f, gap, 0.0f, 0.0f, 13),
            1.0f
        )
        val rowPolicy = t0.Q_2.a(t0.k.a, V0.b_2.j, composer, 0)
        val rowKey = composer.P
        val rowLocalMap = composer.n()
        val rowMaterialized = V0.a_2.d(composer, rowModifier)
        if (!validApplier) {
            J0.d_2.M()
            throw NullPointerException()
        }
        composer.b0()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.k0()
        }
        J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
        J0.d_2.Z(composer, rowLocalMap, setLocalMap)
        if (composer.O || composer.N() != rowKey) {
            com.mbridge.msdk.activity.a_2.p(rowKey, composer, rowKey, setCompositeKey)
        }
        J0.d_2.Z(composer, rowMaterialized, setModifier)
        val rowScope = t0.T_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.b
        showUriImage(
            second?.uri, second?.displayName, t0.T_2.a(rowScope, fillWidth, 1.0f), crop, composer,
            1572872, 1976
        )
        t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, gap))
        showUriImage(
            third?.uri, third?.displayName, t0.T_2.a(rowScope, fillWidth, 1.0f), crop, composer,
            1572872, 1976
        )
        composer.q(true)
        composer.q(true)
        val scope = composer.u()
        if (scope != null) {
            // The restart gets the bare modifier, so the modifier passed in is never read here.
            scope.d = PreviewRestart(companion, images, changed, 5)
        }
    }
}
