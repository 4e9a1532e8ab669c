/*
 * Converts the Gson-parsed connect response into the AlgaConnect domain model by unwrapping its
 * data object and copying each nested part, field by field, into the matching domain type.
 * Optional sections stay null when absent from the response, so callers must still check
 * bottomSheets, their buttons and promotionConditions.
 */
package kz.talrevia.alga.feature.connect.data.mapper

import kz.talrevia.alga.feature.connect.data.models.AlgaConnectApiModel as ApiModel
import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.zalvafen.core.domain.formatter.Mapper

internal class AlgaConnectModelMapper : Mapper<ApiModel, AlgaConnect>() {

    /**
     * Every value is read from from.data. The API's info.content goes into the domain's html
     * field. For bottomSheets, mapValues keeps the original string keys and converts only the
     * values, so an empty map maps to an empty map.
     */
    override fun map(from: ApiModel) = AlgaConnect(
        serviceId = from.data.serviceId,
        tariffId = from.data.tariffId,
        title = from.data.title,
        subtitle = from.data.subtitle,
        banner = AlgaConnect.Banner(
            imageUrl = from.data.banner.imageUrl
        ),
        info = AlgaConnect.Info(
            title = from.data.info.title,
            html = from.data.info.content
        ),
        action = AlgaConnect.Action(
            text = from.data.action.text,
            caption = from.data.action.caption,
            action = from.data.action.action,
            enabled = from.data.action.enabled
        ),
        error = from.data.error,
        bottomSheets = from.data.bottomSheets?.mapValues { entry ->
            AlgaConnect.BottomSheets(
                title = entry.value.title,
                subtitle = entry.value.subtitle,
                buttons = entry.value.buttons?.map { button ->
                    AlgaConnect.BottomSheets.Button(
                        text = button.text,
                        action = button.action,
                        enabled = button.enabled
                    )
                }
            )
        },
        promotionConditions = from.data.promotionConditions?.let {
            // Built only when the response carried promotionConditions; on null, let is skipped
            // and the domain field stays null.
            AlgaConnect.PromotionConditions(
                title = it.title,
                content = it.content
            )
        }
    )
}
