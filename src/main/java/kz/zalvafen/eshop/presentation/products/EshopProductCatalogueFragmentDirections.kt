/*
 * Builds navigation requests for leaving the product catalogue screen. Each companion factory
 * wraps its arguments in a private data class implementing NavDirections, which pairs a fixed
 * action id with a Bundle built on demand. Callers hold only the NavDirections type and pass it to
 * a navigation controller, which reads actionId and arguments. The bundle keys are string
 * literals, and the destinations must read them back under the same names. Because the holders are
 * data classes, two requests with equal arguments compare equal.
 */
package kz.zalvafen.eshop.presentation.products

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.products.dialogs.sort.ProductSortTypes

/**
 * The private constructor allows no instances, so only the companion factories are used.
 */
class EshopProductCatalogueFragmentDirections private constructor() {
  private data class ActionProductCatalogueToProductFilterDialog(
    val selectedBrandId: Int,
    val selectedStorageId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_catalogue_to_product_filter_dialog

    /**
     * A new Bundle is built on every read, so changing one returned bundle does not affect later
     * reads. For example, brand 3 and storage 7 give the keys selectedBrandId=3 and
     * selectedStorageId=7.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("selectedBrandId", this.selectedBrandId)
        result.putInt("selectedStorageId", this.selectedStorageId)
        return result
      }
  }

  private data class ActionProductCatalogueToProductSortDialog(
    val selectedSortType: ProductSortTypes,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_catalogue_to_product_sort_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on each read of arguments, not when the request is created.
        // Parcelable is tried first, so a type implementing both interfaces is stored as a
        // parcelable. If it implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
          result.putParcelable("selectedSortType", this.selectedSortType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
          result.putSerializable("selectedSortType", this.selectedSortType as Serializable)
        } else {
          throw UnsupportedOperationException(ProductSortTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionProductCataloguePageToSelectCityPage(
    val isSmartPhones: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_catalogue_page_to_select_city_page

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSmartPhones", this.isSmartPhones)
        return result
      }
  }

  private data class ActionProductCataloguePageToProductDetailsPage(
    val productId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_catalogue_page_to_product_details_page

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }

  private data class ActionProductCataloguePageToProductSearch(
    val sortType: ProductSortTypes,
    val searchQuery: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_catalogue_page_to_product_search

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This follows the same rule as the sort dialog request, under the key sortType.
        // searchQuery is added only after the sort type is stored, so a throw returns no partly
        // filled bundle.
        if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
          result.putParcelable("sortType", this.sortType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
          result.putSerializable("sortType", this.sortType as Serializable)
        } else {
          throw UnsupportedOperationException(ProductSortTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("searchQuery", this.searchQuery)
        return result
      }
  }

  /**
   * Each factory returns the plain NavDirections type, which keeps the holder classes private.
   */
  companion object {
    public fun actionProductCatalogueToProductFilterDialog(selectedBrandId: Int,
        selectedStorageId: Int): NavDirections = ActionProductCatalogueToProductFilterDialog(selectedBrandId,
        selectedStorageId)

    public fun actionProductCatalogueToProductSortDialog(selectedSortType: ProductSortTypes):
        NavDirections = ActionProductCatalogueToProductSortDialog(selectedSortType)

    public fun actionProductCataloguePageToSelectCityPage(isSmartPhones: Boolean): NavDirections =
        ActionProductCataloguePageToSelectCityPage(isSmartPhones)

    public fun actionProductCataloguePageToProductDetailsPage(productId: Int): NavDirections =
        ActionProductCataloguePageToProductDetailsPage(productId)

    public fun actionProductCataloguePageToProductSearch(sortType: ProductSortTypes,
        searchQuery: String): NavDirections = ActionProductCataloguePageToProductSearch(sortType,
        searchQuery)
  }
}
