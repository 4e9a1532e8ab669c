/*
 * Builds the add-participant screen model from its API form. It parses the status code into an
 * enum and hands tips, buttons and name inputs to their injected mappers. A null input still
 * produces a complete model with the UNKNOWN code, empty strings and empty lists.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import java.util.Locale

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.recipient.edit.RecipientEditNameInputApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.AddingParticipantApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.AddingParticipant

class AddingParticipantApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val recipientEditNameInputApiModelMapper: RecipientEditNameInputApiModelMapper,
    private val tipsApiModelMapper: TipsApiModelMapper
) : Mapper<AddingParticipantApiModel, AddingParticipant>() {

    override fun map(from: AddingParticipantApiModel?): AddingParticipant {
        // Unknown or missing codes fall back to UNKNOWN
        val code = from?.code?.uppercase(Locale.ROOT)?.let { name ->
            try {
                // The name was upper-cased with Locale.ROOT, so matching does not depend on device
                // locale. An unrecognised value such as "foo" becomes "FOO", and valueOf throws.
                // The catch then yields null, so the elvis picks UNKNOWN.
                AddingParticipant.Code.valueOf(name)
            } catch (e: Throwable) {
                null
            }
        } ?: AddingParticipant.Code.UNKNOWN

        // Null entries inside each list are skipped before mapping, and a missing list becomes
        // empty. The result never holds null list items.
        return AddingParticipant(
            code = code,
            title = from?.title ?: "",
            subtitle = from?.subtitle ?: "",
            icon = from?.icon ?: "",
            url = from?.url ?: "",
            tips = from?.tips?.mapNotNull { it?.let { tip -> tipsApiModelMapper.map(tip) } } ?: emptyList(),
            buttons = from?.buttons?.mapNotNull { it?.let { button -> buttonApiModelMapper.map(button) } } ?: emptyList(),
            inputs = from?.inputs?.mapNotNull { it?.let { input -> recipientEditNameInputApiModelMapper.map(input) } } ?: emptyList()
        )
    }
}
