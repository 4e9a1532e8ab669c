/*
 * Pairs each detailing category with the lowercase string held in value.
 */
package kz.zalvafen.detailing.impl.domain.model

enum class DetailingCategoryType(val value: String) {
    CALL("calls"),
    INTERNET("internet"),
    SMS("sms"),
    BALANCE("balance")
}
