package kz.zalvafen.libraries.common.presentation.navigator

/**
 * Screens that depend on this interface navigate through it instead of naming destinations
 * directly.
 */
interface EshopNavigator {

    /**
     * Opens mnp main page screen
     */
    fun openMnpMainPageScreen()

    /**
     * Opens previous device screen
     */
    fun openPreviousDeviceScreen()

    /**
     * Opens eshop product catalog screen
     */
    fun openProductCatalogScreen()

    /**
     * Opens success screen for order with specified ID.
     */
    fun openOrderSuccessScreen(orderId: Long)
}
