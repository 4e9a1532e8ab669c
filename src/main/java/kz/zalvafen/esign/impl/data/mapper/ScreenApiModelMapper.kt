/*
 * Converts a nullable ScreenApiModel into a non-null Screen: a null model or missing title gives
 * an empty title, null button entries are dropped, and each remaining button goes through
 * mapButtonApiModel.
 */
package kz.zalvafen.esign.impl.data.mapper

import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.esign.impl.domain.model.Screen
import kz.zalvafen.result.api.data.model.ScreenApiModel

/**
 * @constructor Create Screen Api model mapper
 */
class ScreenApiModelMapper : Mapper<ScreenApiModel, Screen>() {
    /**
     * @param [from] Screen Api model
     * Mapping params of [ScreenApiModel]
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun map(from: ScreenApiModel?): Screen = Screen(
        title = from?.title ?: "",
        subtitle = from?.subtitle,
        iconUrl = from?.iconUrl,
        buttons = from?.buttons.orEmpty().mapNotNull { it?.let { mapButtonApiModel(it) } }
    )

    /**
     * Type and actionType take the enum entry whose name equals the uppercased API string, else
     * UNKNOWN; enabled is false only when disabled is exactly true, so a missing flag leaves the
     * button enabled.
     */
    private fun mapButtonApiModel(from: ButtonApiModel?): Button = Button(
        title = from?.title ?: "",
        action = from?.action ?: "",
        type = Button.Type.entries.firstOrNull {it.name == from?.type?.uppercase()} ?: Button.Type.UNKNOWN,
        enabled = from?.disabled != true,
        actionType = Button.ActionType.entries.firstOrNull { it.name == from?.actionType?.uppercase() } ?: Button.ActionType.UNKNOWN,
        code = from?.code ?: "",
    )
}
