/*
 * Builds the NavDirections for each navigation action that leaves the product details screen. The
 * class itself cannot be created, so callers use the companion factories. Each private data class
 * pairs a fixed action id with its arguments, and a new Bundle is built every time arguments is
 * read. The delivery terms and FAQ actions carry no arguments, so they use
 * ActionOnlyNavDirections.
 */
package kz.zalvafen.eshop.presentation.products.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel
import kz.zalvafen.eshop.presentation.products.models.ProductCharacteristicGroupUiModel

class ProductDetailsFragmentDirections private constructor() {
    private data class ActionProductDetailsPageToPhoneValidationPage(
        val categoryId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_details_page_to_phone_validation_page

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The destination must read the same "categoryId" key, so renaming it on only one
                // side drops the value.
                result.putInt("categoryId", this.categoryId)
                return result
            }
    }

    private data class ActionProductDetailsPageDestinationToProductCharacteristicsDestination(
        val productCharactersiticGroups: Array<ProductCharacteristicGroupUiModel>,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_product_details_page_destination_to_product_characteristics_destination

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The key keeps the spelling "productCharactersiticGroups", and a reader using a
                // differently spelled key would find nothing.
                result.putParcelableArray("productCharactersiticGroups", this.productCharactersiticGroups)
                return result
            }
    }

    private data class ActionProductDetailsPageToTariffDetailsPage(
        val tariffDetails: TariffDetailsUiModel,
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_details_page_to_tariff_details_page

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is made by reflection on every read. Parcelable is preferred and
                // Serializable is the fallback. A model implementing neither throws
                // UnsupportedOperationException, but only when the arguments are requested, not
                // when the directions are built.
                if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
                    result.putParcelable("tariffDetails", this.tariffDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
                    result.putSerializable("tariffDetails", this.tariffDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(TariffDetailsUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Being a data class, two directions built with the same category id compare equal.
         */
        fun actionProductDetailsPageToPhoneValidationPage(categoryId: Int): NavDirections =
                ActionProductDetailsPageToPhoneValidationPage(categoryId)

        fun actionProductDetailsPageDestinationToProductCharacteristicsDestination(productCharactersiticGroups: Array<ProductCharacteristicGroupUiModel>):
                NavDirections =
                ActionProductDetailsPageDestinationToProductCharacteristicsDestination(productCharactersiticGroups)

        fun actionProductDetailsPageToTariffDetailsPage(tariffDetails: TariffDetailsUiModel):
                NavDirections = ActionProductDetailsPageToTariffDetailsPage(tariffDetails)

        /**
         * Only the action id is used here, and the arguments bundle is empty.
         */
        fun actionProductDetailsPageToDeliveryTermsDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_product_details_page_to_delivery_terms_dialog)

        fun actionProductDetailsPageToFaqPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_product_details_page_to_faq_page)
    }
}
