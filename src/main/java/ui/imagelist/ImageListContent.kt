/*
 * Renders one of four screens or items from a four-argument call, choosing by `kind`. The three
 * stored values are cast to different types for each kind, so the field names fit only kind 0.
 * Kind 0 treats the second argument as an index into an `ImageData` list and draws that thumbnail,
 * marked as selected when `selectedImages` contains it. Kinds 1 and 2 and any higher kind pass the
 * stored values on to the camera home screen, the settings content and the media screen.
 */
package ui.imagelist

import app.billing.BillingManager
import app.camera.CameraViewModel
import app.camera.CameraResultPanels
import app.imageconverter.viewmodel.GalleryViewModel
import app.imageselect.ImageSelectAction
import gallery.MediaViewModel
import app.navigation.AppNavigator
import app.settings.prefs.SettingsPrefs
import app.album.AlbumPickerParts
import com.misalio.imageconverter.data.dto.ImageData
import d3.C_2
import v0.j

class ImageListContent(
    val images: Any?,
    val selectedImages: Any?,
    val onImageClick: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as j
                // The index comes in as any Number and is narrowed to Int; an index outside
                // `images` throws IndexOutOfBoundsException on the next lookup.
                val index = (p2 as Number).toInt()
                val imagesList = images as List<ImageData>
                val imageData = imagesList[index]
                AlbumPickerParts.RenderImageThumbnail(
                    thumbUrl = null,
                    imageData = imageData,
                    isSelected = (selectedImages as Set<*>).contains(imageData),
                    onClick = ImageSelectAction(onImageClick as (Any?) -> Any?, imageData, 2),
                )
            }

            // Here `images`, `selectedImages` and `onImageClick` hold screen dependencies, and
            // each is cast to the type the call expects.
            1 -> {
                CameraResultPanels.homeScreen(
                    modifier = null,
                    events = images as C_2,
                    state = selectedImages as CameraViewModel,
                    viewModel = onImageClick as GalleryViewModel,
                )
            }

            2 -> {
                app.settings.SettingsScreenUi.showSettingsContent(
                    prefs = images as SettingsPrefs,
                    billingManager = selectedImages as BillingManager,
                    modifier = null,
                    events = onImageClick as C_2,
                )
            }

            else -> {
                AppNavigator.MediaScreen(
                    modifier = null,
                    events = images as C_2,
                    state = selectedImages as MediaViewModel,
                    viewModel = onImageClick as GalleryViewModel,
                )
            }
        }
        return Unit
    }
}
