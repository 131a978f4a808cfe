/*
 * One adapter class serves two row kinds, fixed by the constructor's viewType. 0 gives store rows
 * through DetailViewHolder with a SkuClickListener attached. Any other value gives option rows
 * through OptionViewHolder with no click handling. The same field decides both holder creation and
 * binding, so the holder cast in onBindViewHolder matches what onCreateViewHolder built.
 */
package app.zennoto.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zennoto.ZennoToAdapter as BaseZennoToAdapter
import app.zennoto.ZennoToItemViewHolder
import binding.ItemBenefitBinding
import binding.ItemDirectStoreBinding
import app.zennoto.model.OptionItem
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.R

class ZennoToAdapter(val viewType: Int) : BaseZennoToAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as ZennoToItemViewHolder
                (items.getOrNull(position) as ZennoToItemDetail?)?.let { item ->
                    viewHolder.bind(item, position)
                    // Passing the item before the position picks the kind 0 constructor.
                    viewHolder.itemView.setOnClickListener(SkuClickListener(this, item, position))
                }
            }

            else -> {
                val viewHolder = holder as OptionViewHolder
                // An out-of-range position gives null and skips the bind. An entry that is not an
                // OptionItem makes the cast throw.
                val item = (if (position >= 0 && position < this.items.size) this.items[position] else null) as OptionItem?
                if (item != null) {
                    viewHolder.bindItem(
                        item = item
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own type, not the view type passed in
        return when (this.viewType) {
            0 -> {
                DetailViewHolder(BaseZennoToAdapter.create(parent, R.layout.item_direct_store) as ItemDirectStoreBinding)
            }

            else -> {
                OptionViewHolder(BaseZennoToAdapter.create(parent, R.layout.item_benefit) as ItemBenefitBinding)
            }
        }
    }

}
