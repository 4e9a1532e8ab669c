/*
 * Refill confirmation kinds; DELETE_REFILL is the only constant.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.confirm

enum class RefillConfirmationType {
    DELETE_REFILL,
}
