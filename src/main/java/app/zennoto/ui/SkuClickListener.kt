/*
 * Handles taps on store rows for two adapters. For a plain ZennoToAdapter row it passes the item
 * and position on to itemClickListener. For a PlanAdapter row it first moves the selection and
 * refreshes the old and new rows so PlanViewHolder redraws them. It then records selectedItem and
 * fires the same callback.
 */
package app.zennoto.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.zennoto.ZennoToAdapter as BaseZennoToAdapter
import com.misalio.core.data.ZennoToItemDetail

/**
 * Each constructor fixes kind: the PlanAdapter constructor sets 1 and the ZennoToAdapter
 * constructor sets 0. onClick depends on that pairing when it casts owner.
 */
class SkuClickListener : View.OnClickListener{
    val skuInfo: ZennoToItemDetail
    val position: Int
    val owner: BaseZennoToAdapter
    val kind: Int

    constructor(owner: PlanAdapter, position: Int, skuInfo: ZennoToItemDetail) {
        kind = 1
        this.owner = owner
        this.position = position
        this.skuInfo = skuInfo
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val it = skuInfo
                (owner as ZennoToAdapter).itemClickListener?.invoke(it,position)
            }
            1 -> {
                val it = skuInfo
                val adapter = owner as PlanAdapter
                // Tapping the row that is already selected skips the refresh but still sets
                // selectedItem and fires the callback.
                if (adapter.selectedPosition != position) {
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = position

                    if (oldPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(oldPosition)
                    }
                    if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(adapter.selectedPosition)
                    }
                }
                // Set before the callback so the purchase button in ZennoToClickListener sends the
                // row just tapped.
                adapter.selectedItem = Pair<ZennoToItemDetail, Int>(it,position)
                adapter.itemClickListener?.invoke(it,position)
            }
        }
    }

    constructor(owner: ZennoToAdapter, skuInfo: ZennoToItemDetail, position: Int) {
        kind = 0
        this.owner = owner
        this.skuInfo = skuInfo
        this.position = position
    }
}
