/*
 * Reports each step of the number-porting flow to AnalyticsManager and keeps no state of its own.
 * Each method sends one fixed event name, plus the arguments it receives under fixed keys. The
 * first four steps, from main page through preconditions, send either no parameters or only the
 * city. From number entry onward, each event carries the phone number under msisdn, so all later
 * steps of a port can be grouped by the same number. Sim type and tariff are added only on the
 * events where the caller supplies them.
 */
package kz.zalvafen.eshop.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

class MnpAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onMainPageOpened() { // открытие главной страницы
        // Only the event name is passed, with no parameter map, as with the begin and
        // preconditions clicks below.
        analyticsManager.sendEvent(MNP_MAIN_CLICK, )
    }

    fun onCitySelected(cityName: String) { // выбор города
        // Sent under the lowercase city key from this file's private CITY, not the capitalized key
        // the e-shop events use.
        analyticsManager.sendEvent(MNP_CITY_OK_PICKER, mapOf(CITY to cityName))
    }

    fun onMainPageBeginButtonClicked() { // нажатие кнопки начать оформление
        analyticsManager.sendEvent(MNP_BEGIN_CLICK)
    }

    fun onPreconditionsReadButtonClicked() { // ознакомился с предварительными условиями
        analyticsManager.sendEvent(MNP_PRECONDITIONS_OK_CLICK)
    }

    fun onPortingPhoneNumberEntered(phoneNumber: String) { // ввёл номер телефона и начал перенос
        analyticsManager.sendEvent(MNP_ENTER_NUMBER_CLICK, mapOf(MSISDN to phoneNumber))
    }

    fun onBeginPaymentButtonClicked(phoneNumber: String) { // нажал на начать оплату
        analyticsManager.sendEvent(MNP_CHECKOUT_BEGIN_PAYMENT_CLICK, mapOf(MSISDN to phoneNumber))
    }

    /**
     * The sim type string is forwarded exactly as given. It is not checked against any fixed set
     * of types.
     */
    fun onSimTypeSelected(simType: String, phoneNumber: String) { // выбор типа sim карты
        analyticsManager.sendEvent(MNP_SELECT_SIM_OK_CLICK, mapOf(
            MSISDN_SIM_TYPE to simType,
            MSISDN to phoneNumber
        ))
    }

    /**
     * The tariff is reported under the key tarif, spelled as in MSISDN_TARIFF.
     */
    fun onTariffSelected(tariff: String, phoneNumber: String) { // выбор тарифа
        analyticsManager.sendEvent(MNP_SELECT_TARIFF_OK_CLICK, mapOf(
            MSISDN_TARIFF to tariff,
            MSISDN to phoneNumber
        ))
    }

    fun onDeliveryTypSelected(phoneNumber: String) { // выбрал доставку и заполнил адрес
        analyticsManager.sendEvent(MNP_SELECT_DELIVERY_OK_CLICK, mapOf(MSISDN to phoneNumber))
    }

    fun onBeginVerificationButtonClicked(phoneNumber: String) { // нажал на начать верификацию
        analyticsManager.sendEvent(MNP_SELECT_DOCUMENT_BEGIN_CLICK, mapOf(MSISDN to phoneNumber))
    }

    fun onDocumentValidatedButtonClicked(phoneNumber: String) { // загрузил документы
        analyticsManager.sendEvent(MNP_CHECK_DOCUMENT_OK_CLICK, mapOf(MSISDN to phoneNumber))
    }

    /**
     * The success page reports the sim type alongside the number, but the failure page below sends
     * only the number.
     */
    fun onVerificationSucceedPageOpened(simType: String, phoneNumber: String) { // открытие страницы успешной верификации
        analyticsManager.sendEvent(MNP_SUCCESS_SCREEN_VIEW, mapOf(
            MSISDN_SIM_TYPE to simType,
            MSISDN to phoneNumber
        ))
    }

    fun onVerificationFailedPageOpened(phoneNumber: String) { // открытие страницы с не успешной верификацией
        analyticsManager.sendEvent(MNP_ERROR_SCREEN_VIEW, mapOf(MSISDN to phoneNumber))
    }

    /**
     * These eSIM actions each send only the number, under their own event names.
     */
    fun onActivateEsimButtonClicked(phoneNumber: String) { // нажал на активировать esim
        analyticsManager.sendEvent(MNP_ACTIVATE_ESIM_CLICK, mapOf(MSISDN to phoneNumber))
    }

    fun onShareQrButtonClicked(phoneNumber: String) { // нажал на поделиться qr кодом
        analyticsManager.sendEvent(MNP_SHARE_ESIM_QR_CLICK, mapOf(MSISDN to phoneNumber))
    }

    fun onOpenCameraButtonClicked(phoneNumber: String) { // нажал открыть камеру
        analyticsManager.sendEvent(MNP_OPEN_CAMERA_CLICK, mapOf(MSISDN to phoneNumber))
    }
}


/**
 * Private to this file, so names such as CITY can repeat in other files with different text
 * without conflict.
 */
private const val MNP_MAIN_CLICK = "Main_MNP_Click"
private const val MNP_CITY_OK_PICKER = "MNPCityPicker_OK_Click"
private const val CITY = "city"
private const val MNP_BEGIN_CLICK = "MNPMain_Begin_Click"
private const val MNP_PRECONDITIONS_OK_CLICK = "MNPPreconditions_OK_Click"
private const val MNP_ENTER_NUMBER_CLICK = "MNPEnterNumber_BeginPortation_Click"
/**
 * The one key that every event from number entry onward uses for the phone number.
 */
private const val MSISDN = "msisdn"
private const val MNP_CHECKOUT_BEGIN_PAYMENT_CLICK = "MNPCheckout_BeginPayment_Click"
private const val MNP_SELECT_SIM_OK_CLICK = "MNPSelectSim_OK_Click"
private const val MSISDN_SIM_TYPE = "sim_type"

private const val MNP_SELECT_TARIFF_OK_CLICK = "MNPSelectTarif_OK_Click"
private const val MSISDN_TARIFF = "tarif"

private const val MNP_SELECT_DELIVERY_OK_CLICK = "MNPSelectDelivery_OK_Click"

private const val MNP_SELECT_DOCUMENT_BEGIN_CLICK = "MNPSelectDocument_Begin_Click"
private const val MNP_CHECK_DOCUMENT_OK_CLICK = "MNPCheckDocument_OK_Click"
private const val MNP_SUCCESS_SCREEN_VIEW = "MNPSuccess_Screen_View"
private const val MNP_ERROR_SCREEN_VIEW = "MNPError_Screen_View"
private const val MNP_ACTIVATE_ESIM_CLICK = "MNPOrderDetails_ActivateEsim_Click"
private const val MNP_SHARE_ESIM_QR_CLICK = "MNPEsimQR_ShareQR_Click"
private const val MNP_OPEN_CAMERA_CLICK =  "MNPEsimQR_OpenCamera_Click"
