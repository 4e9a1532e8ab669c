/*
 * Lists resource kinds with the type strings that represent them.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.recommended

enum class RecommendedTariffResourceType(val type: String) {
    INTERNET("internet"),
    MINUTES("calls"),
    SMS("sms")
}
