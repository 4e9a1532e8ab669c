/*
 * Two ways the refill chooser can be launched: insufficient balance or regular.
 */
package kz.zalvafen.chooserefill.api.domain.model

enum class ChooseRefillType {
    NOT_ENOUGH_BALANCE,
    REGULAR
}
