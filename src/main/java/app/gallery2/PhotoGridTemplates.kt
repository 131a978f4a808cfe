package app.gallery2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui3.composeWith
import coil.compose.AsyncImage
import com.misalio.imageconverter.data.dto.ImageData

// Photo-grid template: two images side by side, moved verbatim out of app/font2/FontSupport.kt (the release merged them into that class).
// pa.b_2.a (SharedComposablesUi.showUriImage) is the Coil AsyncImage it wraps. TemplateLayout shows it as the
// first template.
public object PhotoGridTemplates {
  @JvmStatic
  public fun imagePairPreview(modifier: Modifier?, images: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1906256641)
    val base = Modifier
    val first = images.getOrNull(0) as ImageData?
    val second = images.getOrNull(1) as ImageData?
    // A full-width row: the two images share the width, 4dp apart.
    composeWith(composer, 0) {
      Row(Modifier.fillMaxWidth(1.0f)) {
        AsyncImage(TemplateLayouts.softwareImage(first?.uri), first?.displayName, Modifier.fillMaxHeight(1.0f).weight(0.5f), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(4f.dp))
        AsyncImage(TemplateLayouts.softwareImage(second?.uri), second?.displayName, Modifier.fillMaxHeight(1.0f).weight(0.5f), contentScale = ContentScale.Crop)
      }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> imagePairPreview(base, images, c, changed or 1) }
  }
}
