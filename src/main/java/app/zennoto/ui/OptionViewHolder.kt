/*
 * Shows one option row: its title plus a check icon that follows the selected flag. bind goes
 * through bindItem, which ZennoToAdapter also calls directly with an OptionItem it has already
 * cast.
 */
package app.zennoto.ui

import app.zennoto.ZennoToItemViewHolder
import binding.ItemBenefitBinding
import app.zennoto.model.OptionItem
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.R

class OptionViewHolder(val binding: ItemBenefitBinding) : ZennoToItemViewHolder(binding) {
    override fun bind(item: ZennoToItemDetail, position: Int) {
        // Works only for items that are OptionItem. Any other ZennoToItemDetail makes the cast
        // throw.
        bindItem(item as OptionItem)
    }
    fun bindItem(item: OptionItem) {
        binding.run {
            tvLabel.text = item.title

            ivCheck.setImageResource(
                if (item.selected) R.drawable.ic_item_selected else R.drawable.ic_item_unselected
            )

            // The leading icon is the same drawable whatever item.selected is.
            ivIcon.setImageResource(R.drawable.ic_item_selected)
        }
    }

}
