/*
 * Builds a column with a tab row whose labels come from a list, a spacer, one of two option panels
 * picked by index, another spacer, and a row of two 48-high buttons, all through a hand-passed
 * composer. First a dirty bitmask records, per parameter, whether the caller or composer.e/g/i/d
 * reports a change. When that mask matches the skip pattern and composer.D() is true, composer.S()
 * is called and no content is emitted. Otherwise the column and row nodes are emitted in nested
 * order and closed in reverse. Last, a restart lambda is stored on the scope from composer.u().
 */
package app.compress

import app.format.ConvertOptions
import app.theme.AppColors
import app.tabs.TabIndicator
import app.convert.TabRowContent
import app.convert.TabContentRestart
import app.convert.ConvertButtonLabels

// App composable moved verbatim from app/ui/compose/UiHelpers.kt: the compression/conversion options
// panel (tabs, quality panel, two buttons; its caller app/ads/ui/ScreenContentLambda.java).
// The functions here call @Composable library functions with a hand-passed Composer (which the Compose compiler
// rejects) and need app classes nobody has written yet, so this file stays out of the build for
// the screen helpers of the next wave.
object CompressOptionsUi {

    /**
     * Shows a tab header, then one of two option panels, then a pair of buttons. Index 0 shows
     * the panel that takes weight and onClick, and index 1 shows the one taking only options
     * and onChange. Any other index leaves the space between the spacers empty.
     */
    @JvmStatic
    fun showTabContent(
        modifier: V0.p_2,
        index: Int,
        onSelect: w9.c_2<*, *>,
        options: ConvertOptions,
        onChange: w9.c_2<*, *>,
        albums: List<*>,
        weight: Float,
        onClick: w9.c_2<*, *>,
        dialogVisible: w9.a_2<*>,
        dismiss: w9.a_2<*>,
        composer: J0.q_2,
        changed: Int
    ) {
        composer.Z(-303645873)
        // Each parameter owns a three-bit slot. When the caller left a slot at zero, the composer
        // is asked, and the answer sets the upper or lower value. For index, the slot is 0x70, so
        // a true composer.e(index) adds 32 and a false one adds 16.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onSelect)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(options)) 2048 else 1024)
        }
        // The albums bits are always forced on, which marks albums as defaulted.
        var dirty2 = (if ((changed and 0xe000) == 0) {
            dirty or (if (composer.i(onChange)) 16384 else 8192)
        } else {
            dirty
        }) or 0x10000
        if ((0x380000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.d(weight)) 1048576 else 524288)
        }
        if ((0x1c00000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.i(onClick)) 8388608 else 4194304)
        }
        if ((0xe000000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.i(dialogVisible)) 67108864 else 33554432)
        }
        if ((0x70000000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.i(dismiss)) 536870912 else 268435456)
        }
        val resultModifier: V0.p_2
        val resultAlbums: List<*>
        // The body is skipped only when every slot under the mask equals the constant exactly and
        // composer.D() also agrees. Any single changed slot sends control to the else branch.
        if ((0x5b6db6db and dirty2) == 306783378 && composer.D()) {
            composer.S()
            resultModifier = modifier
            resultAlbums = albums
        } else {
            // composer.U() opens a group that composer.r() closes before layout starts, so the
            // defaults step sits in its own group.
            composer.U()
            val companion = V0.m_2.c
            val dirty3: Int
            // The passed modifier and albums are kept only when bit 1 of changed is set and
            // composer.B() is false. Otherwise albums becomes the two resource strings.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
                resultModifier = modifier
                resultAlbums = albums
                // Both branches clear the albums slot 0x70000, so the forced default bits set
                // earlier do not reach the flags passed further down.
                dirty3 = dirty2 and 0x70000.inv()
            } else {
                // The default tab labels are a list of exactly two strings read from resource ids
                // through the composer.
                resultAlbums = k9.m_2.c0(
                    *arrayOf(u8.f_2.f(2131886476, composer), u8.f_2.f(2131886373, composer))
                )
                dirty3 = dirty2 and 0x70000.inv()
                resultModifier = companion
            }
            composer.r()
            val columnModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(
                        a.a_2.t0(resultModifier, AppColors.shadow, 22f, -8f),
                        1.0f
                    ),
                    AppColors.background,
                    colorspace.J_2.a
                ),
                0.0f, 6f, 0.0f, 0.0f, 13
            )
            val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
            val columnKey = composer.P
            val columnLocalMap = composer.n()
            val columnMaterialized = V0.a_2.d(composer, columnModifier)
            val factory = u1.i_2.b
            // This check is computed once and reused for the row. If it fails, J0.d_2.M() runs and
            // a NullPointerException is thrown before any node is emitted.
            val validApplier = composer.a is J0.e_2
            if (!validApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            // composer.O selects between creating the node with the factory and reusing the
            // existing one through k0().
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
            // The composite key setter runs only while inserting or when the stored key differs
            // from columnKey, so an unchanged key is not written again.
            if (composer.O || composer.N() != columnKey) {
                com.mbridge.msdk.activity.a_2.p(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            val white = c1.t_2.f
            val primary = AppColors.primary
            val padding = 16f
            G0.S0_2.a(
                index, androidx.compose.foundation.layout.a_2.i(companion, padding, 0.0f, 2), white, primary,
                R0.f_2.b(1077549917, TabIndicator(index, 1), composer), null,
                R0.f_2.b(-1838920355, TabRowContent(resultAlbums, index, onSelect), composer),
                composer, ((dirty3 shr 3) and 0xe) or 0x186db0
            )
            val spacing = 24f
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, spacing))
            // Every branch, the empty one included, opens a group with its own key and closes it
            // with q(false). The group structure therefore differs by index, and indexes other
            // than 0 and 1 emit nothing.
            if (index != 0) {
                if (index != 1) {
                    composer.X(-314037236)
                    composer.q(false)
                } else {
                    composer.X(-564325091)
                    // (dirty3 shr 6) and 0x3f0 moves the options slot from 0x1c00 to 0x70 and the
                    // onChange slot from 0xe000 to 0x380.
                    Y5.b_2.F(null, options, onChange, composer, (dirty3 shr 6) and 0x3f0)
                    composer.q(false)
                }
            } else {
                composer.X(-564334236)
                // Shifting by 9 moves weight from 0x380000 to 0x1c00 and onClick from 0x1c00000 to
                // 0xe000. These are the callee's third and fourth slots after options and
                // onChange.
                val shifted = dirty3 shr 9
                B.e_2.j(
                    null, options, onChange, weight, onClick, composer,
                    ((dirty3 shr 6) and 0x3f0) or (shifted and 0x1c00) or (shifted and 0xe000)
                )
                composer.q(false)
            }
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, spacing))
            val rowModifier = androidx.compose.foundation.layout.a_2.j(companion, padding, padding, padding, 32f)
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
            val buttonHeight = 48f
            val surface = AppColors.surface
            // The left button receives dialogVisible, and its flag slot 0xe000000 shifted right by
            // 24 lands on 0xe. Its width is not set here, only its height.
            G0.b0_2.a(
                dialogVisible, androidx.compose.foundation.layout.c_2.d(companion, buttonHeight), false,
                z0.e_2.a(buttonHeight), G0.a_2(surface, surface, surface, surface), null, null, null, null,
                ConvertButtonLabels.left, composer, ((dirty3 shr 24) and 0xe) or 0x30006030, 484
            )
            // A 12-wide spacer sits between the buttons. The right button's modifier first passes
            // through t0.T_2.a with the row scope and 1.0f.
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, 12f))
            // dismiss goes to the right button, whose slot 0x70000000 shifted right by 27 also
            // lands on 0xe.
            G0.b0_2.a(
                dismiss,
                androidx.compose.foundation.layout.c_2.d(t0.T_2.a(rowScope, companion, 1.0f), buttonHeight),
                false, z0.e_2.a(buttonHeight), G0.a_2(primary, primary, primary, primary), null, null, null,
                null, ConvertButtonLabels.right, composer, ((dirty3 shr 27) and 0xe) or 0x30006000, 484
            )
            // The first call closes the row and the second closes the column, the reverse of the
            // order they were opened.
            composer.q(true)
            composer.q(true)
        }
        // composer.u() may return null. In that case no restart lambda is stored.
        val scope = composer.u()
        if (scope != null) {
            // resultAlbums, not the incoming list, is captured, so a restart repeats the same
            // tabs.
            scope.d = TabContentRestart(
                resultModifier, index, onSelect, options, onChange, resultAlbums, weight, onClick,
                dialogVisible, dismiss, changed
            )
        }
    }
}
