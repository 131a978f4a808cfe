/*
 * Binds one purchasable plan into the classic store row, which has two sub-layouts: a plain item
 * row and a trial row. The title, price and description are set first, with a fallback description
 * built from the title when the item has none. Colours then depend on whether the remote
 * weekly-highlight flag favours this row. The trial row shows the price as a bold, coloured
 * "<price>/week" span inside a formatted string resource.
 */
package app.zennoto.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.zennoto.ZennoToItemViewHolder
import app.gallery.normalizeName
import binding.ItemDirectStoreBinding
import config.AppRemoteParams
import com.android.billingclient.api.BillingClient
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.R

class DetailViewHolder(val binding: ItemDirectStoreBinding) : ZennoToItemViewHolder(binding) {
    override fun bind(item: ZennoToItemDetail, position: Int) {
        val context = binding.root.context
        val formattedPrice = item.formattedPrice
        val title = item.itemTitle
        var description = item.itemDescription.orEmpty()
        val productDetails = item.purchasesWithProductDetails.productDetails
        // A trial counts only when the item is flagged and has a period string. An empty period
        // hides the trial row.
        val hasTrial = item.isTrialItem && item.freeTrialPeriod.isNotEmpty()
        val isInAppType = productDetails.productType == BillingClient.ProductType.INAPP

        // Exactly one of the two layouts shows. lnDsTrial shows only for a subscription with a
        // trial; lnDsItem shows for everything else. For example, an in-app product with a trial
        // still gets the item row.
        binding.lnDsItem.visibility = if (isInAppType || !hasTrial) View.VISIBLE else View.GONE
        binding.lnDsTrial.visibility = if (!isInAppType && hasTrial) View.VISIBLE else View.GONE

        binding.tvTitle.text = title
        binding.tvPrice.text = formattedPrice

        if (description.isEmpty()) {
            // Only an exact, case-insensitive "lifetime" title gets the one-time text. "Lifetime
            // Pro" lowercases to "lifetime pro", so it gets the renewal sentence.
            description = if (title.lowercase() == "lifetime") {
                "One-time payment"
            } else {
                "Auto renew every ${title.normalizeName()}. Cancel anytime."
            }
        }

        binding.tvDescription.text = description

        val isWeekly = title.contains("weekly", true)
        val isLifetime = title.contains("lifetime", true)
        // The remote value is cast to Boolean, so any other type throws here.
        val isWeeklyHighlighted = AppRemoteParams.highlightWeekly.value as Boolean

        // Weekly rows are highlighted when the flag is true and lifetime rows when it is false.
        // For example, flag false with title "Weekly" gives false.
        val isPrimaryHighlight = (isWeekly && isWeeklyHighlighted) || (isLifetime && !isWeeklyHighlighted)

        if (!isInAppType && hasTrial) {
            val trialPrice = "$formattedPrice/week"
            val fullText = itemView.context.getString(R.string.value_s, trialPrice)
            val spannable = SpannableString(fullText)

            // The span covers only the price text inside the resource string. For example,
            // "$4.99/week" is 10 characters long, starting where indexOf first finds it.
            val start = fullText.indexOf(trialPrice)
            val end = start + trialPrice.length

            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val colorRes = if (!isWeeklyHighlighted) R.color.grey_c else R.color.red_f85265
            val color = ContextCompat.getColor(itemView.context, colorRes)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Only the non-highlighted trial row is recoloured here. When the flag is on, the
            // labels and background keep the layout's own styling.
            if (!isWeeklyHighlighted) {
                binding.tvTrialLabel.setTextColor(
                    ContextCompat.getColor(context, R.color.grey_c)
                )
                binding.tvSubPrice.setTextColor(
                    ContextCompat.getColor(context, R.color.grey_c)
                )
                binding.lnDsTrial.setBackgroundResource(R.drawable.plan_background)
            }

            binding.tvSubPrice.text = spannable

        } else if (isPrimaryHighlight) {
            // A non-trial row gets the selected look only when isPrimaryHighlight holds; otherwise
            // no colours are set.
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.red_f85265))
            binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.yellow_f2))
            binding.lnDsItem.setBackgroundResource(R.drawable.selected_plan_background)
        }
    }
}
