/*
 * Maps an identity API response to the Identity domain model, filling absent fields with false for
 * identified, empty strings for texts and 0 for limit.
 */
package kz.zalvafen.identification.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.identification.api.domain.model.Identity
import kz.zalvafen.identification.impl.data.model.IdentityApiResponse

class IdentityApiResponseMapper : Mapper<IdentityApiResponse, Identity>() {

    /**
     * A null response yields identified = false and limit 0 rather than an error.
     */
    override fun map(from: IdentityApiResponse?): Identity =
        Identity(
            identified = from?.identified ?: false,
            url = from?.url ?: "",
            title = from?.title ?: "",
            subtitle = from?.subtitle ?: "",
            limit = from?.limit ?: 0,
        )
}
