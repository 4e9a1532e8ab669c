/*
 * Copies a button's action and text into ButtonsDataModel with no defaults or checks, and requires
 * a non-null input.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ButtonsDataModel
import kz.talrevia.service.impl.feature.service.data.models.ButtonsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ServiceButtonsApiModelMapper: Mapper<ButtonsApiModel, ButtonsDataModel>(){
    override fun map(from: ButtonsApiModel): ButtonsDataModel = ButtonsDataModel(
        action = from.action,
        text = from.text
    )
}
