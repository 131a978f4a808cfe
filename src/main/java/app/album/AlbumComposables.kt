/*
 * Draws the picker's image grid, with a fading selection bar, and the sort-options sheet, writing
 * both through composeWith against the Composer the caller passes in. Each public composable opens
 * a restart group, checks its arguments against the composer, emits its layout and then registers
 * a lambda that calls it again with changed or 1. SortOptionsSheet can skip its whole body when
 * every argument reads unchanged, while ImageGrid has no skip path. The sheet's three sections
 * come from SortSection, whose rows and radios wrap option numbers and onSortSelected in
 * SortOptionAction.
 */
package app.album

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imageconverter.ui.SortOptionAction
import app.model.SortType
import app.ui3.composeWith
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (picker: image grid with selection bar and the sort sheet).
 * Their inlined Column/Row/Box nodes and library composables run in source form through composeWith.
 */
object AlbumComposables {
        /**
         * Puts a three-column grid above a selection bar inside one column. The modifier parameter
         * is never read: both the column and the restart lambda use the bare Modifier.
         */
        @JvmStatic
        fun ImageGrid(
            modifier: Modifier?,
            images: List<*>,
            selected: Set<*>,
            onItemSelected: (Any?) -> Unit,
            onSelectionConfirmed: (Any?) -> Unit,
            selectionEnabled: Boolean,
            onPrimaryAction: () -> Unit,
            onSecondaryAction: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-577013341)
            // changed keeps bit 0 as a flag and three bits per parameter above it, so parameter n
            // covers bits 3n+1 to 3n+3: 0x1c00 is onItemSelected (n = 3) and 0x1c00000 is
            // onSecondaryAction (n = 7). A slot is checked only when the caller left it zero, and
            // the results are not kept. No skip test follows, so the body runs on every call.
            if ((changed and 0x1c00) == 0) {
                composer.changedInstance(onItemSelected)
            }
            if ((0xe000 and changed) == 0) {
                composer.changedInstance(onSelectionConfirmed)
            }
            if ((0x70000 and changed) == 0) {
                composer.changed(selectionEnabled)
            }
            if ((0x380000 and changed) == 0) {
                composer.changedInstance(onPrimaryAction)
            }
            if ((0x1c00000 and changed) == 0) {
                composer.changedInstance(onSecondaryAction)
            }
            val companion = Modifier
            composeWith(composer, 0) {
                Column(companion) {
                    // The same 3f value is passed for both arrangements of the grid.
                    val spacing = 3.dp
                    // Weight 1 hands the grid whatever height the bar leaves, so the bar sits
                    // under the grid at the column's bottom.
                    LazyVerticalGrid(
                        GridCells.Fixed(3), Modifier.fillMaxWidth().weight(1.0f),
                        verticalArrangement = Arrangement.spacedBy(spacing), horizontalArrangement = Arrangement.spacedBy(spacing),
                        content = GridItems(images, onSecondaryAction, selected, selectionEnabled, onPrimaryAction, onItemSelected, 0)
                    )
                    // The bottom block is shown only while selected is non-empty.
                    AnimatedVisibility(
                        !selected.isEmpty(),
                        enter = fadeIn(initialAlpha = 0.4f),
                        exit = fadeOut(tween(250)),
                        content = SelectionBarContent(selected, onSelectionConfirmed, 0) as @androidx.compose.runtime.Composable AnimatedVisibilityScope.() -> Unit
                    )
                }
            }
            val restartScope = composer.endRestartGroup()
            // A scope comes back only if the body read something that can invalidate it. The
            // lambda re-enters ImageGrid with changed or 1, whose bit 0 marks the call as a
            // restart.
            restartScope?.updateScope { c, _ ->
                ImageGrid(
                    companion, images, selected, onItemSelected, onSelectionConfirmed, selectionEnabled,
                    onPrimaryAction, onSecondaryAction, c, changed or 1
                )
            }
        }

        /**
         * Fills the screen with a close icon, a centred title, and date, size and name sections
         * split by dividers. The icon calls onClose, and every option row and radio reports
         * through onSortSelected.
         */
        @JvmStatic
        fun SortOptionsSheet(
            modifier: Modifier?,
            selectedSort: SortType,
            onSortSelected: (Any?) -> Any?,
            onClose: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1740888714)
            // changed or 6 gives the modifier slot a value that never blocks skipping.
            var dirty = changed or 6
            // A slot the caller left zero gets 16, 128 or 1024 when the composer's check returns
            // false, and twice that when it returns true. The forced 6 fills bits 1 and 2 of the
            // modifier slot.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(selectedSort)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSortSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClose)) 2048 else 1024)
            }
            val usedModifier: Modifier?
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                // On a skip the caller's modifier goes on to the restart. A composed pass hands
                // over the bare Modifier, since the body never reads modifier.
                usedModifier = modifier
            } else {
                val companion = Modifier
                usedModifier = companion
                composeWith(composer, 0) {
                    Column(
                        Modifier.fillMaxSize().background(ContentColors.screenBackground, RectangleShape),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val horizontalPadding = 16.dp
                        Box(Modifier.fillMaxWidth().padding(vertical = 10.dp).padding(horizontal = horizontalPadding)) {
                            Image(
                                painterResource(2131165445), null,
                                Modifier.align(Alignment.CenterStart).clickable(onClick = remember(onClose) { { onClose() } })
                            )
                            Text(stringResource(2131886505), Modifier.align(Alignment.Center), ContentColors.bodyText, style = ContentSymbols.noteStyle)
                        }
                        HorizontalDivider(thickness = 0.33.dp, color = ContentColors.divider)
                        val sectionSpacing = 12.dp
                        Spacer(Modifier.height(sectionSpacing))
                        // Each section: icon, label, then two option rows. A row's click and its radio
                        // each call SortOptionAction with their own option number.
                        SortSection(2131165455, 2131886388, selectedSort, onSortSelected,
                            SortType.NewestDateFirst, 9, 10, SortType.OldestDateFirst, 11, 1)
                        Spacer(Modifier.height(sectionSpacing))
                        HorizontalDivider(thickness = 0.33.dp, color = ContentColors.divider)
                        Spacer(Modifier.height(sectionSpacing))
                        SortSection(2131165463, 2131886412, selectedSort, onSortSelected,
                            SortType.BiggerFileSizeFirst, 2, 3, SortType.SmallerFileSizeFirst, 4, 0)
                        Spacer(Modifier.height(sectionSpacing))
                        HorizontalDivider(thickness = 0.33.dp, color = ContentColors.divider)
                        Spacer(Modifier.height(sectionSpacing))
                        SortSection(2131165422, 2131886443, selectedSort, onSortSelected,
                            SortType.NameAToZ, 5, 6, SortType.NameZToA, 7, 8)
                        Spacer(Modifier.height(32.dp))
                    }
                }
            }
            val restartScope = composer.endRestartGroup()
            restartScope?.updateScope { c, _ ->
                SortOptionsSheet(usedModifier, selectedSort, onSortSelected, onClose, c, changed or 1)
            }
        }

        // One sort section as the sheet lays it out three times (date, size, name).
        @androidx.compose.runtime.Composable
        private fun SortSection(
            icon: Int, label: Int, selectedSort: SortType, onSortSelected: (Any?) -> Any?,
            first: SortType, firstClick: Int, firstRadio: Int, second: SortType, secondClick: Int, secondRadio: Int
        ) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.Top) {
                Image(painterResource(icon), null)
                Spacer(Modifier.width(6.dp))
                Column(Modifier.weight(1.0f)) {
                    Spacer(Modifier.height(2.5.dp))
                    Text(stringResource(label), color = ContentColors.bodyText, style = ContentSymbols.noteStyle)
                    // The loop runs exactly twice per section, so each remember inside it keeps a
                    // fixed position in the composition.
                    for ((option, click, radio) in listOf(Triple(first, firstClick, firstRadio), Triple(second, secondClick, secondRadio))) {
                        Spacer(Modifier.height(8.dp))
                        Row(
                            Modifier.clickable(onClick = remember(onSortSelected) { SortOptionAction(click, onSortSelected) as () -> Unit }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Weight 1 lets the label take the row's spare width and pushes the
                            // radio to the end.
                            Text(option.label, Modifier.weight(1.0f), ContentColors.bodyText, style = ContentSymbols.bodyStyle)
                            // Each radio is selected by equality with selectedSort. At most one of the six
                            // distinct options matches.
                            RadioButton(
                                selectedSort == option,
                                remember(onSortSelected) { SortOptionAction(radio, onSortSelected) as () -> Unit },
                                Modifier.size(24.dp),
                                colors = RadioButtonDefaults.colors(ContentColors.primary, ContentColors.unselected)
                            )
                        }
                    }
                }
            }
        }
}
