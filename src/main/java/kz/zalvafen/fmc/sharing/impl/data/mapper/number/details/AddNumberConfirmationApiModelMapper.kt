/*
 * Maps the model of the screen that confirms adding a number into the domain form.
 * TipsApiModelMapper converts the tips and ButtonApiModelMapper the buttons.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.TipsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.AddNumberConfirmationApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.AddNumberConfirmation

internal class AddNumberConfirmationApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val tipApiModelMapper: TipsApiModelMapper,
) : Mapper<AddNumberConfirmationApiModel, AddNumberConfirmation>() {
    
    override fun map(from: AddNumberConfirmationApiModel?): AddNumberConfirmation {
        // A null model or missing lists give empty strings and empty lists. TipsApiModelMapper
        // returns a non-null Tip for every element it receives, turning a null into a Tip of empty
        // strings, so mapNotNull drops no tip.
        return AddNumberConfirmation(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            tips = from?.tips?.mapNotNull { tipApiModelMapper.map(from = it) }.orEmpty(),
            buttons = from?.buttons?.mapNotNull { buttonApiModelMapper.map(from = it) }.orEmpty(),
        )
    }
}
