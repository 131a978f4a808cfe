package app.settings

import G0.F_2
import G0.l1_2
import J0.e_2
import J0.m_2
import J0.q_2
import V0.p_2
import app.ui.click.ClickAction
import app.ui.rows.RowRestartAction
import java.io.Closeable
import s1.k
import t0.Q_2
import t0.T_2
import t0.t_2
import u1.i_2

// Settings menu row (icon, star, title, description, badge, chevron), moved verbatim out of
// app/ui/components/ComposeComponents.kt (the release merged it into that class). It calls @Composable functions
// with a hand-passed Composer and names app classes nobody has written yet, so this file stays out of the build
// until the settings screen is written (see /work/wt/giant5-report.md).
public object SettingsRows {
    @JvmStatic
    fun MenuRow(
        modifier: p_2,
        leadingIcon: Int,
        starResId: Int,
        text: String,
        description: String,
        badgeCount: Int,
        tint: Long,
        descriptionColor: Long,
        onClick: () -> Unit,
        composer: q_2,
        changed: Int,
        defaults: Int
    ) {
        // count may be replaced by the default below, and the restart lambda receives that
        // replaced value.
        var count = badgeCount
        composer.Z(-904122494)
        var dirty: Int
        // Each parameter owns a 3-bit field of changed and dirty: modifier bits 1–3,
        // leadingIcon 4–6, and so on up to onClick at 25–27. A zero field gets 4 when
        // composer.g/e/f/i returns true, else 2. Later parameters use the same values shifted
        // 3 bits further, so leadingIcon gets 32 or 16 and starResId 256 or 128.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.e(leadingIcon)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.e(starResId)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(text)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.g(description)) 16384 else 8192)
        }
        // When bit 0x20 of defaults is set, count's field is forced to 0x30000 (3 in bits
        // 16–18). count then becomes -1 below, which fails count > 0, so no badge is drawn.
        val countDefault = defaults and 0x20
        if (countDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composer.e(count)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0) {
            dirty = dirty or (if (composer.f(tint)) 1048576 else 524288)
        }
        if ((0x1c00000 and changed) == 0) {
            dirty = dirty or (if (composer.f(descriptionColor)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 67108864 else 33554432)
        }
        // 38347922 is 0x2492492, which puts the value 2 in each of the nine fields with bit 0
        // clear. The body is bypassed only when every field matches under mask 0xb6db6db and
        // composer.D() is true.
        if ((dirty and 0xb6db6db) == 38347922 && composer.D()) {
            composer.S()
        } else {
            composer.U()
            // If bit 0 of changed is set and composer.B() is false, count keeps the passed
            // value even when defaults requests -1.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.S()
            } else if (countDefault != 0) {
                count = -1
            }
            composer.r()
            val fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            composer.X(1826610201)
            // True only when onClick's field reads 4, i.e. 4 shl 24 = 67108864. In that case a
            // new ClickAction replaces the cached one; otherwise the cached one is reused.
            val onClickChanged = (dirty and 0xe000000) == 67108864
            var clickSlot = composer.N()
            if (onClickChanged || clickSlot == m_2.a) {
                clickSlot = ClickAction(onClick, 16)
                composer.h0(clickSlot)
            }
            val clickHandler = clickSlot as () -> Unit
            composer.q(false)
            val rowModifier = androidx.compose.ui.draw.a_2.d(
                a.a_2.u0(fillWidth, clickHandler), u3.a_2.d(leadingIcon, composer, (dirty shr 3) and 0xe), null, k.e,
                0.0f, null, 54
            )
            val boxPolicy = t0.p_2.e(V0.b_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxModifier = V0.a_2.d(composer, rowModifier)
            val constructor = i_2.b
            val hasApplier = composer.a is e_2
            if (!hasApplier) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = i_2.f
            J0.d_2.Z(composer, boxPolicy, setMeasurePolicy)
            val setLocals = i_2.e
            J0.d_2.Z(composer, boxLocals, setLocals)
            val setKeyHash = i_2.i
            if (composer.O || composer.N() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = i_2.c
            J0.d_2.Z(composer, boxModifier, setModifier)
            val horizontalPadding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                modifier, horizontalPadding, 24f, horizontalPadding, 29f
            )
            val columnArrangement = t0.k.c
            val columnAlignment = V0.b_2.m
            val columnPolicy = t_2.a(columnArrangement, columnAlignment, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = V0.a_2.d(composer, paddedModifier)
            if (!hasApplier) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, columnLocals, setLocals)
            if (composer.O || composer.N() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, columnModifier, setModifier)
            val starPainter = u3.a_2.d(starResId, composer, (dirty shr 6) and 0xe)
            val shifted9 = dirty shr 9
            // shr 9 brings tint's field from bits 19–21 down to 10–12, which mask 0x1c00
            // keeps. The result is reused for both the star icon and the trailing icon.
            val iconChanged = (shifted9 and 0x1c00) or 0x38
            F_2.a(starPainter, "", null, tint, composer, iconChanged, 4)
            val baseModifier = V0.m_2.c
            val fullWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
            val centerVertically = V0.b_2.l
            val rowArrangement = t0.k.a
            val rowPolicy = Q_2.a(rowArrangement, centerVertically, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowNodeModifier = V0.a_2.d(composer, fullWidth)
            if (!hasApplier) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, rowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, rowLocals, setLocals)
            if (composer.O || composer.N() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, rowNodeModifier, setModifier)
            val weighted = T_2.a(T_2.a, baseModifier, 1.0f)
            val textColumnPolicy = t_2.a(columnArrangement, columnAlignment, composer, 0)
            val textColumnKeyHash = composer.P
            val textColumnLocals = composer.n()
            val textColumnModifier = V0.a_2.d(composer, weighted)
            if (!hasApplier) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, textColumnPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, textColumnLocals, setLocals)
            if (composer.O || composer.N() != textColumnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, textColumnModifier, setModifier)
            val titleRowPolicy = Q_2.a(rowArrangement, V0.b_2.j, composer, 0)
            val titleRowKeyHash = composer.P
            val titleRowLocals = composer.n()
            val titleRowModifier = V0.a_2.d(composer, baseModifier)
            if (!hasApplier) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, titleRowPolicy, setMeasurePolicy)
            J0.d_2.Z(composer, titleRowLocals, setLocals)
            if (composer.O || composer.N() != titleRowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
            }
            J0.d_2.Z(composer, titleRowModifier, setModifier)
            val titleStyle = E8.e_2.i
            val shifted12 = dirty shr 12
            // shr 9 moves text's field (bits 10–12) to bits 1–3, and shr 12 moves tint's field
            // (bits 19–21) to bits 7–9.
            l1_2.b(
                text, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                (shifted9 and 0xe) or (shifted12 and 0x380), 1572864, 65530
            )
            composer.X(-1489053904)
            // Zero or negative counts, including the -1 default, draw neither the spacer nor
            // the badge.
            if (count > 0) {
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(baseModifier, 6f))
                val badgeModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.a_2.b(baseModifier, E8.a_2.o, z0.e_2.a), 20f
                )
                val badgePolicy = t0.p_2.e(V0.b_2.e, false)
                val badgeKeyHash = composer.P
                val badgeLocals = composer.n()
                val badgeNodeModifier = V0.a_2.d(composer, badgeModifier)
                if (!hasApplier) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, badgePolicy, setMeasurePolicy)
                J0.d_2.Z(composer, badgeLocals, setLocals)
                if (composer.O || composer.N() != badgeKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                J0.d_2.Z(composer, badgeNodeModifier, setModifier)
                val badgeText = count.toString()
                val badgeStyle = E8.e_2.f
                l1_2.b(
                    badgeText, null, E8.a_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                    composer, 384, 1572864, 65530
                )
                // From here to the end, the q(true) calls pair one-for-one, innermost first,
                // with the b0 calls that opened the badge, title row, text column, row, column
                // and outer box. Adding or removing a node needs both calls.
                composer.q(true)
            }
            // Closes the group opened by X(-1489053904), whether or not the badge was drawn.
            composer.q(false)
            composer.q(true)
            // shr 12 moves description's field (bits 13–15) to bits 1–3, and shr 15 moves
            // descriptionColor's field (bits 22–24) to bits 7–9.
            l1_2.b(
                description, null, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                E8.e_2.b, composer, (shifted12 and 0xe) or ((dirty shr 15) and 0x380), 1572864, 65530
            )
            composer.q(true)
            t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(baseModifier, 10f))
            F_2.a(u3.a_2.d(2131165426, composer, 0), "", null, tint, composer, iconChanged, 4)
            composer.q(true)
            composer.q(true)
            composer.q(true)
        }
        // The restart lambda captures count after defaulting, together with the original
        // changed and defaults values.
        val scope = composer.u()
        if (scope != null) {
            scope.d = RowRestartAction(
                modifier, leadingIcon, starResId, text, description, count, tint, descriptionColor, onClick, changed,
                defaults, 0
            )
        }
    }
}
