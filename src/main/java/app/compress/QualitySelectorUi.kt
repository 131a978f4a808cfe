/*
 * Draws the compression quality panel. QualitySelector lays out a column holding a label badge, a
 * row of three LevelChip items (Low, Medium, High) and a QualitySlider. Each chip click runs a
 * LevelSelectAction that holds both onLevelChange and onQualityChange, while the slider reports
 * only through onQualityChange. Each function packs one 3-bit slot per argument from changed.
 * Where changed leaves a slot empty, composer.g, d, h or i fill it with 0b100 when they return
 * true and 0b010 otherwise. When every checked slot reads 0b010 and composer.D() is true, only
 * composer.S() runs and nothing is drawn. Each function ends by attaching a restart object with
 * its arguments to the scope from composer.u.
 */
package app.compress

import G0.l1_2
import items.QualitySelectorRestart
import lists.LevelSelectAction
import app.model.CompressLevel
import theme.AppColors
import theme.AppTypography
import theme.DefaultAction
import widgets.LevelChipRestart
import widgets.QualitySliderRestart
import widgets.SliderSingletons
import widgets.SliderTrack

// App composables moved verbatim from app/ui/UiHelpers.kt (quality level chips and slider of the
// compression options panel). They call @Composable library functions with a hand-passed Composer
// and need screen classes nobody has written yet, so this file stays out of the build for the
// compressor screen's helper.
object QualitySelectorUi {

    // Range, finish callback and steps are always taken from the defaults.
    @JvmStatic
    fun QualitySlider(
        modifier: V0.p_2?, value: Float, onValueChange: w9.c_2?, valueRange: C9.a_2?, steps: Int,
        onValueChangeFinished: w9.a_2?, composer: J0.q_2, changed: Int, defaults: Int
    ) {
        // These locals may be replaced by defaults, and the replaced values are what
        // QualitySliderRestart receives.
        var sliderModifier = modifier
        var onChange = onValueChange
        var sliderSteps = steps
        composer.Z(2110182838)
        // Bit 1 of defaults stands for modifier and bit 4 for onValueChange.
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.d(value)) 32 else 16)
        }
        val changeDefault = defaults and 4
        if (changeDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onValueChange)) 256 else 128)
        }
        // 0x400 puts 0b010 in the range slot unless the caller set that slot. 0x36000 puts 0b110
        // in the steps and finish slots.
        val dirtyWithDefaults = (if ((changed and 0x1c00) == 0) dirty or 0x400 else dirty) or 0x36000
        val range: C9.a_2?
        val onFinished: w9.a_2?
        if ((0x5b6db and dirtyWithDefaults) == 74898 && composer.D()) {
            composer.S()
            range = valueRange
            onFinished = onValueChangeFinished
        } else {
            composer.U()
            val dirtyFlags: Int
            // When bit 1 of changed is set and composer.B() is false, the passed range and finish
            // action are kept and no defaults are applied.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
                range = valueRange
                onFinished = onValueChangeFinished
                dirtyFlags = dirtyWithDefaults and 0x1c00.inv()
            } else {
                sliderModifier = if (modifierDefault != 0) V0.m_2.c else sliderModifier
                // onChange is replaced only when bit 4 of defaults is set; otherwise the caller's
                // callback stays, even when it is null.
                onChange = if (changeDefault != 0) H9.s_2(7) else onChange
                // The range is 80 to 100 and the track is drawn with SliderTrack using the same
                // range and 20 steps.
                range = C9.a_2(80.0F, 100.0F)
                val defaultFinished = DefaultAction(7)
                sliderSteps = 20
                // The range slot is cleared in both branches before the bits are shifted on.
                dirtyFlags = dirtyWithDefaults and 0x1c00.inv()
                onFinished = defaultFinished
            }
            composer.r()
            val sliderDefaults = G0.r0.a
            val accent = AppColors.accent
            // The accent colour fills the first two colour roles and the muted colour the third.
            val colors = G0.r0.b(accent, accent, AppColors.muted, composer, 1012)
            val fullWidth = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(sliderModifier, 1.0F), 24f
            )
            val thumb = SliderSingletons.thumb
            val track = R0.f_2.b(352471321, SliderTrack(range, sliderSteps), composer)
            // Shifting by 3 moves value (0x70) onto the slider's first slot (0xe) and
            // onValueChange (0x380) onto its second (0x70).
            val shifted = dirtyFlags shr 3
            G0.z0_2.a(
                value, onChange, fullWidth, false, onFinished, colors, null, sliderSteps, thumb, track, range, composer,
                (shifted and 0xe000) or ((shifted and 0xe) or 0x36000000 or (shifted and 0x70)) or ((dirtyFlags shl 9) and 0x1c00000),
                0
            )
        }
        val scope = composer.u()
        if (scope != null) {
            // The restart holds the range, steps and finish action actually used, together with
            // the caller's changed and defaults.
            scope.d = QualitySliderRestart(sliderModifier, value, onChange, range, sliderSteps, onFinished, changed, defaults)
        }
    }

    @JvmStatic
    fun QualitySelector(
        modifier: V0.p_2?, level: CompressLevel?, onLevelChange: w9.c_2?, quality: Float, onQualityChange: w9.c_2?,
        composer: J0.q_2, changed: Int
    ) {
        composer.Z(1864790489)
        // OR-ing with 6 fills the modifier slot, so it never blocks the skip check.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(level)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onLevelChange)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.d(quality)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.i(onQualityChange)) 16384 else 8192)
        }
        val resultModifier: V0.p_2?
        if ((0xb6db and dirty) == 9362 && composer.D()) {
            composer.S()
            resultModifier = modifier
        } else {
            val base = V0.m_2.c
            val columnModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(base, 1.0F), 200f
            )
            val centerHorizontally = V0.b_2.n
            val columnPolicy = t0.t_2.a(t0.k.d, centerHorizontally, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, columnModifier)
            val constructor = u1.i_2.b
            // If composer.a is not a J0.e_2, J0.d_2.M runs and a NullPointerException is thrown,
            // so nothing below is drawn; the row repeats this check.
            val hasApplier = composer.a is J0.e_2
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            // When composer.O is true, a node is made with m(constructor); otherwise k0 runs. The
            // policy, local map and modifier are then set through J0.d_2.Z.
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = u1.i_2.e
            J0.d_2.Z(composer, columnLocals, setLocalMap)
            val setKeyHash = u1.i_2.i
            // The key hash is passed on only when O is true or the value read from N differs from
            // it.
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.d_2.Z(composer, columnMaterialized, setModifier)
            val lowLevel = CompressLevel.Low
            val label: String
            // The low level shows its own fixed value; the other levels show the slider value.
            if (level === lowLevel) {
                composer.X(1429497573)
                // Here level is identical to the non-null Low, so level!! cannot throw. toInt
                // drops the fraction, as it also does for quality in the other branch, where 87.9
                // shows as 87.
                label = u8.f_2.g(2131886480, arrayOf<Any>(level!!.percent.toInt()), composer)
                composer.q(false)
            } else {
                composer.X(1429503198)
                label = u8.f_2.g(2131886374, arrayOf<Any>(quality.toInt()), composer)
                composer.q(false)
            }
            l1_2.b(
                label,
                androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.b(base, AppColors.badge, z0.e_2.a(22f)), 10f, 4f
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.badgeText,
                composer, 0, 1572864, 65532
            )
            val spacing = 12f
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val spaceBetween = t0.k.f
            val rowModifier = androidx.compose.foundation.layout.a_2.i(base, 16f, 0.0F, 2)
            val rowPolicy = t0.Q_2.a(spaceBetween, V0.b_2.j, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = V0.a_2.d(composer, rowModifier)
            if (!hasApplier) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, rowLocals, setLocalMap)
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, rowMaterialized, setModifier)
            val rowScope = t0.T_2.a
            composer.X(1786465655)
            // Chips are matched by identity with level, so a null level leaves all three
            // unselected.
            listOf(lowLevel, CompressLevel.Medium, CompressLevel.High).forEachIndexed { index, item ->
                val itemLabel = item.name
                val isSelected = level === item
                val chipModifier = t0.T_2.a(rowScope, base, 1.0F)
                composer.X(-1779871898)
                // The select action is rebuilt when onLevelChange (256) or onQualityChange (16384)
                // is flagged as changed, or when the item differs.
                val selectChanged = ((dirty and 0x380) == 256) or composer.g(item) or ((dirty and 0xe000) == 16384)
                var select = composer.N()
                if (selectChanged || select === J0.m_2.a) {
                    select = LevelSelectAction(onLevelChange, item, onQualityChange, 2)
                    composer.h0(select)
                }
                val onSelect = select as w9.a_2
                composer.q(false)
                // Passing 0 as changed makes LevelChip fill every slot itself.
                LevelChip(a.a_2.u0(chipModifier, onSelect), itemLabel, isSelected, composer, 0)
                composer.X(1786479436)
                // There is no spacer after the third and last chip.
                if (index != 2) {
                    t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(base, 6f))
                }
                composer.q(false)
            }
            // q(false) closes the group opened for the chip loop, and q(true) closes the row
            // started at its b0; the later q(true) closes the column.
            composer.q(false)
            composer.q(true)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val sliderModifier = androidx.compose.foundation.layout.a_2.g(base, 8f)
            // Shifting by 6 moves quality's slot (bits 9–11) and onQualityChange's slot (bits
            // 12–14) onto QualitySlider's value (0x70) and onValueChange (0x380) slots.
            val shifted = dirty shr 6
            resultModifier = base
            // defaults 56 is 8 + 16 + 32, so valueRange, steps and onValueChangeFinished take
            // their defaults and the null and 0 passed here are ignored.
            QualitySlider(sliderModifier, quality, onQualityChange, null, 0, null, composer, 6 or (shifted and 0x70) or (shifted and 0x380), 56)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = QualitySelectorRestart(resultModifier, level, onLevelChange, quality, onQualityChange, changed)
        }
    }

    @JvmStatic
    fun LevelChip(modifier: V0.p_2?, label: String, selected: Boolean, composer: J0.q_2, changed: Int) {
        composer.Z(-713903513)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(label)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            // selected uses composer.h, while modifier and label use composer.g.
            dirty = dirty or (if (composer.h(selected)) 256 else 128)
        }
        // 146 is 0x92, the pattern 0b010 in each of the three parameter slots.
        if ((dirty and 0x2db) == 146 && composer.D()) {
            composer.S()
        } else {
            // A selected chip uses AppColors.selected as fill with a c1.t_2.f border. An
            // unselected one uses c1.t_2.f as fill with the outline colour as border.
            val background = if (selected) AppColors.selected else c1.t_2.f
            val cornerRadius = 22f
            val chipModifier = androidx.compose.foundation.layout.a_2.h(
                pa.b_2.n(
                    androidx.compose.foundation.a_2.b(modifier, background, z0.e_2.a(cornerRadius)), 1f,
                    if (selected) c1.t_2.f else AppColors.outline, z0.e_2.a(cornerRadius)
                ),
                10f, 8f
            )
            val boxPolicy = t0.p_2.e(V0.b_2.e, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = V0.a_2.d(composer, chipModifier)
            val constructor = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
                throw NullPointerException()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, boxPolicy, u1.i_2.f)
            J0.d_2.Z(composer, boxLocals, u1.i_2.e)
            val setKeyHash = u1.i_2.i
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, boxMaterialized, u1.i_2.c)
            // ((dirty shr 3) and 0xe) moves the label slot, bits 4–6, onto the text call's first
            // slot, bits 1–3.
            l1_2.b(
                label, null, AppColors.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                if (selected) AppTypography.selectedLabel else AppTypography.label, composer,
                ((dirty shr 3) and 0xe) or 0x180, 0, 65530
            )
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            // LevelChipRestart gets the caller's original changed, not the computed dirty bits.
            scope.d = LevelChipRestart(modifier, label, selected, changed, 2)
        }
    }
}
