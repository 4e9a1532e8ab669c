/*
 * Builds Navigation component directions leading away from the start page. Each public factory
 * wraps one Boolean flag in a private data class. That class's actionId names the navigation
 * action, and its arguments getter packs the flag into a new Bundle under a fixed key.
 */
package kz.zalvafen.eshop.presentation.main

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

/**
 * The constructor is private, so callers use only the companion factories, which expose just the
 * NavDirections interface.
 */
class EshopStartFragmentDirections private constructor() {
    private data class ActionEshopStartPageToSelectCityPage(val isSmartPhones: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_eshop_start_page_to_select_city_page
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string must match the argument name that the destination reads back.
                result.putBoolean("isSmartPhones", this.isSmartPhones)
                return result
            }
    }

    private data class ActionEshopStartPageToSupportContactsPage(val isShop: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_eshop_start_page_to_support_contacts_page
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isShop", this.isShop)
                return result
            }
    }

    companion object {
        fun actionEshopStartPageToSelectCityPage(isSmartPhones: Boolean): NavDirections = ActionEshopStartPageToSelectCityPage(isSmartPhones)

        fun actionEshopStartPageToSupportContactsPage(isShop: Boolean): NavDirections = ActionEshopStartPageToSupportContactsPage(isShop)
    }
}
