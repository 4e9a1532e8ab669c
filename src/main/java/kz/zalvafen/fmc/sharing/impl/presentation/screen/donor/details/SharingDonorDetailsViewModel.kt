package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

private const val PHONE_DEVICE_TYPE = "PHONE"
/**
 * This matches the literal 0 that the tab collector checks for isConditions.
 */
private const val CONDITIONS_TAB_INDEX = 0
private const val SELECTED_ACCOUNT_KEY = "selected_account_key"
private const val SHOW_MNP = "showMNP"
private const val SHOW_NUMBER_SALES = "showNumberSale"
private const val SHOW_BECOME_SUBSCRIBER = "showBecomeSubscriber"
private const val TARIFF_CATEGORY_CODE = "forRouters"
private const val TARIFF_TOP_UP_BALANCE_CODE = "TOP_UP_BALANCE"
private const val MULTI_DEVICE_DONOR_TYPE = "multi_device"
/**
 * Internal, so it is visible across the module, unlike the private constants above.
 */
internal const val SNACKBAR_SHOW_TIME = 3000L
