/*
 * Turns steps of the mobile-number purchase flow into analytics events. Each public method sends
 * exactly one event through the injected AnalyticsManager, naming it with a private constant from
 * the end of the file and, for some steps, attaching a small parameter map. The class keeps no
 * state of its own, so callers must pass the sim type or price with every call that reports them.
 * Methods may be called in any order or repeatedly, and each call sends another event. Prices go
 * through toFormattedPrice before sending, and the parameter keys come from four shared constants.
 */
package kz.zalvafen.eshop.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice

/**
 * Holds only analyticsManager, so one instance can serve every screen of the flow without carrying
 * data from one call to the next.
 */
class MobileNumberSaleAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onOpenedFromUnauthorized() {
        analyticsManager.sendEvent(MOBILE_NUMBERS_FROM_UNAUTHORIZED_CLICK)
    }

    fun onOpenedFromMain() {
        analyticsManager.sendEvent(MOBILE_NUMBERS_FROM_MAIN_CLICK)
    }

    fun onMainPageBeginButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBERS_MAIN_PAGE_BEGIN_CLICK)
    }

    /**
     * The category price is sent under TEXT_VALUE, while phone-number prices elsewhere use VALUE.
     * Dashboards reading these events must look under the matching key.
     */
    fun onCategoryClicked(selectedCategoryPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_FILTERS_CLICK,
            mapOf(TEXT_VALUE to selectedCategoryPrice.toFormattedPrice())
        )
    }

    /**
     * The query is sent exactly as given, with no trimming or length limit, so an empty query
     * still produces an event.
     */
    fun onSearchQueryEntered(searchQuery: String) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_SEARCH_QUERY_ENTERED,
            mapOf(SEARCH_QUERY to searchQuery)
        )
    }

    /**
     * The price is sent as the result of toFormattedPrice, not as the raw Int. The same conversion
     * is applied at every other VALUE parameter, so all prices arrive in one format.
     */
    fun onPhoneNumberSelected(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_PHONE_NUMBER_SELECTED,
            mapOf(VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    fun onContactPhoneNumberEntered() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_CONTACT_PHONE_NUMBER_ENTERED,)
    }

    fun onSimTypeSelected(simType: String) {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_SELECT_SIM_OK_CLICK, mapOf(SIM_TYPE to simType))
    }

    fun onTariffSelected() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_SELECT_TARIFF_OK_CLICK)
    }

    fun onDeliveryTypSelected() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_SELECT_DELIVERY_OK_CLICK)
    }

    /**
     * A null simType becomes "" so the map always holds both keys. For example,
     * onCreateOrderButtonClicked(null, 500) sends sim_type "" and value 500.toFormattedPrice().
     */
    fun onCreateOrderButtonClicked(simType: String?, phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_CHECKOUT_NEXT_CLICK,
            mapOf(SIM_TYPE to (simType ?: ""), VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    fun onBeginVerificationButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_SELECT_DOCUMENT_BEGIN_CLICK)
    }

    fun onDocumentValidatedButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_CHECKOUT_DOCUMENT_OK_CLICK)
    }

    /**
     * This sends the same two parameters as the error-page event below; only the event name tells
     * success from failure.
     */
    fun onVerificationSucceedPageOpened(simType: String, phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW,
            mapOf(SIM_TYPE to simType, VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    fun onVerificationFailedPageOpened(simType: String, phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW,
            mapOf(SIM_TYPE to simType, VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    /**
     * Only the sim type is sent here, unlike the success-page view event, which also reports the
     * price.
     */
    fun onVerificationSucceedPageOkButtonClicked(simType: String) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_SUCCESS_SCREEN_OK_CLICK,
            mapOf(SIM_TYPE to simType)
        )
    }

    fun onVerificationSucceedPagePayButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_SUCCESS_SCREEN_PAY_CLICK)
    }

    /**
     * Its parameters match the verification success and error views, so payment success can be
     * compared with them on the same keys.
     */
    fun onPaymentSucceedPageOpened(simType: String, phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_SCREEN_VIEW,
            mapOf(SIM_TYPE to simType, VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    fun onPaymentSucceedOkButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_OK_CLICK)
    }

    fun onMainPageOrderStatusButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_STATUS_CLICK)
    }

    /**
     * The three eSIM events below each carry only the formatted price, under VALUE.
     */
    fun onActivateEsimButtonClicked(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_ORDER_DETAILS_ACTIVATE_ESIM_CLICK,
            mapOf(VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    fun onShareQrButtonClicked(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_ESIM_QR_SHARE_CLICK,
            mapOf(VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }

    fun onOpenCameraButtonClicked(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_ESIM_QR_OPEN_CAMERA_CLICK,
            mapOf(VALUE to phoneNumberPrice.toFormattedPrice())
        )
    }
}

/**
 * These are the event names passed to sendEvent. Editing a string changes the name the event is
 * sent under; the constant names themselves never reach analytics.
 */
private const val MOBILE_NUMBERS_FROM_UNAUTHORIZED_CLICK = "Unauthorized_BecomeSubscriber_Click"

private const val MOBILE_NUMBERS_FROM_MAIN_CLICK = "Main_BecomeSubscriber_Click"

private const val MOBILE_NUMBERS_MAIN_PAGE_BEGIN_CLICK = "BecomeSubscriber_ChooseNumber_Click"

private const val MOBILE_NUMBER_SALE_FILTERS_CLICK = "NumbersCatalog_Filters_Click"

private const val MOBILE_NUMBER_SALE_PHONE_NUMBER_SELECTED = "NumbersCatalog_Number_Select"

private const val MOBILE_NUMBER_SALE_SEARCH_QUERY_ENTERED = "NumbersCatalog_SearchQuery_Enter"

private const val MOBILE_NUMBER_SALE_CONTACT_PHONE_NUMBER_ENTERED = "NumbersCheckout_ContactNumber_Enter"

private const val MOBILE_NUMBER_SALE_SELECT_SIM_OK_CLICK = "NumbersSelectSIM_OK_Click"

private const val MOBILE_NUMBER_SALE_SELECT_TARIFF_OK_CLICK = "NumbersSelectTarif_OK_Click"

private const val MOBILE_NUMBER_SALE_SELECT_DELIVERY_OK_CLICK = "NumbersSelectDelivery_OK_Click"

private const val MOBILE_NUMBER_CHECKOUT_NEXT_CLICK = "NumbersCheckout_Next_Click"

private const val MOBILE_NUMBER_SALE_SELECT_DOCUMENT_BEGIN_CLICK = "NumbersSelectDocument_Begin_Click"

private const val MOBILE_NUMBER_SALE_CHECKOUT_DOCUMENT_OK_CLICK = "NumbersCheckDocument_OK_Click"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW = "NumbersVerifySuccess_Screen_View"

private const val MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW = "NumbersVerifyError_Screen_View"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_OK_CLICK = "NumbersVerifySuccess_OK_Click"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_PAY_CLICK = "NumbersVerifySuccess_Pay_Click"

private const val MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_SCREEN_VIEW = "NumbersPaymentSuccess_Screen_View"

private const val MOBILE_NUMBER_SALE_PAYMENT_SUCCESS_OK_CLICK = "NumbersPaymentSuccess_OK_Click"

private const val MOBILE_NUMBER_SALE_STATUS_CLICK = "BecomeSubscriber_OrderDetails_Click"

private const val MOBILE_NUMBER_SALE_ORDER_DETAILS_ACTIVATE_ESIM_CLICK = "NumbersOrderDetails_ActivateEsim_Click"

private const val MOBILE_NUMBER_SALE_ESIM_QR_SHARE_CLICK = "NumbersEsimQR_Share_Click"

private const val MOBILE_NUMBER_SALE_ESIM_QR_OPEN_CAMERA_CLICK = "NumbersEsimQR_OpenCamera_Click"

/**
 * These are parameter keys shared across events. TEXT_VALUE is used only for the category price,
 * and VALUE for every phone-number price.
 */
private const val TEXT_VALUE = "text_value"

private const val VALUE = "value"

private const val SEARCH_QUERY = "search_query"

private const val SIM_TYPE = "sim_type"
