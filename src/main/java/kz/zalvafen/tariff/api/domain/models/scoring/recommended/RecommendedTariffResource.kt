/*
 * Holds one tariff resource whose display text joins amount and ext.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.recommended

data class RecommendedTariffResource(
    val code: String,
    val amount: Int,
    val ext: String,
    val isUnlim: Boolean
) {
    /**
     * For amount 10 and ext "GB" this gives "10 GB"; isUnlim is not consulted.
     */
    val resource: String
        get() = "$amount $ext"
}
