/*
 * Draws two result blocks for the converter by driving a UiComposer by hand: an info card with a
 * title, a count line, two text lines and a star rating, and a row that sets a count beside a
 * source and a target value. Each function first folds the composer's change checks into a dirty
 * mask with one three-bit slot per parameter. It skips its body when every slot reads unchanged
 * and the composer allows it, and otherwise emits nested layout nodes. Every node follows the same
 * order: start a reusable node, create or reuse it, then set the measure policy, locals, compound
 * key and modifier before its children, and close it with endGroup(true). Both functions end by
 * handing the restart scope a restarter object that holds their arguments.
 */
package app.convert

import androidx.compose.ui.Modifier
import cards.InfoCardRestarter
import font.FontWeightValue
import graphics.GraphicsUtils
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import material.Texts
import node.NodeSetters
import rating.RatingStars
import res.Painters
import res.Strings
import runtime.Effects
import runtime.NodeApplier
import runtime.UiComposer
import shapes.Corners
import stats.CountRowRestarter
import support.Extensions
import text.SpanStyleData
import text.StyledTextBuilder
import theme.AppColors
import theme.AppFonts
import theme.AppTypography
import ui.Alignments
import ui.Modifiers
import widgets.Widgets

/**
 * Converter result parts: image info card and the source/target count row.
 * Moved verbatim from app/ui2/UiHelpers.kt (an R8-merged grab-bag). Not in the build yet: these
 * lowered composables call @Composable functions with a hand-passed Composer, and name app
 * classes that are not written yet.
 */
object ConvertResultParts {
    /**
     * Draws a padded column holding the title, an 8-unit gap, a rounded card with the count line,
     * subtitle and detail, another gap and the star rating. The changed argument carries slot bits
     * the caller already knows, and only slots it leaves at zero are filled by asking the
     * composer. Example: with changed = 0 and only title different from the last pass, the slots
     * get 2, 32, 128, 1024, 8192 and 65536. Under the mask the title slot then reads 0 instead of
     * 16, so the skip test fails and the body runs.
     */
    @JvmStatic
    fun RenderImageInfo(modifier: Modifier, title: String, count: Int, subtitle: String, detail: String, stars: Int, composer: UiComposer,
                        changed: Int, defaults: Int) {
        var starCount = stars
        composer.startRestartGroup(-113747254)
        var dirty: Int
        // A nonzero slot in changed is kept as given. An empty slot gets 0b010 when the composer
        // reports the value as the same and 0b100 when it reports a change, so a modifier seen as
        // changed gives 4 and an unchanged one gives 2.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(title)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInt(count)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(subtitle)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(detail)) 16384 else 8192)
        }
        // Defaults bit 0x20 marks stars as omitted. Its slot is then set to 0x30000 and never
        // compared. The value becomes 5 at the start of the body.
        val defaultStars = defaults and 0x20
        if (defaultStars != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInt(starCount)) 131072 else 65536)
        }
        // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, i.e. all six slots "unchanged" under the
        // 0x5b6db mask. Only then may the body be skipped.
        if ((0x5b6db and dirty) == 74898 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            // starCount is replaced only when the body runs. On the skip path it keeps the passed
            // stars value, and that value goes to the restarter.
            starCount = if (defaultStars != 0) 5 else starCount
            // padding (16) is used twice: for the outer column and as the card's corner radius
            // through Corners.rounded.
            val padding = 16f
            val paddedColumn = androidx.compose.foundation.layout.a_2.i(modifier, padding, 0.0f, 2)
            val centerHorizontally = Alignments.CENTER_HORIZONTALLY
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_TOP, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val columnModifier = Modifiers.materialize(composer, paddedColumn)
            val constructor = NodeSetters.CONSTRUCTOR
            // validApplier is computed once and reused for the card node below, since both nodes
            // are checked against the same applier.
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                Effects.invalidApplier()
            }
            // On the first composition (inserting) a new node is built with the constructor. On
            // later passes the existing node is reused, and the setters that follow update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Effects.setNodeValue(composer, columnLocals, setLocalMap)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
            // The compound key is written only for a new node or when the remembered value differs
            // from the current hash, so an unchanged key is not rewritten on every pass.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.setNodeValue(composer, columnModifier, setModifier)
            val titleStyle = AppTypography.TITLE
            val textColor = AppColors.TEXT_MAIN
            // dirty shr 3 and 0xe hands title's slot to the text call's first slot. 0x180
            // fills its third slot with a fixed pattern.
            Texts.text(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                dirty shr 3 and 0xe or 0x180, 1572864, 65530)
            val companion = Modifier
            // gap (8) is the height of both spacers and one of the card's padding values.
            val gap = 8f
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, gap))
            // The card modifier starts from a fresh Modifier, not from modifier, so the caller's
            // modifier reaches only the outer column.
            val cardModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), AppColors.LIGHT, Corners.rounded(padding)),
                0.0f, 12f, 0.0f, gap, 5)
            // The card's column centers its children vertically with VERTICAL_CENTER, while the
            // outer column stacks them from the top with VERTICAL_TOP.
            val cardPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_CENTER, centerHorizontally, composer, 54)
            val cardKeyHash = composer.compoundKeyHash
            val cardLocals = composer.currentLocalMap()
            val cardMaterialized = Modifiers.materialize(composer, cardModifier)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, cardPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, cardLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                com.mbridge.msdk.activity.a_2.p(cardKeyHash, composer, cardKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, cardMaterialized, setModifier)
            // The styled count text is built inside its own replace group, which endGroup(false)
            // closes once the text is ready and before the text is drawn.
            composer.startReplaceGroup(1329450081)
            val builder = StyledTextBuilder()
            val countSize = Extensions.sp(16)
            val font = AppFonts.MAIN
            val weight = FontWeightValue.STRONG
            // Only the number gets the 16 sp STRONG MAIN style. The word appended after pop is
            // added with no pushed style.
            val styleIndex = builder.pushStyle(SpanStyleData(0L, countSize, weight, null, null, font, null, 0L, null, null, null, 0L, null, null, 65497))
            // The style is popped in finally, so a throwing append cannot leave the builder
            // with an unbalanced style stack.
            try {
                builder.append(count.toString())
            } finally {
                builder.pop(styleIndex)
            }
            // Counts above 1 pick the first string resource. Counts of 1, 0 or below pick the
            // second.
            builder.append(Strings.string(if (count > 1) 2131886425 else 2131886423, composer))
            val countText = builder.build()
            composer.endGroup(false)
            // annotatedText gets 0 as its first changed value, so none of the dirty slots are
            // forwarded to it.
            Texts.annotatedText(countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, AppTypography.LABEL,
                composer, 0, 12582912, 131070)
            val bodyStyle = AppTypography.BODY
            // dirty shr 9 brings subtitle's slot (bits 10-12) down to bits 1-3. The same
            // shifted value also moves the stars slot (bits 16-18) to bits 7-9 for the rating
            // call below.
            val shifted = dirty shr 9
            Texts.text(subtitle, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                shifted and 0xe or 0x180, 1572864, 65530)
            val captionStyle = AppTypography.CAPTION
            // dirty shr 12 moves detail's slot (bits 13-15) down to bits 1-3 for this call. detail
            // uses TEXT_SECONDARY, unlike the two lines above it.
            Texts.text(detail, null, AppColors.TEXT_SECONDARY, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
                dirty shr 12 and 0xe or 0x180, 1572864, 65530)
            // Closes the card node. The outer column stays open for the spacer and the stars.
            composer.endGroup(true)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, gap))
            // shifted and 0x380 is the stars slot, now in the third-argument position where
            // starCount is passed.
            RatingStars.show(null, 0, starCount, composer, shifted and 0x380)
            // Closes the outer column that was opened before the title.
            composer.endGroup(true)
        }
        // When endRestartGroup returns null there is no restart scope, and no restarter is set.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter keeps the caller's original changed and defaults, so a restart applies
            // the same default rule for stars again.
            scope.updateBlock = InfoCardRestarter(modifier, title, count, subtitle, detail, starCount, changed, defaults)
        }
    }

    /**
     * Draws one rounded row whose parts are spread apart: the count with its word, a divider, the
     * source label, icon and value, a second divider, and the target label, icon and value. No
     * parameter can be defaulted here, so every slot is filled from changed or from the composer.
     * Example: with changed = 0 and nothing changed, allDirty = 2 + 16 + 128 + 1024 + 8192 + 65536
     * = 74898, the skip value.
     */
    @JvmStatic
    fun RenderTwoLineText(modifier: Modifier, count: Int, sourceLabel: String, targetLabel: String, sourceValue: String, targetValue: String,
                          composer: UiComposer, changed: Int) {
        composer.startRestartGroup(976463529)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInt(count)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(sourceLabel)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(targetLabel)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(sourceValue)) 16384 else 8192)
        }
        // targetValue's slot is merged into a new value rather than into dirty, and every later
        // read uses allDirty.
        val allDirty = if ((0x70000 and changed) == 0) dirty or (if (composer.changed(targetValue)) 131072 else 65536) else dirty
        // 74898 under the 0x5b6db mask means all six slots are "unchanged". Only then may the
        // body be skipped.
        if ((allDirty and 0x5b6db) == 74898 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            // Unlike the info card, the caller's modifier is the base here. It gets the LIGHT
            // color and Corners.roundedPercent(16).
            val cardModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), AppColors.LIGHT,
                Corners.roundedPercent(16))
            val rowHeight = 20f
            // rowHeight (20) serves twice: as this horizontal padding and as the height of
            // both dividers. Changing it moves both.
            val paddedCard = androidx.compose.foundation.layout.a_2.h(cardModifier, rowHeight, 8f)
            val spaceBetween = Arrangements.SPACE_BETWEEN
            val centerVertically = Alignments.CENTER_VERTICALLY
            // The outer row places its children with SPACE_BETWEEN, so the free width is split
            // between the groups rather than set as fixed gaps.
            val cardPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
            val cardKeyHash = composer.compoundKeyHash
            val cardLocals = composer.currentLocalMap()
            val cardMaterialized = Modifiers.materialize(composer, paddedCard)
            val constructor = NodeSetters.CONSTRUCTOR
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.setNodeValue(composer, cardPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Effects.setNodeValue(composer, cardLocals, setLocalMap)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                com.mbridge.msdk.activity.a_2.p(cardKeyHash, composer, cardKeyHash, setCompositeKey)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.setNodeValue(composer, cardMaterialized, setModifier)
            val companion = Modifier
            val start = Arrangements.HORIZONTAL_START
            // The three inner rows share the start arrangement and centerVertically, each with 48
            // as its changed value.
            val countPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val countKeyHash = composer.compoundKeyHash
            val countLocals = composer.currentLocalMap()
            val countModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, countPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, countLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != countKeyHash) {
                com.mbridge.msdk.activity.a_2.p(countKeyHash, composer, countKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, countModifier, setModifier)
            // The count is shown as plain text, and the word next to it follows the same
            // above-1 rule as the info card.
            val countText = count.toString()
            val titleStyle = AppTypography.TITLE
            val textColor = AppColors.TEXT_MAIN
            // The count texts pass a fixed 384 as their first changed value, so count's slot in
            // allDirty is never forwarded to them.
            Texts.text(countText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864,
                65530)
            Texts.text(Strings.string(if (count > 1) 2131886425 else 2131886423, composer), null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, AppTypography.LABEL, composer, 384, 1572864, 65530)
            composer.endGroup(true)
            // Each divider takes dividerWidth (0.33) and rowHeight (20) as its two size values, is
            // chained with fillMaxHeight, and is painted DIVIDER on a RECTANGLE shape.
            val dividerWidth = 0.33f
            val divider = androidx.compose.foundation.layout.c_2.i(companion, dividerWidth, rowHeight)
            val fillMaxHeight = androidx.compose.foundation.layout.c_2.b
            val dividerModifier = divider.then(fillMaxHeight)
            val dividerColor = AppColors.DIVIDER
            val rectangle = GraphicsUtils.RECTANGLE
            // Boxes.box gets 6 as its changed value, the same for both dividers.
            Boxes.box(androidx.compose.foundation.a_2.b(dividerModifier, dividerColor, rectangle), composer, 6)
            val sourcePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val sourceKeyHash = composer.compoundKeyHash
            val sourceLocals = composer.currentLocalMap()
            val sourceModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, sourcePolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, sourceLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != sourceKeyHash) {
                com.mbridge.msdk.activity.a_2.p(sourceKeyHash, composer, sourceKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, sourceModifier, setModifier)
            // allDirty shr 6 and 0xe moves sourceLabel's slot (bits 7-9) into the text call's
            // first slot.
            Texts.text(sourceLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                allDirty shr 6 and 0xe or 0x180, 1572864, 65530)
            val iconGap = 4f
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, iconGap))
            // The source and target rows draw the same image resource between label and value. The
            // gaps around it are 4 here and 3 in the target row.
            Widgets.image(Painters.painter(2131165469, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, iconGap))
            // shr 12 moves sourceValue's slot (bits 13-15) into the text call's first slot.
            Texts.text(sourceValue, null, AppColors.TEXT_HIGHLIGHT, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                allDirty shr 12 and 0xe or 0x180, 1572864, 65530)
            composer.endGroup(true)
            // The second divider rebuilds the same modifier chain instead of reusing divider,
            // giving it the same size and color.
            Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(companion, dividerWidth, rowHeight).then(fillMaxHeight),
                dividerColor, rectangle), composer, 6)
            val targetPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val targetKeyHash = composer.compoundKeyHash
            val targetLocals = composer.currentLocalMap()
            val targetModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, targetPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, targetLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != targetKeyHash) {
                com.mbridge.msdk.activity.a_2.p(targetKeyHash, composer, targetKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, targetModifier, setModifier)
            // shr 9 moves targetLabel's slot (bits 10-12) into the text call's first slot.
            Texts.text(targetLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                allDirty shr 9 and 0xe or 0x180, 1572864, 65530)
            val arrowGap = 3f
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, arrowGap))
            Widgets.image(Painters.painter(2131165469, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, arrowGap))
            // shr 15 moves targetValue's slot (bits 16-18) into the text call's first slot.
            Texts.text(targetValue, null, AppColors.TEXT_SECONDARY, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                allDirty shr 15 and 0xe or 0x180, 1572864, 65530)
            // The first endGroup closes the target row and the second closes the outer card row.
            composer.endGroup(true)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter gets every argument as passed, along with the caller's changed value,
            // since nothing is replaced by defaults here.
            scope.updateBlock = CountRowRestarter(modifier, count, sourceLabel, targetLabel, sourceValue, targetValue, changed, 2)
        }
    }
}
