/*
 * Handles a pick from the album or sort sheet for six call sites chosen by expInt. Values 0, 2 and
 * 4 treat the picked value as an Album, and every other value treats it as a SortType. Each branch
 * compares the pick with currentSelection, empties selectedUriList when they differ, and passes
 * the pick to the GalleryViewModel. It then launches a coroutine on the captured scope that
 * animates the shared sheet state to Collapsed. Branches of the same kind differ only in which
 * collapse class they launch.
 */
package app.album

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.imageconverter.ui.PanelState
import app.imageconverter.viewmodel.GalleryViewModel
import app.model.SortType
import com.misalio.imageconverter.data.dto.Album
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles an album or sort type picked from a sheet.
 *
 * When the choice differs from the current one the selected images are cleared; the
 * choice is then applied to the [GalleryViewModel] and the sheet is collapsed. The app.conversion
 * and app.gallery2 collapse coroutines the first commit names are app/album's identical ones.
 */
@OptIn(ExperimentalFoundationApi::class)
class SheetSelectionLambda(
    currentSelection: State<*>,
    private val galleryViewModel: GalleryViewModel,
    scope: CoroutineScope,
    private val selectedUriList: MutableState<List<*>>,
    private val bottomSheetController: AnchoredDraggableState<PanelState>,
    private val expInt: Int
) : (Any?) -> Unit {
    /**
     * The State is kept, not its value, so each invoke compares against whatever the state holds
     * at the moment of the pick.
     */
    private val currentSelection: State<*> = currentSelection
    private val scope: CoroutineScope = scope

    /**
     * A value of the wrong type for the branch throws at the cast, before any state is written.
     */
    override fun invoke(value: Any?) {
        when (this.expInt) {
            0 -> {
                // album picked
                val selectedAlbum = value as Album
                // A null or non-Album current selection makes this cast throw, and then nothing is
                // cleared, set or collapsed.
                val albumVal = this.currentSelection.value as Album
                // Albums are compared only by bucketName. Two distinct Album objects with the same
                // bucket name count as unchanged and keep the selection.
                if (selectedAlbum.bucketName != albumVal.bucketName) {
                    // Images picked in the old album do not carry over. Picking the same album
                    // again leaves the list untouched.
                    this.selectedUriList.value = emptyList<Any?>()
                }
                // setAlbum runs even when the album is unchanged.
                this.galleryViewModel.setAlbum(selectedAlbum)
                // launch returns at once, so invoke finishes before the sheet has collapsed.
                this.scope.launch(block = CollapseSheetCoroutine(bottomSheetController))
            }

            1 -> {
                // sort type picked
                val selectedSortType = value as SortType
                // No cast here: equals runs against the raw state value. A current value of
                // another type counts as different and clears the selection.
                if (selectedSortType != this.currentSelection.value) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setSortType(selectedSortType)
                // Every pick, even an unchanged one, stores the sort type and then re-sorts with
                // it.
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
                // Same steps as expInt 0, except that the collapse goes through
                // CollapseSheetCoroutineC.
                this.scope.launch(block = CollapseSheetCoroutineC(bottomSheetController))
            }

            3 -> {
                // sort type picked
                val selectedSortType = value as SortType
                if (selectedSortType != this.currentSelection.value) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setSortType(selectedSortType)
                this.galleryViewModel.sortImages(selectedSortType)
                // Same steps as expInt 1, except that the collapse goes through
                // CollapseSheetRetryCoroutine.
                this.scope.launch(block = CollapseSheetRetryCoroutine(bottomSheetController))
            }

            4 -> {
                // album picked
                val selectedAlbum = value as Album
                val albumVal = this.currentSelection.value as Album
                if (selectedAlbum.bucketName != albumVal.bucketName) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setAlbum(selectedAlbum)
                // Identical to expInt 0, including the collapse class.
                this.scope.launch(block = CollapseSheetCoroutine(bottomSheetController))
            }

            else -> {
                // sort type picked
                val selectedSortType = value as SortType
                if (selectedSortType != this.currentSelection.value) {
                    this.selectedUriList.value = emptyList<Any?>()
                }
                this.galleryViewModel.setSortType(selectedSortType)
                this.galleryViewModel.sortImages(selectedSortType)
                // This branch also catches 5, 6 and negative values, all handled as sort picks
                // with the same steps as expInt 1.
                this.scope.launch(block = CollapseSheetCoroutineB(bottomSheetController))
            }
        }
    }
}
