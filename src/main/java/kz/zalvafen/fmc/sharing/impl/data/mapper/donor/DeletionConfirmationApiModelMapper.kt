/*
 * Builds the delete-participant confirmation from a non-null API model. Missing text becomes
 * empty. Tips and buttons pass through their injected mappers, with null results dropped and a
 * missing list becoming empty, so the screen always gets non-null lists.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.DeletionConfirmationApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.DeletionConfirmation

class DeletionConfirmationApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val tipApiModelMapper: TipsApiModelMapper
) : Mapper<DeletionConfirmationApiModel, DeletionConfirmation>() {

    override fun map(from: DeletionConfirmationApiModel): DeletionConfirmation =
        DeletionConfirmation(
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
            icon = from.icon ?: "",
            tips = from.tips?.mapNotNull { tipApiModelMapper.map(it) } ?: emptyList(),
            buttons = from.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList()
        )
}
