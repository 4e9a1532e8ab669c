/*
 * Distinguishes the two ways a payment can be shown: number or shop.
 */
package kz.zalvafen.payment.api.domain.models

enum class PaymentShownType {
    NUMBER,
    SHOP
}
