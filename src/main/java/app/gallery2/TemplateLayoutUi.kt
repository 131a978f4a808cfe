/*
 * Draws one collage template inside a square box. It picks the template by matching templateRes
 * against eight fixed ids and passes the image list straight to it. Each branch sits in a replace
 * group with its own key, so when the id changes Compose drops the old template's slots instead of
 * reusing them. The outer restart group lets Compose re-run this function on its own.
 */
package app.gallery2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.composeWith

// App composable moved verbatim from app/ui/UiHelpers.kt (photo-grid merge templates). The templates
// the first commit names but does not hold are in TemplateLayouts.
object TemplateLayoutUi {

    // Shows the layout template that belongs to the given drawable id.
    @JvmStatic
    fun TemplateLayout(modifier: Modifier?, images: List<*>, templateRes: Int, composer: Composer, changed: Int) {
        // Opened here and closed at the end. The two calls must stay paired or the slot table goes
        // out of step.
        composer.startRestartGroup(80082771)
        // Bits 0x380 carry the caller's knowledge of templateRes. When they are zero, the composer
        // records the value itself so the next pass can compare against it.
        if ((changed and 0x380) == 0) {
            composer.changed(templateRes)
        }
        val base = Modifier
        // A full-width square box; the template fills it.
        composeWith(composer, 0) { Box(Modifier.fillMaxWidth(1.0F).aspectRatio(1.0F)) {
        // The ids are distinct and tested in order, so at most one branch runs. For example,
        // 2131165473 fails the first three tests and shows SelectedImagesPreview.
        if (templateRes == 2131165470) {
            composer.startReplaceGroup(-1866439996)
            PhotoGridTemplates.imagePairPreview(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165471) {
            composer.startReplaceGroup(-1866305983)
            TemplateLayouts.SecondTemplate(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165472) {
            composer.startReplaceGroup(-1866169025)
            TemplateLayouts.ThirdTemplate(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165473) {
            composer.startReplaceGroup(-1866030238)
            PhotoGridComposables.SelectedImagesPreview(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165474) {
            composer.startReplaceGroup(-1865894551)
            TemplateLayouts.FourGridTemplate(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165475) {
            composer.startReplaceGroup(-1865765281)
            TemplateLayouts.FourWideTemplate(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165476) {
            composer.startReplaceGroup(-1865626711)
            TemplateLayouts.FiveTemplate(null, images, composer, 64)
            composer.endReplaceGroup()
        } else if (templateRes == 2131165477) {
            composer.startReplaceGroup(-1865497782)
            TemplateLayouts.SixTemplate(null, images, composer, 64)
            composer.endReplaceGroup()
        } else {
            // An id that matches none of the templates leaves the box empty.
            composer.startReplaceGroup(-1865407138)
            // The empty group keeps the same start and end shape as the other branches.
            composer.endReplaceGroup()
        }
        } }
        // When a scope is returned, its update block re-runs TemplateLayout with changed or 1,
        // which forces the body to run again.
        composer.endRestartGroup()?.updateScope { c, _ -> TemplateLayout(base, images, templateRes, c, changed or 1) }
    }
}
