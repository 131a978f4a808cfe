package app.zennoto

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.misalio.core.data.ZennoToItemDetail

// Base ViewHolder class for Direct Store items
abstract class ZennoToItemViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Subclasses fill their view from item; position is passed in by the caller.
     */
    abstract fun bind(item: ZennoToItemDetail, position: Int)
}
