package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.delegate.DefaultAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.QrType

class QrPayAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * Клик на QR на главной странице
     */
    fun onQrMainPageClick() {
        analyticsManager.sendEvent(
            event = ON_QR_CLICK,
            params = mapOf()
        )
    }

    /**
     * Событие о том, что QR был отсканирован
     *
     * [isOk] - флаг того, что QR был отсканирован
     * [serviceCode] - код услуги, по которой был считан QR
     */
    fun onQrScanned(isOk: Boolean, serviceCode: String) {
        // Failed scans are reported too, as "Reject" with the given service code.
        val resultName = when (isOk) {
            true -> OK
            else -> REJECT
        }
        analyticsManager.sendEvent(
            event = SCAN_QR,
            params = mapOf(
                RESULT to resultName,
                SERVICE_CODE to serviceCode
            )
        )
    }

    /**
     * Нажатие на кнопку "Оплатить"
     *
     * [isOk] - флаг того, что оплата прошла успешно на уровне UI
     * [type] - тип QR, по нему выбирается событие; для PARKING и MULTISTEP событие не отправляется
     * [serviceCode] - код услуги. См. описание в [onQrScanned]
     */
    fun onQrPayBtnClick(isOk: Boolean, type: QrType, serviceCode: String) {
        val resultName = when (isOk) {
            true -> OK
            else -> REJECT
        }
        // PARKING and MULTISTEP have no event, so for them the method returns before sending
        // anything.
        val eventName = getQrEventByType(type = type) ?: return
        analyticsManager.sendEvent(
            event = eventName,
            params = mapOf(
                RESULT to resultName,
                SERVICE_CODE to serviceCode
            ),
            analyticsScope = when (type) {
                // Only URBAN payments go to the attribution scope. SUBURBAN is sent with
                // DefaultAnalyticsScope.
                QrType.URBAN -> AttributionAnalyticsScope
                else -> DefaultAnalyticsScope
            }
        )
    }

    /**
     * Клик на кнопку продолжить после выбора зон
     */
    fun onChooseZonesContinueBtnClick() {
        analyticsManager.sendEvent(
            event = CHOOSE_ZONE_CONTINUE_BTN_CLICK,
            params = mapOf()
        )
    }

    /**
     * Событие о том, что была получена ссылка Onay QR
     */
    fun onOnayQrLinkReceived() {
        // The prefix argument is fixed, so this event always carries "onay".
        analyticsManager.sendEvent(
            event = ON_ONAY_QR_LINK_RECEIVED,
            params = mapOf(
                "qr_prefix" to "onay"
            )
        )
    }

    /**
     * The when is exhaustive. A new QrType must be given an event name, or null to skip reporting,
     * before this compiles.
     */
    private fun getQrEventByType(type: QrType): String? {
        return when (type) {
            QrType.URBAN -> URBAN_PAY_BTN_CLICK
            QrType.SUBURBAN -> SUBURBAN_PAY_BTN_CLICK
            QrType.PARKING, QrType.MULTISTEP -> {
                null
            }
        }
    }
}

private const val ON_QR_CLICK = "MFSMain_QR_Click"

private const val SCAN_QR = "MFSQR_QRScan_Scan"

/**
 * These duplicate the constants in PhoneTransferAnalytics. Both are file-private, so the names
 * don't clash.
 */
private const val OK = "Ok"

private const val REJECT = "Reject"

private const val RESULT = "result"

private const val SERVICE_CODE = "serviceCode"

private const val URBAN_PAY_BTN_CLICK = "MFSQR_PayService_Click"

private const val SUBURBAN_PAY_BTN_CLICK = "MFSQRSuburban_PayService_Click"

private const val CHOOSE_ZONE_CONTINUE_BTN_CLICK = "MFSQRZone_Continue_Click"

/**
 * This uses different casing from the other event names, but it is still sent exactly as written.
 */
private const val ON_ONAY_QR_LINK_RECEIVED = "qr_onay_redirect_to_sms"
