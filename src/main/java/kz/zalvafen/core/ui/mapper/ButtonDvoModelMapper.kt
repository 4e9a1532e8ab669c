package kz.zalvafen.core.ui.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.model.button.ButtonDvo

/**
 * Maps a button by its type: the SMALL types become small buttons, every other type a main
 * button.
 */
class ButtonDvoModelMapper(
    private val smallButtonDvoModelMapper: SmallButtonDvoModelMapper,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<Button, ButtonDvo>() {

    override fun map(from: Button): ButtonDvo =
        when (from.type) {
            Button.Type.SMALLPRIMARY,
            Button.Type.SMALLSECONDARY,
            Button.Type.SMALLTEXT -> smallButtonDvoModelMapper.map(from)

            else -> mainButtonDvoModelMapper.map(from)
        }
}
