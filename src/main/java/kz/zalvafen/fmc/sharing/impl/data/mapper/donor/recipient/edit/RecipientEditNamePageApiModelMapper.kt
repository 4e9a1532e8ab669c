/*
 * Builds the page for editing a recipient's name from its API model.
 * RecipientEditNameInputApiModelMapper converts each input and ButtonApiModelMapper each button.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor.recipient.edit

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientEditNamePageApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNamePage

internal class RecipientEditNamePageApiModelMapper(
    private val recipientEditNameInputApiModelMapper: RecipientEditNameInputApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
): Mapper<RecipientEditNamePageApiModel, RecipientEditNamePage>() {
    
    override fun map(from: RecipientEditNamePageApiModel?): RecipientEditNamePage {
        // A null page gives an empty caption, an empty recipientId and empty lists. Null list
        // elements are skipped before mapping, which the input mapper needs because its map takes
        // a non-null argument. The remaining elements keep their order.
        return RecipientEditNamePage(
            caption = from?.caption.orEmpty(),
            recipientId = from?.recipientId.orEmpty(),
            inputs = from?.inputs?.mapNotNull { it?.let { input -> recipientEditNameInputApiModelMapper.map(from = input) } }.orEmpty(),
            buttons = from?.buttons?.mapNotNull { it?.let { button -> buttonApiModelMapper.map(from = button) } }.orEmpty(),
        )
    }
}
