/*
 * Draws one settings menu row and handles its own composition. It opens a restart group, builds a
 * dirty bit set from changed, skips when nothing changed, fills in the badge default and caches
 * onClick before laying out the row. The leading icon is painted stretched under the row, and an
 * inner column holds the tinted star, the title with an optional count badge, the description and
 * a trailing tinted icon. The restart scope lets the composer call MenuRow again with the same
 * arguments.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui3.composeWith
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

// Settings menu row (icon, star, title, description, badge, chevron), moved verbatim out of
// app/ui/components/ComposeComponents.kt (the release merged it into that class). Its layout and library
// composables run inside app.ui3.composeWith.
public object SettingsRows {
    /**
     * Each of the nine parameters before composer owns a field of changed, from modifier (0xe) up
     * to onClick (0xe000000); defaults bit 0x20 marks badgeCount as omitted. tint and
     * descriptionColor are packed Color values carried as Long.
     */
    @JvmStatic
    fun MenuRow(
        modifier: Modifier,
        leadingIcon: Int,
        starResId: Int,
        text: String,
        description: String,
        badgeCount: Int,
        tint: Long,
        descriptionColor: Long,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // count is a var because an omitted badgeCount is replaced with -1 below, and the restart
        // lambda captures the replaced value.
        var count = badgeCount
        composer.startRestartGroup(-904122494)
        var dirty: Int
        // When the caller left a field empty, the composer compares the argument with the stored
        // one and sets 4 (changed) or 2 (unchanged), shifted into that field; a field the caller
        // filled is kept as given.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(leadingIcon)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(starResId)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(text)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(description)) 16384 else 8192)
        }
        val countDefault = defaults and 0x20
        // 0x30000 sets the field's unchanged bit (65536) plus one bit the skip mask ignores, so an
        // omitted badgeCount never prevents the skip.
        if (countDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(count)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(tint)) 1048576 else 524288)
        }
        if ((0x1c00000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(descriptionColor)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 67108864 else 33554432)
        }
        // 38347922 is the sum of the unchanged bits of all nine fields
        // (2+16+128+1024+8192+65536+524288+4194304+33554432). The row is skipped only when every
        // field reads unchanged, bit 0 and each field's highest bit are clear, and the composer is
        // skipping.
        if ((dirty and 0xb6db6db) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // The restart lambda sets bit 0 of changed. When bit 0 is set and the defaults are
            // still valid, the defaults group is skipped, so count keeps the value it was given.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else if (countDefault != 0) {
                // A badge shows only for counts above 0, so the -1 default hides it.
                count = -1
            }
            composer.endDefaults()
            val fillWidth = modifier.fillMaxWidth()
            composer.startReplaceGroup(1826610201)
            // True only when onClick's field reads 4, i.e. 4 shl 24 = 67108864. In that case the
            // new onClick replaces the cached one; otherwise the cached one is reused.
            val onClickChanged = (dirty and 0xe000000) == 67108864
            var clickSlot = composer.rememberedValue()
            if (onClickChanged || clickSlot == Composer.Empty) {
                clickSlot = onClick
                composer.updateRememberedValue(clickSlot)
            }
            val clickHandler = clickSlot as () -> Unit
            composer.endReplaceGroup()
            val shownCount = count
            composeWith(composer, 0) {
                // leadingIcon is drawn as the row's background, stretched to the row's bounds with
                // FillBounds, under the padded content.
                val rowModifier = fillWidth.clickable(onClick = clickHandler)
                    .paint(painterResource(leadingIcon), contentScale = ContentScale.FillBounds)
                Box(rowModifier, Alignment.TopStart) {
                    val horizontalPadding = 16f
                    val paddedModifier = modifier.padding(
                        horizontalPadding.dp, 24.dp, horizontalPadding.dp, 29.dp
                    )
                    Column(paddedModifier, Arrangement.Top, Alignment.Start) {
                        val starPainter = painterResource(starResId)
                        Icon(starPainter, "", tint = Color(tint.toULong()))
                        val baseModifier = Modifier
                        Row(baseModifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                            Column(baseModifier.weight(1.0f), Arrangement.Top, Alignment.Start) {
                                Row(baseModifier, Arrangement.Start, Alignment.Top) {
                                    val titleStyle = ContentSymbols.noteStyle
                                    Text(text, color = Color(tint.toULong()), style = titleStyle)
                                    if (shownCount > 0) {
                                        Spacer(baseModifier.width(6.dp))
                                        val badgeModifier = baseModifier
                                            .background(ContentColors.accent, RoundedCornerShape(50))
                                            .size(20.dp)
                                        Box(badgeModifier, Alignment.Center) {
                                            val badgeText = shownCount.toString()
                                            val badgeStyle = ContentSymbols.textStyle
                                            Text(badgeText, color = ContentColors.inverseText, style = badgeStyle)
                                        }
                                    }
                                }
                                Text(description, color = Color(descriptionColor.toULong()), style = ContentSymbols.bodyStyle)
                            }
                            Spacer(baseModifier.width(10.dp))
                            Icon(painterResource(2131165426), "", tint = Color(tint.toULong()))
                        }
                    }
                }
            }
        }
        // endRestartGroup returns null when nothing read here can trigger recomposition. Otherwise
        // the scope re-runs MenuRow with the same arguments and changed or 1.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ ->
                MenuRow(
                    modifier, leadingIcon, starResId, text, description, count, tint, descriptionColor, onClick, c,
                    changed or 1, defaults
                )
            }
        }
    }
}
