/*
 * Lists the steps an order can move to next, and maps string codes onto them.
 */
package kz.zalvafen.payment.api.domain.models

enum class OrderNextProcess {
    VERIFY_CLIENT,
    SETUP_ESIM,
    PAY,
    EMPTY_PROCESS,
    ORDER_COMPLETED,
    ESIGNING,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, and any unlisted code yields UNKNOWN instead of
         * throwing. For example, "transfer_await" maps to SETUP_ESIM and "empty_process_success"
         * maps to ORDER_COMPLETED.
         */
        fun getOrderNextProcessByName(type: String): OrderNextProcess {
            return when (type) {
                "verify_client" -> VERIFY_CLIENT
                "transfer_await" -> SETUP_ESIM
                "payment_process" -> PAY
                "empty_process" -> EMPTY_PROCESS
                "empty_process_success" -> ORDER_COMPLETED
                "signing_process" -> ESIGNING
                else -> UNKNOWN
            }
        }
    }
}
