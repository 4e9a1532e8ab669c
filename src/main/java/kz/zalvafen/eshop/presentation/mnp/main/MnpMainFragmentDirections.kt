/*
 * Builds the NavDirections for each navigation action leaving the mnp main page. Actions without
 * arguments return a plain ActionOnlyNavDirections. Actions with arguments return private data
 * classes that copy their arguments into a new Bundle each time arguments is read. The private
 * constructor leaves the companion functions as the only way to get these directions. Data classes
 * make two directions equal when their action and arguments match.
 */
package kz.zalvafen.eshop.presentation.mnp.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.mnp.main.order.model.MobileNumbersOrderDVO

class MnpMainFragmentDirections private constructor() {
  companion object {
    public fun actionMnpMainPageToMnpInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mnp_main_page_to_mnp_info)

    public fun actionMnpMainPageToSelectCityPage(isSmartPhones: Boolean): NavDirections =
        ActionMnpMainPageToSelectCityPage(isSmartPhones)

    public fun actionMnpMainPageToOrderDetailsPage(mobileNumbersOrderDVO: MobileNumbersOrderDVO):
        NavDirections = ActionMnpMainPageToOrderDetailsPage(mobileNumbersOrderDVO)

    public fun actionMnpMainPageDestinationToSupportContactsPage(isShop: Boolean): NavDirections =
        ActionMnpMainPageDestinationToSupportContactsPage(isShop)

    public fun actionMnpMainToMobileNumberCataloguePage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mnp_main_to_mobile_number_catalogue_page)
  }

  /**
   * The Bundle key "isSmartPhones" must match the argument name the select-city destination reads.
   */
  private data class ActionMnpMainPageToSelectCityPage(
    public val isSmartPhones: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mnp_main_page_to_select_city_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSmartPhones", this.isSmartPhones)
        return result
      }
  }

  /**
   * Equality of this direction depends on the equals of MobileNumbersOrderDVO.
   */
  private data class ActionMnpMainPageToOrderDetailsPage(
    public val mobileNumbersOrderDVO: MobileNumbersOrderDVO,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mnp_main_page_to_order_details_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The runtime check puts the order as a Parcelable when it implements Parcelable and only
        // otherwise tries Serializable. If it is neither, reading arguments throws
        // UnsupportedOperationException, so the failure shows up when navigation reads the bundle,
        // not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
          result.putParcelable("mobileNumbersOrderDVO", this.mobileNumbersOrderDVO as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
          result.putSerializable("mobileNumbersOrderDVO", this.mobileNumbersOrderDVO as
              Serializable)
        } else {
          throw UnsupportedOperationException(MobileNumbersOrderDVO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The key "isShop" is the only argument sent to the support-contacts destination.
   */
  private data class ActionMnpMainPageDestinationToSupportContactsPage(
    public val isShop: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_mnp_main_page_destination_to_support_contacts_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isShop", this.isShop)
        return result
      }
  }
}
