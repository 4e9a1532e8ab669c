/*
 * Converts a nullable AddNumberConfirmation domain model into the AddNumberConfirmationDvo the
 * screen shows, passing each button through the injected MainButtonDvoModelMapper.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.AddNumberConfirmation
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.model.AddNumberConfirmationDvo

class AddNumberConfirmationDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<AddNumberConfirmation, AddNumberConfirmationDvo>() {

    /**
     * A null source or any null field gives an empty string or empty list instead of failing, so a
     * full object is always built.
     */
    override fun map(from: AddNumberConfirmation?) = AddNumberConfirmationDvo(
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        buttons = from?.buttons?.map(mainButtonDvoModelMapper::map).orEmpty(),
        tips = from?.tips.orEmpty(),
    )
}
