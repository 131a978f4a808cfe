package app.zennoto

import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.AppNavigator
import app.gallery.parseJsonArray
import config.AppRemoteParams
import app.ui3.log
import com.android.billingclient.api.BillingClient
import app.events.ZennoToItemParser
import com.misalio.core.data.ZennoToItemDetail
import com.misalio.core.data.PurchasesWithProductDetails
import app.events.SubscriptionListParser
import kotlinx.serialization.json.jsonPrimitive
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity

/**
 * count picks the role: 0 expects a Boolean and closes the screen when it is true; any other value
 * expects a nullable list of purchases.
 */
class ZennoToUpdateHandler(
    val activity: ZennoToActivity,
    val count: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (count) {
            0 -> {

                // A null or non-Boolean argument throws here.
                val pair = it as Boolean

                if (pair) {
                    activity.closeScreen()
                }
            }
            else -> {

                // The cast is unchecked; a null list skips message building, but the click
                // listener and RecyclerView setup below still run.
                it as List<PurchasesWithProductDetails>?

                if (it != null) {
                    val productInfoItem = ZennoToItemParser.parse(activity.productId)

                    val itemDetailList = it.mapNotNull { item ->
                        // The subscription list is parsed again for every product; products with
                        // no matching subscription are dropped by mapNotNull.
                        // Find the matching subscription
                        val matchingSubItem = SubscriptionListParser.parseList(
                            AppRemoteParams.subscriptions.value as String
                        ).find {
                            it.item == item.productDetails.productId
                        }

                        log(2, "Product list : ${item.productDetails.productId}", "ZennoToActivity")

                        // If there's no matching subscription, skip this item
                        val itemDetail = matchingSubItem?.let {
                            ZennoToItemDetail(item, it)
                        }
                        itemDetail
                    }

                    // Order the details by the store item's product ids
                    val reorderedItems = productInfoItem.items.distinct().map { productInfo ->
                        itemDetailList.find {
                            it.purchasesWithProductDetails.productDetails.productId == productInfo
                        }
                    }.filterNotNull() // Ensure to exclude any null values

                    // Copy into a mutable list
                    val updatedListMutable = reorderedItems.map { it }.toMutableList()

                    // Check the number of one-time purchase products
                    val inAppProductCount = updatedListMutable.count {
                        it.purchasesWithProductDetails.productDetails.productType == BillingClient.ProductType.INAPP
                    }

                    // If there is more than 1 one-time purchase, remove the product that the user hasn't purchased
                    if (inAppProductCount > 1) {
                        val iterator = updatedListMutable.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.purchasesWithProductDetails.productDetails.productType == BillingClient.ProductType.INAPP) {
                                // Check if the product has been purchased
                                val isPurchased = item.purchasesWithProductDetails.purchases?.isNotEmpty() == true
                                if (!isPurchased) {
                                    iterator.remove() // Remove the first one-time purchase that hasn't been purchased
                                    break
                                }
                            }
                        }
                    }

                    updatedListMutable.isEmpty()
                    // All flags are false, so the adapter refreshes its whole data set.
                    activity.adapter.submitItems(updatedListMutable, false, false, false, false)

                    // Extract "subs" subscription count
                    val subsSubscription = updatedListMutable.filter {
                        it.purchasesWithProductDetails.productDetails.productType == BillingClient.ProductType.SUBS
                    }

                    // Extract "one-time" subscription
                    val oneTimeSubscription = updatedListMutable.firstOrNull {
                        it.purchasesWithProductDetails.productDetails.productType == BillingClient.ProductType.INAPP
                    }

                    // Throws if binding is null.
                    val binding = activity.binding!!

                    // If any step below throws, the exception is logged and the benefits text is
                    // set to the empty string.
                    var message = ""
                    try {
                        // Prepare the string representation of the list
                        val itemListString = subsSubscription.joinToString(".\n   • ") { it.itemTitle }

                        // Price Text
                        val subPriceText = AppRemoteParams.lifetimePriceText(oneTimeSubscription)

                        // Create a dynamic response message
                        val responseTemplate = (AppRemoteParams.subMessageFormatGroup.value as String).parseJsonArray()
                            .map { it.jsonPrimitive.content }

                        // Filter out lines based on the conditions
                        val filteredResponseLines = responseTemplate.filter { line ->
                                val uppercaseLine = line.uppercase()

                                // Exclude lines that contain the {SUBCOUNT} placeholder if subsSubscription is empty
                                val containsSubCount = uppercaseLine.contains("%{SUBCOUNT}")
                                // Matching here is case-insensitive: SUBCOUNT lines are dropped
                                // when there are no SUBS items, LIFETIMEPRICE lines when there is
                                // no INAPP item.
                                val subscriptionHasItems = subsSubscription.isNotEmpty()

                                // Exclude lines that contain the {LIFETIMEPRICE} placeholder if oneTimeSubscription is empty
                                val containsLifetimePrice = uppercaseLine.contains("%{LIFETIMEPRICE}")
                                val oneTimeSubscriptionHasItems = oneTimeSubscription != null // Check if there are items

                                // Keep the line only if:
                                (!containsSubCount || subscriptionHasItems) && (!containsLifetimePrice || oneTimeSubscriptionHasItems)
                            }

                        // Join the filtered lines
                        // Prepare the message by replacing placeholders with actual values
                        message = filteredResponseLines.joinToString("\n")
                            .replace("%{subCount}", subsSubscription.size.toString()) // Replace the placeholder
                            .replace("%{subList}", "\n   • $itemListString") // Replace the placeholder
                            .replace("%{lifetimeName}", oneTimeSubscription?.itemTitle.orEmpty())
                            .replace("%{lifetimePrice}", subPriceText)
                    } catch (e: Exception) {
                        AppNavigator.logException(e)
                    }
                    // Update the UI with the generated message
                    binding.txtBenefits.text = message
                }

                // A clicked row starts the purchase of its item.
                activity.adapter.itemClickListener = { item, position ->
                    activity.gotoBillingActivity(item, position)
                }
                activity.recyclerView.apply {
                    // An existing layout manager is kept; a LinearLayoutManager is created only
                    // when none is set.
                    layoutManager = if (layoutManager == null) {
                        LinearLayoutManager(context)
                    } else {
                        layoutManager
                    }
                    adapter = activity.adapter
                }
            }
        }
    }
}
