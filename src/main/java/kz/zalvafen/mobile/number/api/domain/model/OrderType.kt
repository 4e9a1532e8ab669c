/*
 * Two order kinds; DocumentVerificationLauncher carries one as its only field.
 */
package kz.zalvafen.mobile.number.api.domain.model

enum class OrderType {
    MNP,
    SALE,
}
