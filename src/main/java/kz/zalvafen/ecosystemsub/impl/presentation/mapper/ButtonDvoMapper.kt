/*
 * Turns a list of domain buttons into display buttons, one for one and in the same order, copying
 * type, title, action and action type unchanged; several other mappers here reuse it for their
 * button lists.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.Button
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

internal class ButtonDvoMapper : Mapper<ImmutableList<Button>, ImmutableList<ButtonDvo>>() {

    override fun map(from: ImmutableList<Button>): ImmutableList<ButtonDvo> {
        // The map call gives a plain list, so it passes through immutableListOf to match the
        // declared return type.
        return immutableListOf(
            from.map { button ->
                ButtonDvo(
                    type = button.type,
                    title = button.title,
                    action = button.action,
                    actionType = button.actionType
                )
            }
        )
    }
}
