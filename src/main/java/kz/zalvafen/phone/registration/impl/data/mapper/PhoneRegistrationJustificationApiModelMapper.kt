/*
 * Converts the server justification response into the domain model, deciding from the status
 * string whether a justification must be supplied and picking a single button.
 */
package kz.zalvafen.phone.registration.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.phone.registration.impl.data.model.JustificationOptionApiModel
import kz.zalvafen.phone.registration.impl.data.model.PhoneRegistrationJustificationApiModel
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption
import kz.zalvafen.phone.registration.impl.domain.model.PhoneRegistrationJustification

/**
 * Compared for exact, case-sensitive equality with the response status.
 */
private const val REQUIRE_JUSTIFICATION = "requireJustification"

class PhoneRegistrationJustificationApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<PhoneRegistrationJustificationApiModel, PhoneRegistrationJustification>() {

    /**
     * Status "requireJustification" gives true; null, any other text or a null response gives
     * false. The button is the first non-null entry, and null is passed to the button mapper when
     * there is none.
     */
    override fun map(from: PhoneRegistrationJustificationApiModel?): PhoneRegistrationJustification {
        return PhoneRegistrationJustification(
            isJustificationRequired = from?.status == REQUIRE_JUSTIFICATION,
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            justifications = from?.justifications?.map { mapJustification(it) }.orEmpty(),
            button = buttonApiModelMapper.map(from?.buttons?.filterNotNull()?.firstOrNull())
        )
    }

    /**
     * A null option becomes one with empty code and title, keeping its position in the list.
     */
    private fun mapJustification(justification: JustificationOptionApiModel?): JustificationOption = JustificationOption(
        code = justification?.code.orEmpty(),
        title = justification?.name.orEmpty()
    )

}
