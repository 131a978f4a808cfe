package app.zennoto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.core.data.PurchasesWithProductDetails

abstract class ZennoToAdapter : RecyclerView.Adapter<ZennoToItemViewHolder>() {

    var itemClickListener: ((PurchasesWithProductDetails, String) -> Unit)? = null
    var items: List<ZennoToItemDetail> = emptyList()

    open fun submitItems(
        updatedItems: List<ZennoToItemDetail>,
        isRecentHighlightAddition: Boolean,
        isRemoveHighlight: Boolean,
        isRangeChange: Boolean,
        updateHeader: Boolean
    ) {
        // The old size must be read before items is replaced.
        val size = items.size
        items = updatedItems
        // Flags are checked in order and only the first true one is used; with none set the whole
        // list is refreshed.
        when {
            // A highlight addition is reported as one insert at position 1.
            isRecentHighlightAddition -> notifyItemInserted(1)
            isRemoveHighlight -> {
                notifyItemRemoved(0)
                notifyItemRangeChanged(0, updatedItems.size)
            }
            // The range starts at the old size; e.g. 3 old and 5 new items notify 4 positions from
            // position 3.
            isRangeChange -> notifyItemRangeChanged(size, updatedItems.size - 1)
            // A header update refreshes only the first two positions.
            updateHeader -> notifyItemRangeChanged(0, 2)
            else -> notifyDataSetChanged()
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        fun create(parent: ViewGroup, layoutId: Int): I2.f_2 {
            return I2.b_2.a(
                layoutId,
                LayoutInflater.from(parent.context),
                parent
            )
        }
    }
}
