/*
 * Binds a plan row whose look depends on whether its position equals the adapter's
 * selectedPosition, which is read at bind time. Text is set first, with a fallback description.
 * The background, text colours, radio icon and best-value badge then follow the selection and the
 * title. A subscription with a trial then has its title replaced by a free-trial string and its
 * description by a bold "<price>/week" span, and its price is hidden. Because selection is read
 * only in bind, changing it needs notifyItemChanged on both the old and new rows, as
 * SkuClickListener and PlanAdapter do.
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
import binding.ItemDirectStoreVer2Binding
import com.android.billingclient.api.BillingClient
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.imageconverter.R

class PlanViewHolder(
    val adapter: PlanAdapter,
    val binding: ItemDirectStoreVer2Binding
) : ZennoToItemViewHolder(binding) {
    override fun bind(item: ZennoToItemDetail, position: Int) {
        // position is the index this bind was called with, compared against the adapter's shared
        // state.
        val isSelected = position == adapter.selectedPosition
        val context = binding.root.context
        val formattedPrice = item.formattedPrice
        val title = item.itemTitle
        var description = item.itemDescription.orEmpty()
        val productDetails = item.purchasesWithProductDetails.productDetails
        val hasTrial = item.isTrialItem && item.freeTrialPeriod.isNotEmpty()
        // Any product type other than INAPP counts as a subscription.
        val isSubscription = productDetails.productType != BillingClient.ProductType.INAPP
        val isLifetime = title.contains("lifetime", ignoreCase = true)

        binding.tvTitle.text = title
        binding.tvPrice.text = formattedPrice

        if (description.isEmpty()) {
            // This needs an exact match. A title such as "Lifetime Plan" gets the renewal sentence
            // but still shows the best-value badge, which uses contains.
            description = if (title.lowercase() == "lifetime") {
                "One-time payment"
            } else {
                "Auto renew every ${title.normalizeName()}. Cancel anytime."
            }
        }

        binding.tvDescription.text = description
        binding.cardBackground.setBackgroundResource(
            if (isSelected) R.drawable.selected_plan_background else R.drawable.plan_background
        )
        with(binding.tvDescription) {
            setTextColor(
                itemView.context.getColor(
                    if (isSelected) R.color.white else R.color.grey_c
                )
            )
        }
        with(binding.tvTitle) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.red_f85265 else R.color.grey_c
                )
            )
        }
        with(binding.tvPrice) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.yellow_f2 else R.color.grey_c
                )
            )
        }
        with(binding.tvDescription) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.white else R.color.grey_c
                )
            )
        }

        // The badge uses a substring match, so "Lifetime Plan" shows it.
        binding.tvBestValue.visibility = if (isLifetime) View.VISIBLE else View.GONE

        val radioRes = if (isSelected) R.drawable.ic_circle_selected else R.drawable.ic_circle_unselected
        binding.ivRadio.setImageResource(radioRes)

        // Runs after the common setup so the trial text replaces the title and description set
        // above.
        if (isSubscription && hasTrial) {
            val highlightColor = R.color.white
            val trialPrice = "$formattedPrice/week"
            val fullText = itemView.context.getString(R.string.value_s, trialPrice)
            val spannable = SpannableString(fullText)

            val start = fullText.indexOf(trialPrice)
            val end = start + trialPrice.length

            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A selected trial row shows the span in white; other trial rows show it in grey.
            val colorRes = if (!isSelected) R.color.grey_c else highlightColor
            val color = ContextCompat.getColor(itemView.context, colorRes)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvTitle.text = itemView.context.getString(R.string.text_3_day_free_trail)
            binding.tvDescription.text = spannable
            // The price already appears inside the description span, so the separate price view is
            // hidden.
            binding.tvPrice.visibility = View.GONE
        }
    }
}
