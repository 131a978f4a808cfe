package app.zennoto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.misalio.core.data.ZennoToItemDetail

abstract class ZennoToAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Rows call it with the clicked item and its position.
    var itemClickListener: ((ZennoToItemDetail, Int) -> Unit)? = null
    // Store rows are ZennoToItemDetail; the feature list holds OptionItem entries.
    var items: List<Any?> = emptyList()

    open fun submitItems(
        updatedItems: List<Any?>,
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
            // The range starts at the old size; e.g. 3 old and 5 new items insert 2 positions from
            // position 3.
            isRangeChange -> notifyItemRangeInserted(size, updatedItems.size - size)
            // A header update refreshes only the first two positions.
            updateHeader -> notifyItemRangeChanged(0, 2)
            else -> notifyDataSetChanged()
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        fun create(parent: ViewGroup, layoutId: Int): ViewDataBinding {
            return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
            )
        }
    }
}
