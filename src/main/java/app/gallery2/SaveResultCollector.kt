package app.gallery2

import app.events.Failure
import app.events.Success
import app.ui3.logDebug
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the photo-grid save: a Failure is logged; a Success carries the saved image's Uri.
 */
class SaveResultCollector(val viewModel: GalleryViewModel, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is Success -> logDebug(2, "Photo grid saved: ${value.data}", "test_photo")
            is Failure -> logDebug(6, "Photo grid save failed: ${value.message}", "test_photo")
        }
    }
}
