/*
 * Sends the porting flow's user actions to the analytics manager as named events. Most events
 * carry the phone number under the shared "msisdn" key. Each method maps one screen action to one
 * event name and a small parameter map. Only the preconditions, enter-number and begin-payment
 * events pass AttributionAnalyticsScope. The other events leave the scope argument out.
 */
package kz.zalvafen.mnp.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.delivery.api.presentation.model.DeliveryType

class MnpAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * The parameter map always has exactly one entry. For example, a failed code entry sends
     * {"responseCode": "error"}.
     */
    fun onMnpOtpCodeInput(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            "MNPOTP_Code_InputOTP",
            mapOf("responseCode" to if (isSuccess) "success" else "error")
        )
    }

    /**
     * Sends no parameters, only the event name and the attribution scope.
     */
    fun onPreconditionsReadButtonClicked() {
        analyticsManager.sendEvent(
            event = MNP_PRECONDITIONS_OK_CLICK,
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * The third argument is positional after named ones, so it must stay in the analytics scope's
     * parameter slot. The phone number is sent as given, with no formatting.
     */
    fun onPortingPhoneNumberEntered(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_ENTER_NUMBER_BEGIN_PORTATION_CLICK,
            params = mapOf(
                PHONE_NUMBER to phoneNumber
            ),
            AttributionAnalyticsScope
        )
    }

    fun onBeginPaymentButtonClicked(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_CHECKOUT_BEGIN_PAYMENT_CLICK,
            params = mapOf(
                PHONE_NUMBER to phoneNumber
            ),
            AttributionAnalyticsScope
        )
    }

    /**
     * No scope argument is passed here, so this event does not go through the attribution scope
     * that the preconditions and porting events use.
     */
    fun onSimTypeSelected(
        simType: String,
        phoneNumber: String
    ) {
        analyticsManager.sendEvent(
            event = MNP_MNP_SELECT_SIM_OK_CLICK,
            params = mapOf(
                SIM_TYPE to simType,
                PHONE_NUMBER to phoneNumber
            )
        )
    }

    fun onTariffSelected(
        tariff: String,
        phoneNumber: String
    ) {
        analyticsManager.sendEvent(
            event = MNP_SELECT_TARIFF_OK_CLICK,
            params = mapOf(
                TARIFF to tariff,
                PHONE_NUMBER to phoneNumber
            )
        )
    }

    fun onContactPhoneFilled(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = "MNPCheckout_ContactNumber_Enter",
            params = mapOf(
                PHONE_NUMBER to phoneNumber
            )
        )
    }

    /**
     * The delivery type is reported by its name property under "shipping_tier". Renaming a
     * DeliveryType member changes the value analytics receives.
     */
    fun onDeliveryTypSelected(
        phoneNumber: String,
        deliveryType: DeliveryType
    ) {
        analyticsManager.sendEvent(
            event = MNP_SELECT_DELIVERY_OK_CLICK,
            params = mapOf(
                PHONE_NUMBER to phoneNumber,
                DELIVERY to deliveryType.name
            )
        )
    }

    fun onBeginVerificationButtonClicked(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_SELECT_DOCUMENT_BEGIN_CLICK,
            params = mapOf(
                PHONE_NUMBER to phoneNumber
            )
        )
    }

    fun onDocumentValidatedButtonClicked(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_CHECKOUT_DOCUMENT_OK_CLICK,
            params = mapOf(
                PHONE_NUMBER to phoneNumber
            )
        )
    }
}

private const val MNP_MNP_SELECT_SIM_OK_CLICK = "MNPSelectSim_OK_Click"

private const val MNP_SELECT_TARIFF_OK_CLICK = "MNPSelectTarif_OK_Click"

private const val MNP_SELECT_DOCUMENT_BEGIN_CLICK = "MNPSelectDocument_Begin_Click"

private const val MNP_CHECKOUT_DOCUMENT_OK_CLICK = "MNPCheckDocument_OK_Click"

private const val MNP_CHECKOUT_BEGIN_PAYMENT_CLICK = "MNPCheckout_BeginPayment_Click"

private const val MNP_PRECONDITIONS_OK_CLICK = "MNPPreconditions_OK_Click"

private const val MNP_ENTER_NUMBER_BEGIN_PORTATION_CLICK = "MNPEnterNumber_BeginPortation_Click"

private const val MNP_SELECT_DELIVERY_OK_CLICK = "MNPSelectDelivery_OK_Click"

/**
 * The parameter keys below are the exact strings analytics receives. Changing one splits the
 * reported data from earlier events.
 */
private const val TARIFF = "tarif"

private const val DELIVERY = "shipping_tier"

private const val SIM_TYPE = "sim_type"

/**
 * This key is shared by every event that takes a phone number.
 */
private const val PHONE_NUMBER = "msisdn"
