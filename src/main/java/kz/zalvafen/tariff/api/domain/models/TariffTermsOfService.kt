package kz.zalvafen.tariff.api.domain.models

/**
 * The terms of service of a tariff: a title and the text of the terms, both empty when missing.
 */
data class TariffTermsOfService(
    val title: String,
    val description: String,
)
