/*
 * Declares the callbacks that number sale screens call as the user moves through catalog,
 * checkout, document verification and order details; DefaultMobileNumberSaleAnalytics implements
 * each one as a single analytics event.
 */
package kz.zalvafen.eshop.presentation.analytics

import kz.zalvafen.delivery.api.presentation.model.DeliveryType

interface MobileNumberSaleAnalytics {

    fun onMainPageBeginButtonClicked()

    /**
     * Prices are plain Int values, and the implementation formats them before sending.
     */
    fun onCategoryClicked(
        selectedCategoryPrice: Int,
    )

    fun onSearchQueryEntered(
        searchQuery: String,
    )

    fun onPhoneNumberSelected(
        phoneNumberPrice: Int,
    )

    fun onContactPhoneNumberEntered(
        phoneNumber: String,
    )

    fun onSimTypeSelected(
        simType: String,
        phoneNumber: String,
    )

    fun onDeliveryTypSelected(
        deliveryType: DeliveryType,
    )

    fun onTariffSelected(
        tariff: String,
        phoneNumber: String,
        isContract: Boolean
    )

    /**
     * simType and paymentType are nullable: in DefaultMobileNumberSaleAnalytics a null simType is
     * sent empty and a null paymentType drops its key.
     */
    fun onCreateOrderButtonClicked(
        simType: String?,
        phoneNumberPrice: Int,
        phoneNumber: String,
        paymentType: String?,
        tariff: String,
        activationType: String,
        isContract: Boolean
    )

    fun onVerificationSucceedPageOpened(
        simType: String,
        phoneNumberPrice: Int,
        phoneNumber: String,
    )

    fun onVerificationFailedPageOpened(
        simType: String,
        phoneNumberPrice: Int,
    )

    fun onVerificationSucceedPageOkButtonClicked(
        simType: String,
    )

    fun onVerificationSucceedPagePayButtonClicked()

    fun onMainPageOrderStatusButtonClicked()

    fun onActivateEsimButtonClicked(
        phoneNumberPrice: Int,
    )

    fun onEnterCodeButtonClicked()

    fun onScanDocumentsButtonClicked()

    /**
     * Success and failure of document verification report the same event name, told apart by a
     * status param.
     */
    fun onDigitalDocumentVerificationSucceed()

    fun onDigitalDocumentVerificationFailed()

    fun onPaymentSelectClicked(
        paymentType: String
    )

    fun onNumberActivationTypeClicked(
        type: String
    )

    /**
     * Order detail actions that carry no data.
     */
    fun onOrderDetailsRetryButtonClicked()
    fun onOrderDetailsChangePaymentButtonClicked()
}
