/*
 * Kinds of refill; only BY_THRESHOLD and BY_FEE serve as form defaults.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

enum class RefillType {

    BY_THRESHOLD,
    BY_FEE,
    BY_PERIOD,
    UNKNOWN
}
