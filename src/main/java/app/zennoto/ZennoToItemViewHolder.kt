package app.zennoto

import androidx.recyclerview.widget.RecyclerView
import com.misalio.core.data.ZennoToItemDetail

// Base ViewHolder class for Direct Store items
abstract class ZennoToItemViewHolder(binding: I2.f_2) : RecyclerView.ViewHolder(binding.e) {
    /**
     * Subclasses fill their view from item; position is passed in by the caller.
     */
    abstract fun bind(item: ZennoToItemDetail, position: Int)
}
