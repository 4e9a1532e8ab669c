/*
 * Lists the two ways the catalogue screen can navigate: to the sales cart with a chosen number and
 * its price, or back.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.catalogue

sealed class MobileNumbersCatalogueNavigateOption {

    data class NavigateToMobileNumberSalesCartPage(
        val phoneNumber: String,
        val phoneNumberPrice: Int
    ) : MobileNumbersCatalogueNavigateOption()

    object NavigateBack : MobileNumbersCatalogueNavigateOption()
}
