/*
 * Immutable value holder for a promotion that nests the other model types; only id and imageList
 * are non-null, and every other property may be absent.
 */
package kz.talrevia.promotion.impl.domain.model

data class Stock (
    val id: String,
    val image: String?,
    val title: String?,
    val buttonAccept: StocksButtonAccept?,
    val period: String?,
    val categoryCode: String?,
    val status: StocksStatus?,
    val buttonDetail: StocksButtonAccept?,
    val details: StocksDetail?,
    val actions: List<StocksActionItem>?,
    val url: String?,
    val imageList: List<StocksResolutedImage>,
    val subtitle: String?
)
