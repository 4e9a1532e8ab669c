/*
 * Turns the nullable network model into a domain response whose fields are all non-null, filling
 * each missing string with an empty one.
 */
package kz.zalvafen.trustoptions.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.trustoptions.impl.data.model.TrustOptionsResponseApiModel
import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse

internal class TrustOptionsResponseApiModelMapper: Mapper<TrustOptionsResponseApiModel, TrustOptionsResponse>() {
    override fun map(from: TrustOptionsResponseApiModel?): TrustOptionsResponse {
        // A null input gives an empty title and an empty item list.
        return TrustOptionsResponse(
            title = from?.title ?: "",
            items = from?.items?.mapNotNull { item ->
                item?.let {
                    // Null items are dropped by mapNotNull, and each null field inside a kept item
                    // becomes an empty string. For example, [null, {code=null, title="A"}] becomes
                    // one item with code "", title "A" and subtitle "".
                    TrustOptionsResponse.TrustOptionItem(
                        code = it.code ?: "",
                        title = it.title ?: "",
                        subtitle = it.subtitle ?: ""
                    )
                }
            } ?: emptyList()
        )
    }
}
