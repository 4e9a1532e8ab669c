/*
 * An enum with exactly two constants naming epay payment flows.
 */
package kz.zalvafen.mfs.common.domain.model.card

enum class EpayPaymentType {
    CARD_SAVE,
    REPLENISHMENT_BY_CARD_SAVE,
}
