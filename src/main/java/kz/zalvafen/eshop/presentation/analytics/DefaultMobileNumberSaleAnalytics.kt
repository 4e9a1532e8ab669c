/*
 * Turns each mobile number sale screen event into one call to AnalyticsManager.sendEvent, with a
 * fixed event name and, where the callback carries data, a params map built from its arguments.
 * Prices pass through toFormattedPrice and contract flags through getTariffType, and a few steps
 * also pass AttributionAnalyticsScope. Event names and param keys come either from the
 * file-private constants at the bottom or from string literals inside the method. The class keeps
 * no state, so calls may arrive in any order and each is reported on its own.
 */
package kz.zalvafen.eshop.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice

/**
 * One instance serves both the entry-point callbacks of ExternalMobileNumberSaleAnalytics and the
 * in-flow callbacks of MobileNumberSaleAnalytics; being internal, code outside the module can
 * refer to it only by those interfaces.
 */
internal class DefaultMobileNumberSaleAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ExternalMobileNumberSaleAnalytics, MobileNumberSaleAnalytics {
    /**
     * The two entry-point callbacks differ only in the literal event name, which tells the source
     * screen apart.
     */
    override fun onOpenedFromUnauthorized() {
        analyticsManager.sendEvent("Unauthorized_BecomeSubscriber_Click")
    }

    override fun onOpenedFromMain() {
        analyticsManager.sendEvent("Main_BecomeSubscriber_Click")
    }

    /**
     * Only four events here pass AttributionAnalyticsScope: this one, number selection, the
     * checkout next click and the success screen view; the rest omit the argument.
     */
    override fun onMainPageBeginButtonClicked() {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBERS_MAIN_PAGE_BEGIN_CLICK,
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * The category price is sent under the text_value key, while number prices elsewhere go under
     * value.
     */
    override fun onCategoryClicked(selectedCategoryPrice: Int) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_FILTERS_CLICK,
            params = mapOf(TEXT_VALUE to selectedCategoryPrice.toFormattedPrice()),
        )
    }

    /**
     * The query is sent as received, with no trimming or length check applied here.
     */
    override fun onSearchQueryEntered(searchQuery: String) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SEARCH_QUERY_ENTERED,
            params = mapOf(SEARCH_QUERY to searchQuery),
        )
    }

    override fun onPhoneNumberSelected(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_PHONE_NUMBER_SELECTED,
            params = mapOf(VALUE to phoneNumberPrice.toFormattedPrice()),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    override fun onContactPhoneNumberEntered(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_CONTACT_PHONE_NUMBER_ENTERED,
            params = mapOf(MSISDN to phoneNumber),
        )
    }

    /**
     * Both values go into one map; msisdn is also the phone key in the contact, tariff, checkout
     * and success screen events.
     */
    override fun onSimTypeSelected(
        simType: String,
        phoneNumber: String,
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SELECT_SIM_OK_CLICK,
            params = mapOf(SIM_TYPE to simType, MSISDN to phoneNumber),
        )
    }

    /**
     * isContract is turned into a string by getTariffType, so true is sent as Tariff_type =
     * contract.
     */
    override fun onTariffSelected(
        tariff: String,
        phoneNumber: String,
        isContract: Boolean,
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SELECT_TARIFF_OK_CLICK,
            params = mapOf(
                TARIFF to tariff,
                MSISDN to phoneNumber,
                TARIFF_TYPE to getTariffType(isContract)
            ),
        )
    }

    /**
     * The delivery type is reported by its name property under the shipping_tier key.
     */
    override fun onDeliveryTypSelected(deliveryType: DeliveryType) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SELECT_DELIVERY_OK_CLICK,
            params = mapOf(DELIVERY to deliveryType.name)
        )
    }

    override fun onCreateOrderButtonClicked(
        simType: String?,
        phoneNumberPrice: Int,
        phoneNumber: String,
        paymentType: String?,
        tariff: String,
        activationType: String,
        isContract: Boolean
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_CHECKOUT_NEXT_CLICK,
            params = buildMap {
                // A null simType is still reported, as an empty string, so sim_type is present in
                // every checkout event.
                put(SIM_TYPE, simType.orEmpty())
                put(VALUE, phoneNumberPrice.toFormattedPrice())
                put(MSISDN, phoneNumber)
                put(TARIFF, tariff)
                put(ACTIVATION_TYPE, activationType)
                put(TARIFF_TYPE, getTariffType(isContract))
                // A null paymentType leaves payment_type out of the map instead of sending an
                // empty value.
                paymentType?.let { put(PAYMENT_TYPE, it) }
            },
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * Unlike the failed page, the success view carries the phone number and uses
     * AttributionAnalyticsScope.
     */
    override fun onVerificationSucceedPageOpened(
        simType: String,
        phoneNumberPrice: Int,
        phoneNumber: String,
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice(),
                MSISDN to phoneNumber,
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * The failure view sends only sim_type and value, with no msisdn.
     */
    override fun onVerificationFailedPageOpened(
        simType: String,
        phoneNumberPrice: Int,
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice(),
            ),
        )
    }

    override fun onVerificationSucceedPageOkButtonClicked(simType: String) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SUCCESS_SCREEN_OK_CLICK,
            params = mapOf(SIM_TYPE to simType)
        )
    }

    /**
     * Sends the bare event name with no params.
     */
    override fun onVerificationSucceedPagePayButtonClicked() {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SUCCESS_SCREEN_PAY_CLICK,
        )
    }

    override fun onMainPageOrderStatusButtonClicked() {
        analyticsManager.sendEvent(MOBILE_NUMBER_SALE_STATUS_CLICK)
    }

    /**
     * The eSIM activation click reports only the formatted price, under value.
     */
    override fun onActivateEsimButtonClicked(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_ORDER_DETAILS_ACTIVATE_ESIM_CLICK,
            params = mapOf(VALUE to phoneNumberPrice.toFormattedPrice()),
        )
    }

    /**
     * These document steps name their events with inline literals, which do not appear among the
     * constants below.
     */
    override fun onEnterCodeButtonClicked() {
        analyticsManager.sendEvent(
            event = "NumbersDocs_EgovCode_Click",
        )
    }

    override fun onScanDocumentsButtonClicked() {
        analyticsManager.sendEvent(
            event = "NumbersDocs_ScanDocs_Click",
        )
    }

    /**
     * Failure and success share the event name NumbersDocs_EgovCode_Submit and differ only by the
     * status param, error or success.
     */
    override fun onDigitalDocumentVerificationFailed() {
        analyticsManager.sendEvent(
            event = "NumbersDocs_EgovCode_Submit",
            params = mapOf(STATUS to ERROR)
        )
    }

    override fun onDigitalDocumentVerificationSucceed() {
        analyticsManager.sendEvent(
            event = "NumbersDocs_EgovCode_Submit",
            params = mapOf(STATUS to SUCCESS)
        )
    }

    /**
     * The chosen payment type goes under payment_type, the same key the checkout event fills when
     * it has one.
     */
    override fun onPaymentSelectClicked(paymentType: String) {
        analyticsManager.sendEvent(
            "NumbersSelectPayment_OK_Click",
            params = mapOf(PAYMENT_TYPE to paymentType)
        )
    }

    /**
     * activation_type is the same key onCreateOrderButtonClicked fills from its activationType
     * argument.
     */
    override fun onNumberActivationTypeClicked(type: String) {
        analyticsManager.sendEvent(
            "NumbersCheckout_ActivationType_Click",
            params = mapOf(ACTIVATION_TYPE to type)
        )
    }

    /**
     * Maps the contract flag to the Tariff_type value: true gives contract, false gives
     * non-contract; the tariff selection and checkout events both use it.
     */
    private fun getTariffType(isContract: Boolean): String {
        return if (isContract) {
            "contract"
        } else {
            "non-contract"
        }
    }

    /**
     * The retry and change-payment clicks on order details send bare literal event names.
     */
    override fun onOrderDetailsRetryButtonClicked() {
        analyticsManager.sendEvent(
            "BecomeSubscriberOrderDetails_Retry_Click"
        )
    }

    override fun onOrderDetailsChangePaymentButtonClicked() {
        analyticsManager.sendEvent(
            "BecomeSubscriberOrderDetails_ChangeType_Click"
        )
    }
}

/**
 * Top-level private constants are visible only in this file, so MnpMainAnalytics can declare its
 * own with the same names.
 */
private const val SIM_TYPE = "sim_type"

private const val VALUE = "value"

private const val MSISDN = "msisdn"

private const val MOBILE_NUMBERS_MAIN_PAGE_BEGIN_CLICK = "BecomeSubscriber_ChooseNumber_Click"

private const val MOBILE_NUMBER_SALE_FILTERS_CLICK = "NumbersCatalog_Filters_Click"

private const val MOBILE_NUMBER_SALE_SEARCH_QUERY_ENTERED = "NumbersCatalog_SearchQuery_Enter"

private const val MOBILE_NUMBER_SALE_PHONE_NUMBER_SELECTED = "NumbersCatalog_Number_Select"

private const val MOBILE_NUMBER_SALE_CONTACT_PHONE_NUMBER_ENTERED = "NumbersCheckout_ContactNumber_Enter"

private const val MOBILE_NUMBER_SALE_SELECT_SIM_OK_CLICK = "NumbersSelectSIM_OK_Click"

private const val MOBILE_NUMBER_SALE_SELECT_TARIFF_OK_CLICK = "NumbersSelectTarif_OK_Click"

private const val MOBILE_NUMBER_SALE_SELECT_DELIVERY_OK_CLICK = "NumbersSelectDelivery_OK_Click"

private const val MOBILE_NUMBER_CHECKOUT_NEXT_CLICK = "NumbersCheckout_Next_Click"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW = "NumbersVerifySuccess_Screen_View"

private const val MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW = "NumbersVerifyError_Screen_View"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_OK_CLICK = "NumbersVerifySuccess_OK_Click"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_PAY_CLICK = "NumbersVerifySuccess_Pay_Click"

private const val MOBILE_NUMBER_SALE_STATUS_CLICK = "BecomeSubscriber_OrderDetails_Click"

private const val MOBILE_NUMBER_SALE_ORDER_DETAILS_ACTIVATE_ESIM_CLICK = "NumbersOrderDetails_ActivateEsim_Click"

/**
 * Holds the key for the category price; number prices use VALUE instead.
 */
private const val TEXT_VALUE = "text_value"

private const val SEARCH_QUERY = "search_query"

private const val TARIFF = "tarif"

private const val ACTIVATION_TYPE = "activation_type"

private const val DELIVERY = "shipping_tier"

/**
 * Key for the contract or non-contract string from getTariffType.
 */
private const val TARIFF_TYPE = "Tariff_type"

/**
 * Only the two digital document verification events use status, with ERROR or SUCCESS as its
 * value.
 */
private const val STATUS = "status"

private const val PAYMENT_TYPE = "payment_type"

private const val ERROR = "error"

private const val SUCCESS = "success"
