package app.imageconverter.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.gallery2.CaptureController
import app.gallery2.TemplateLayoutUi
import app.gallery2.GalleryViewModel as PhotoGridViewModel
import app.navigation.AppNavigator
import app.navigation.Screen
import com.misalio.imageconverter.R
import com.misalio.imageconverter.data.tracking.TapMerge

/**
 * The picked images laid out in the template that their count picks (as the first commit's
 * app/gallery2/PhotoGridMergeUi: 3, 4, 5, 6 images, else the two-image template), or the one the user
 * taps among the template thumbnails. Merge shows an
 * interstitial, captures the collage into the view model's thumbnailSizeState, opens
 * PHOTO_GRID_RESULT, and logs tap_merge (as app/ui/actions/ActionLambda kind 4).
 */
@Composable
fun PhotoGridMergeScreen(
    navController: NavController,
    photoGridViewModel: PhotoGridViewModel,
    billingManager: BillingManager,
    adManager: AdManager
) {
    val activity = LocalContext.current.findActivity()
    val images = photoGridViewModel.albumsFlow.collectAsState().value
    val templateRes = remember {
        mutableIntStateOf(
            when (images.size) {
                3 -> R.drawable.img_template_3
                4 -> R.drawable.img_template_5
                5 -> R.drawable.img_template_7
                6 -> R.drawable.img_template_8
                else -> R.drawable.img_template_1
            }
        )
    }
    val captureController = remember { CaptureController(20L) }
    captureController.view = LocalView.current
    Column {
        Box(captureController.modifier) {
            TemplateLayoutUi.TemplateLayout(null, images, templateRes.intValue, currentComposer, 0)
        }
        // The template thumbnails (img_template_1 to 8); a tap lays the images out in that one.
        Row {
            for (res in R.drawable.img_template_1..R.drawable.img_template_8) {
                Image(painterResource(res), "template ${res - R.drawable.img_template_1 + 1}", Modifier.size(40.dp).clickable { templateRes.intValue = res })
            }
        }
        Button(onClick = {
            val merge: () -> Unit = {
                captureController.capture()
                captureController.bitmapState.value?.let {
                    photoGridViewModel.thumbnailSizeState.value = it.asImageBitmap()
                    navController.navigate(Screen.PHOTO_GRID_RESULT.route)
                }
            }
            if (activity != null) adManager.showInterstitialAd(activity, merge)
            AppNavigator.trackEvent(TapMerge())
        }, enabled = images.size in 2..6) { Text("Merge") }
    }
}
