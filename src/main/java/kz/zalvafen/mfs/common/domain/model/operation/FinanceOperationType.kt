/*
 * Enumerates finance operation kinds and turns operation name strings into them, with UNKNOWN as
 * the fallback. Matching is exact and case-sensitive, so "Surveys" or "qr_pay" give UNKNOWN, and
 * every constant except UNKNOWN is reachable from at least one name.
 */
package kz.zalvafen.mfs.common.domain.model.operation

enum class FinanceOperationType {
    PAYMENT_CATEGORY,
    TRANSFER_CATEGORY,
    WEB_VIEW,
    SIM_TO_CARD,
    AUTO_PAY,
    QR_PAY,
    PAYMENT,
    TRANSFER,
    FAVORITES,
    REFILL_BALANCE,
    INSURANCE,
    CREDIT,
    BANNER,
    DEEPLINK,
    ALL_TRANSFERS,
    HISTORY,
    TRUST_PAYMENT,
    TRUST_GIGABYTES,
    TRUST_OPTIONS,
    PAYMENT_METHODS,
    PARKING,
    ALL_DETAILING,
    ALL_PAYMENTS,
    SURVEYS,
    CAR_LEAD,
    /**
     * UNKNOWN comes only from the else branch, since no listed name maps to it.
     */
    UNKNOWN;

    companion object {
        /**
         * Some names share a result: "transferSim2CardService" and "sim2card" give SIM_TO_CARD,
         * "webview" and "web-links" give WEB_VIEW, and "transferService" and "sim2sim" give
         * TRANSFER_CATEGORY.
         */
        fun getOperationTypeOrDefault(operationName: String) =
            when (operationName) {
                "surveys" -> SURVEYS
                "favorites" -> FAVORITES
                "transferSim2CardService" -> SIM_TO_CARD
                "banner" -> BANNER
                "credit" -> CREDIT
                "showTrustGigabytes" -> TRUST_GIGABYTES
                "qr-pay" -> QR_PAY
                "allDetailing" -> ALL_DETAILING
                "transferService" -> TRANSFER_CATEGORY
                "parking" -> PARKING
                "payment" -> PAYMENT
                "showTrustPayments" -> TRUST_PAYMENT
                "paymentCategory" -> PAYMENT_CATEGORY
                "autopay" -> AUTO_PAY
                "showAllPayments" -> ALL_PAYMENTS
                "paymentMethods" -> PAYMENT_METHODS
                "insurance" -> INSURANCE
                "sim2card" -> SIM_TO_CARD
                "carLead" -> CAR_LEAD
                "deeplink" -> DEEPLINK
                "history" -> HISTORY
                "webview" -> WEB_VIEW
                "showTrustPaymentOptions" -> TRUST_OPTIONS
                "transfer" -> TRANSFER
                "refillBalance" -> REFILL_BALANCE
                "web-links"-> WEB_VIEW
                "sim2sim"-> TRANSFER_CATEGORY
                "allTransfers"-> ALL_TRANSFERS
                else -> UNKNOWN
            }
    }
}
