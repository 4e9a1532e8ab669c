package kz.talrevia.promotion.impl.domain.model

/**
 * The resolution of a stock image: key names the kind, value the size (e.g. "480px").
 */
data class StocksResolutionType(
    val key: String?,
    val value: String?
)
