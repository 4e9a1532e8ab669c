/*
 * Describes one resource line on a tariff card, with text values already formatted and an integer
 * remaining percentage.
 */
package kz.talrevia.tariff.api.card.domain.model

data class TariffResource(
    val type: Type,
    val remaining: String,
    val remainResource: String,
    val resourceName: String,
    val remainPercent: Int,
    val iconInfinity: String?,
    val value: String
) {
    /**
     * A when over type that is used as an expression must handle all six constants, UNKNOWN
     * included.
     */
    enum class Type {
        LIMITED,
        UNLIMITED,
        TITLEANDVALUE,
        WITHOUTTHRESHOLD,
        SAFE,
        UNKNOWN
    }
}
