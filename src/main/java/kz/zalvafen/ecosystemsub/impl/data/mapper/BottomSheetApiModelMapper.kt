/*
 * Turns a nullable bottom sheet API model into domain content that is never null. Each missing
 * text becomes an empty string, and a missing or null button list becomes an empty list.
 */
package kz.zalvafen.ecosystemsub.impl.data.mapper

import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.data.model.YandexConnectionApiModel
import kz.zalvafen.ecosystemsub.impl.domain.model.Button
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection

internal class BottomSheetApiModelMapper :
    Mapper<YandexConnectionApiModel.Content.BottomSheetApiModel?, YandexConnection.BottomSheetContent>() {

    override fun map(from: YandexConnectionApiModel.Content.BottomSheetApiModel?): YandexConnection.BottomSheetContent {
        return YandexConnection.BottomSheetContent(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            imgUrl = from?.imgUrl.orEmpty(),
            buttons = mapButtons(buttons = from?.buttons?.filterNotNull())
        )
    }

    private fun mapButtons(buttons: List<ButtonApiModel>?): List<Button> =
        buttons?.map {
            Button(
                type = it.type.orEmpty(),
                title = it.title.orEmpty(),
                action = it.action.orEmpty(),
                actionType = it.actionType.orEmpty(),
            )
        } ?: emptyList()
}
