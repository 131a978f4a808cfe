/*
 * Renders plan rows with PlanViewHolder and keeps one selection across rows. After each
 * submitItems, a selection equal to NO_POSITION is reset to index 2, and selectedItem is filled
 * from the new list. Each bind attaches a SkuClickListener that moves the selection when the row
 * is tapped.
 */
package app.zennoto.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zennoto.ZennoToAdapter as BaseZennoToAdapter
import app.zennoto.ZennoToItemViewHolder
import binding.ItemDirectStoreVer2Binding
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.R

/**
 * Tracks one selected plan. selectedPosition drives row highlighting, and selectedItem is what a
 * purchase click in ZennoToClickListener sends.
 */
class PlanAdapter : BaseZennoToAdapter() {
    /**
     * Starts at 0, so the reset in submitItems runs only once some caller has set NO_POSITION.
     */
    var selectedPosition = 0
    /**
     * Holds a list entry and its index. first is Any? because submitItems stores a raw entry,
     * which is null when index 2 is out of range. For example, a two-item list gives (null, 2).
     */
    var selectedItem: Pair<Any?, Int>? = null


    override fun submitItems(
        updatedItems: List<Any?>,
        hasGL: Boolean,
        hasExtra: Boolean,
        hasEA: Boolean,
        hasED: Boolean
    ) {
        super.submitItems(updatedItems, hasGL, hasExtra, hasEA, hasED)
        if (selectedPosition == RecyclerView.NO_POSITION) {
            val newPosition = 2
            // Inside this branch the old value is NO_POSITION, so only row 2 is refreshed.
            if (selectedPosition != newPosition) {
                val previous = selectedPosition
                selectedPosition = newPosition
                if (previous != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previous)
                }
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(selectedPosition)
                }
            }
            this.selectedItem = Pair<Any?, Int>(
                updatedItems.getOrNull(selectedPosition),
                selectedPosition
            )
        }
    }


    /**
     * An entry that is out of range or null is not bound and gets no new listener. A non-null
     * entry that is not a ZennoToItemDetail makes the cast throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ZennoToItemViewHolder

        (this.items.getOrNull(position) as ZennoToItemDetail?)?.let { item ->
            viewHolder.bind(item, position)
            viewHolder.itemView.setOnClickListener(SkuClickListener(this, position, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the ver2 layout whatever viewType is.
        return PlanViewHolder(this, BaseZennoToAdapter.create(parent, R.layout.item_direct_store_ver_2) as ItemDirectStoreVer2Binding)
    }

}
