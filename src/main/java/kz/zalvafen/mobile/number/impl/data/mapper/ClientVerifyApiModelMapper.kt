/*
 * Converts a possibly null client-verification response into a domain ClientVerify, turning each
 * missing text or list into an empty one. Justification options go through the private helper, and
 * only the first button, or null when there is none, goes to the injected button mapper.
 */
package kz.zalvafen.mobile.number.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mobile.number.impl.data.model.ClientVerifyApiModel
import kz.zalvafen.mobile.number.impl.data.model.JustificationApiModel
import kz.zalvafen.mobile.number.impl.domain.model.ClientVerify
import kz.zalvafen.mobile.number.impl.domain.model.Justification

private const val REQUIRE_JUSTIFICATION = "requireJustification"

class ClientVerifyApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
): Mapper<ClientVerifyApiModel?, ClientVerify>() {

    override fun map(from: ClientVerifyApiModel?): ClientVerify {
        // The justification flag is true only when the message text equals REQUIRE_JUSTIFICATION
        // exactly; a null response gives an empty message and false.
        return ClientVerify(
            message = from?.message.orEmpty(),
            isJustificationRequired = from?.message == REQUIRE_JUSTIFICATION,
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            justifications = from?.justifications?.map(::mapJustificationOption).orEmpty(),
            button = buttonApiModelMapper.map(from?.buttons?.firstOrNull())
        )
    }

    private fun mapJustificationOption(
        justificationOption: JustificationApiModel?
    ) =
        Justification(
            code = justificationOption?.code.orEmpty(),
            name = justificationOption?.name.orEmpty()
        )
}
