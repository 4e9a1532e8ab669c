/*
 * Gives each app page a fixed numeric id: file-private constants hold the numbers, and each Page
 * constant exposes one through id.
 */
package kz.zalvafen.content.api.domain.model

/**
 * These constants are private to this file, so other code can read the numbers only through
 * Page.id.
 */
private const val SHOP_MAIN_PAGE_ID = 3

private const val DELIVERY_TERMS_PAGE_ID = 10

private const val ENTER_PHONE_NUMBER_PAGE_ID = 12

private const val MNP_MAIN_PAGE_ID = 13

private const val MNP_CONDITIONS_PAGE_ID = 14

private const val SIM_TYPE_PAGE_ID = 15

private const val VERIFICATION_PAGE_ID = 16

private const val ESIM_MAIN_PAGE_ID = 17

private const val SMARTPHONE_DETAILS_PAGE_ID = 19

private const val ROUTER_DETAILS_PAGE_ID = 20

private const val LIMITED_IIN_PAGE_ID = 24

private const val REFILL_BALANCE_PAGE_ID = 28

/**
 * Ids are not contiguous and do not follow declaration order, so ordinal cannot stand in for id:
 * EnterPhoneNumberPage has ordinal 0 but id 12.
 */
enum class Page(val id: Int) {
    EnterPhoneNumberPage(ENTER_PHONE_NUMBER_PAGE_ID),
    ShopMain(SHOP_MAIN_PAGE_ID),
    MnpMain(MNP_MAIN_PAGE_ID),
    MnpConditions(MNP_CONDITIONS_PAGE_ID),
    SimType(SIM_TYPE_PAGE_ID),
    Verification(VERIFICATION_PAGE_ID),
    EsimMainPage(ESIM_MAIN_PAGE_ID),
    DeliveryTerms(DELIVERY_TERMS_PAGE_ID),
    SmartphoneDetails(SMARTPHONE_DETAILS_PAGE_ID),
    RouterDetails(ROUTER_DETAILS_PAGE_ID),
    LimitedIIN(LIMITED_IIN_PAGE_ID),

    /**
     * Every id here is distinct, so a search of entries by id finds at most one page.
     */
    RefillBalance(REFILL_BALANCE_PAGE_ID),
}
