/*
 * Callback for save buttons that either puts an interstitial ad in front of a save or saves a
 * bitmap directly. The first constructor takes an activity and ad manager for cases 0 and 1; after
 * the ad, the manager runs an ImageBatchAction with the same case number. The second constructor
 * always uses case 2, saving the shown bitmap through the gallery view model and then routing
 * home. The fields are untyped and reused by both constructors, so invoke casts them back
 * according to caseIndex.
 */
package app.convert

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import app.ads2.AdManager
import app.album.CompressViewModel
import app.gallery2.GalleryViewModel
import app.navigation.Screen
import app.ui.main.SaveDialogEffect
import d3.C_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveImageAction : () -> Unit {

    /**
     * The Activity (first constructor) or the MutableState holding the ImageBitmap (second).
     * manager likewise holds the AdManager or the gallery view model.
     */
    private val target: Any?
    val manager: Any?
    val coroutineScope: CoroutineScope
    /**
     * The CompressViewModel with the first constructor, or the MutableState<Boolean> saved flag
     * with the second.
     */
    val payload: Any?
    val context: Context
    val navController: C_2
    val isSaveToPhotoLibraryDialogVisible: MutableState<Boolean>
    /**
     * Holds the file name; case 2 casts its value to String, and cases 0 and 1 pass it on to
     * ImageBatchAction.
     */
    val fileNameState: MutableState<*>
    val caseIndex: Int

    /**
     * caseIndex is expected to be 0 or 1 here; any other value would reach the else branch and
     * fail its casts.
     */
    constructor(
        activity: Activity?,
        adManager: AdManager,
        coroutineScope: CoroutineScope,
        selectedImage: CompressViewModel,
        context: Context,
        navController: C_2,
        isSaveToPhotoLibraryDialogVisible: MutableState<Boolean>,
        fileName: MutableState<*>,
        caseIndex: Int
    ) : super() {
        target = activity
        manager = adManager
        this.coroutineScope = coroutineScope
        payload = selectedImage
        this.context = context
        this.navController = navController
        this.isSaveToPhotoLibraryDialogVisible = isSaveToPhotoLibraryDialogVisible
        this.fileNameState = fileName
        this.caseIndex = caseIndex
    }

    /**
     * Always fixes caseIndex to 2, so invoke takes the direct-save branch.
     */
    constructor(
        selectedImage: MutableState<*>,
        isSaveToPhotoLibraryDialogVisible: MutableState<Boolean>,
        fileName: MutableState<*>,
        isPhotoGridImageSaved: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: C_2,
        viewModel: GalleryViewModel
    ) : super() {
        target = selectedImage
        manager = viewModel
        this.coroutineScope = coroutineScope
        payload = isPhotoGridImageSaved
        this.context = context
        this.navController = navController
        this.isSaveToPhotoLibraryDialogVisible = isSaveToPhotoLibraryDialogVisible
        fileNameState = fileName
        caseIndex = 2
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val adManager = manager as AdManager
                val activity = target as Activity?
                if (activity != null) {
                    adManager.showInterstitialAd(
                        activity,
                        ImageBatchAction(
                            coroutineScope,
                            payload as CompressViewModel,
                            context,
                            navController,
                            isSaveToPhotoLibraryDialogVisible,
                            fileNameState,
                            0
                        )
                    )
                }
            }
            // Same as case 0, except the ImageBatchAction is built with case 1, which saves all
            // images and routes home.
            1 -> {
                val adManager = manager as AdManager
                val activity = target as Activity?
                if (activity != null) {
                    adManager.showInterstitialAd(
                        activity,
                        ImageBatchAction(
                            coroutineScope,
                            payload as CompressViewModel,
                            context,
                            navController,
                            isSaveToPhotoLibraryDialogVisible,
                            fileNameState,
                            1
                        )
                    )
                }
            }
            else -> {
                val galleryViewModel = manager as GalleryViewModel
                val bitmapState = target as MutableState<*>
                val isPhotoGridImageSaved = payload as MutableState<Boolean>
                try {
                    // The dialog effect is launched before saving, so it has already started even
                    // if saveBitmap or a cast throws.
                    coroutineScope.launch(block = SaveDialogEffect(isSaveToPhotoLibraryDialogVisible))
                    // If the file name is not a String or the bitmap state does not hold an
                    // ImageBitmap, the cast throws. The catch below handles it, and the saved flag
                    // and navigation are skipped.
                    galleryViewModel.saveBitmap(context, fileNameState.value as String, (bitmapState.value as ImageBitmap).asAndroidBitmap())
                    // Reached only when saveBitmap returns normally; the flag is set before
                    // routing to Screen.HOME.
                    isPhotoGridImageSaved.value = true
                    app.home.HomeUiParts.addRouteComposable(navController, Screen.HOME, true)
                } catch (error: Exception) {
                    Y5.b_2.E0(error)
                }
            }
        }
    }
}
