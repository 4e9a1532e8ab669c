/*
 * Immutable data class bundling four strings, including a with/without pair.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class TariffPrepaymentTemplate(
    val with: String,
    val without: String,
    val placeholder: String,
    val prepaymentTitle: String,
)
