/*
 * Lists three kinds of operation: payment, SIM-to-card transfer and balance refill.
 */
package kz.zalvafen.mfs.finance.impl.domain.model

enum class MfsOperationType {
    PAYMENT,
    SIM_TO_CARD_TRANSFER,
    REFILL_BALANCE
}
