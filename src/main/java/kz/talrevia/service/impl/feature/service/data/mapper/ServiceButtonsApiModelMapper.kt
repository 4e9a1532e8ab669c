/*
 * Copies a button's action and text from the network model into the domain ButtonsDataModel
 * unchanged.
 */
package kz.talrevia.service.impl.feature.service.data.mapper

import kz.talrevia.service.api.feature.service.domain.models.ButtonsDataModel
import kz.talrevia.service.impl.feature.service.data.models.ButtonsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceButtonsApiModelMapper: Mapper<ButtonsApiModel, ButtonsDataModel>() {
    /**
     * Input is non-null; a null action or text passes through as null.
     */
    override fun map(from: ButtonsApiModel): ButtonsDataModel {
        return ButtonsDataModel(
            action = from.action,
            text = from.text,
        )
    }
}
