/*
 * Maps an error wrapper API model to a domain Wrapper, turning a null model or any null field into
 * an empty string.
 */
package kz.zalvafen.core.api.mapper.error

import kz.zalvafen.core.api.model.error.WrapperApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.error.Wrapper

internal class WrapperApiModelMapper : Mapper<WrapperApiModel, Wrapper>() {
    override fun map(from: WrapperApiModel?): Wrapper =
        Wrapper(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            iconUrl = from?.iconUrl.orEmpty(),
            action = from?.action.orEmpty()
        )
}
