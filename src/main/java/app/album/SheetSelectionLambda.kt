package app.album

import J0.a1_2
import J0.d0_2
import M9.c_2
import app.conversion.AlbumSheetCollapseCoroutine
import app.conversion.SortSheetCollapseCoroutine
import app.gallery2.SheetCollapseAltContinuation
import app.gallery2.SheetCollapseContinuation
import app.imageconverter.viewmodel.GalleryViewModel
import app.sheet.ViewportState
import app.sort.SortType
import com.misalio.imageconverter.data.dto.Album
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles an album or sort type picked from a sheet.
 *
 * When the choice differs from the current one the selected images are cleared; the
 * choice is then applied to the [GalleryViewModel] and the sheet is collapsed.
 */
class SheetSelectionLambda(
    currentSelection: d0_2<*>,
    private val galleryViewModel: GalleryViewModel,
    scope: c_2,
    private val selectedUriList: d0_2<List<*>>,
    private val bottomSheetController: ViewportState,
    private val expInt: Int
) : (Any?) -> Unit {
    private val currentSelection: a1_2<*> = currentSelection
    private val scope: CoroutineScope = scope

    /**
     * Even expInt values (0, 2, 4) expect an Album, and all others expect a SortType. A value of
     * the wrong type makes the cast throw ClassCastException. Branches of the same kind differ
     * only in the collapse coroutine they launch.
     */
    override fun invoke(value: Any?) {
        when (this.expInt) {
            0 -> {
                // album picked
                val selectedAlbum = value as Album
                // currentSelection must hold an Album here. Because only bucketName is compared, a
                // different Album object with the same bucket keeps the selection.
                val albumVal = this.currentSelection.value as Album
                if (selectedAlbum.bucketName != albumVal.bucketName) {
                    // This clears the selection so selected uris do not carry over into another
                    // album.
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setAlbum(selectedAlbum)
                // The collapse runs asynchronously, so invoke returns before the animation ends.
                this.scope.launch(block = CollapseSheetCoroutine(bottomSheetController))
            }

            1 -> {
                // sort type picked
                val selectedSortType = value as SortType
                // The whole current value is compared with equals. Picking the current sort type
                // again keeps the selection, but the images are still re-sorted below.
                if (selectedSortType != this.currentSelection.value) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setSortType(selectedSortType)
                // The images are sorted on every pick, including an unchanged sort type.
                this.galleryViewModel.sortImages(selectedSortType)
                this.scope.launch(block = CollapseSheetCoroutineB(bottomSheetController))
            }

            2 -> {
                // album picked
                val selectedAlbum = value as Album
                val albumVal = this.currentSelection.value as Album
                if (selectedAlbum.bucketName != albumVal.bucketName) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setAlbum(selectedAlbum)
                this.scope.launch(block = AlbumSheetCollapseCoroutine(bottomSheetController))
            }

            3 -> {
                // sort type picked
                val selectedSortType = value as SortType
                if (selectedSortType != this.currentSelection.value) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setSortType(selectedSortType)
                this.galleryViewModel.sortImages(selectedSortType)
                this.scope.launch(block = SortSheetCollapseCoroutine(bottomSheetController))
            }

            4 -> {
                // album picked
                val selectedAlbum = value as Album
                val albumVal = this.currentSelection.value as Album
                if (selectedAlbum.bucketName != albumVal.bucketName) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setAlbum(selectedAlbum)
                this.scope.launch(block = SheetCollapseContinuation(bottomSheetController))
            }

            else -> {
                // sort type picked
                val selectedSortType = value as SortType
                if (selectedSortType != this.currentSelection.value) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setSortType(selectedSortType)
                this.galleryViewModel.sortImages(selectedSortType)
                this.scope.launch(block = SheetCollapseAltContinuation(bottomSheetController))
            }
        }
    }
}
