/*
 * Maps an input option API model to the domain InputOption.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.InputOptionApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.InputOption

internal class InputOptionApiModelMapper: Mapper<InputOptionApiModel, InputOption>() {
    
    override fun map(from: InputOptionApiModel?): InputOption {
        // Every field, description included, falls back to an empty string. A null model therefore
        // yields an InputOption whose four strings are all empty.
        return InputOption(
            code = from?.code.orEmpty(),
            title = from?.title.orEmpty(),
            description = from?.description.orEmpty(),
            icon = from?.icon.orEmpty(),
        )
    }
}
