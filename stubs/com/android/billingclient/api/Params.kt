// Stand-ins for Play Billing's parameter classes and their builders (only the called members).
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id: String? = null
            private var type: String? = null
            fun setProductId(productId: String): Builder = apply { id = productId }
            fun setProductType(productType: String): Builder = apply { type = productType }
            fun build(): Product {
                requireNotNull(id) { "Product id must be provided." }
                requireNotNull(type) { "Product type must be provided." }
                return Product(id!!, type!!)
            }
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder {
        private var list: List<Product> = emptyList()
        fun setProductList(productList: List<Product>): Builder = apply { list = productList }
        fun build(): QueryProductDetailsParams {
            require(list.isNotEmpty()) { "Product list cannot be empty." }
            require(list.map { it.productType }.filter { it != "play_pass_subs" }.toSet().size <= 1) {
                "All products should be of the same product type."
            }
            return QueryProductDetailsParams(list)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type: String? = null
        fun setProductType(productType: String): Builder = apply { type = productType }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(requireNotNull(type) { "Product type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
        fun build(): AcknowledgePurchaseParams {
            require(!token.isNullOrEmpty()) { "Purchase token must be set" }
            return AcknowledgePurchaseParams(token!!)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class PendingPurchasesParams private constructor() {
    class Builder {
        /**
         * This stub keeps no setting, so the built params carry nothing; Play Billing's builder
         * records that one-time products are enabled.
         */
        fun enableOneTimeProducts(): Builder = this
        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails): Builder = apply { details = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply { token = offerToken }
            /**
             * Only the product details are required here; Play Billing's build also rejects a
             * subscription product that has no offer token.
             */
            fun build(): ProductDetailsParams = ProductDetailsParams(
                requireNotNull(details) { "ProductDetails is required for constructing ProductDetailsParams." },
                token
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val subscriptionReplacementMode: Int) {
        class Builder {
            private var token: String? = null
            private var mode = 0
            fun setOldPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
            fun setSubscriptionReplacementMode(subscriptionReplacementMode: Int): Builder =
                apply { mode = subscriptionReplacementMode }
            /**
             * This stub builds even with no old purchase token; Play Billing's build throws when
             * neither an old purchase token nor an external transaction id was set.
             */
            fun build(): SubscriptionUpdateParams = SubscriptionUpdateParams(token, mode)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder {
        private var list: List<ProductDetailsParams> = emptyList()
        private var update: SubscriptionUpdateParams? = null
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { list = productDetailsParamsList }
        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams): Builder =
            apply { update = subscriptionUpdateParams }
        fun build(): BillingFlowParams {
            require(list.isNotEmpty()) { "Details of the products must be provided." }
            return BillingFlowParams(list, update)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
