/*
 * Flattens the nullable active-services API model into a list of domain ActiveService entries.
 * Null services, items and bottom-sheet buttons are dropped, missing strings become empty, and a
 * missing enabled flag becomes false. Each bottom-sheet button is converted by the injected
 * ServiceButtonApiModelMapper.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ActiveServiceApiModel
import kz.zalvafen.service.impl.domain.model.ActiveService
import kz.zalvafen.service.impl.domain.model.ActiveServiceButtonType

/**
 * Action value that overrides the item's button type. See the buttonType branch below.
 */
private const val ACTION_SHOW_DAILY_PACKAGE = "showDailyPackage"

internal class ActiveServiceApiModelMapper(
    private val serviceButtonApiModelMapper: ServiceButtonApiModelMapper
) : Mapper<ActiveServiceApiModel?, List<ActiveService>>() {

    /**
     * A null model or a null services list yields an empty list rather than null.
     */
    override fun map(from: ActiveServiceApiModel?): List<ActiveService> = from?.services.orEmpty().mapNotNull {
        when (it) {
            null -> null
            else -> mapActiveService(it)
        }
    }

    /**
     * A service whose items list is null still maps, with an empty item list.
     */
    private fun mapActiveService(from: ActiveServiceApiModel.Service) = ActiveService(
            title = from.title.orEmpty(),
            items = from.items?.mapNotNull {
                when (it) {
                    null -> null
                    else -> ActiveService.Item(
                            id = it.id.orEmpty(),
                            title = it.title.orEmpty(),
                            subtitle = it.subtitle.orEmpty(),
                            connected = it.enabled ?: false,
                            buttonType = when (it.action) {
                                // An item whose action equals ACTION_SHOW_DAILY_PACKAGE always
                                // gets Unknown, whatever buttonType says. Other items resolve
                                // their type through getButtonTypeOrDefault, with an empty string
                                // when the type is missing.
                                ACTION_SHOW_DAILY_PACKAGE -> ActiveServiceButtonType.Unknown
                                else -> ActiveServiceButtonType.getButtonTypeOrDefault(it.buttonType.orEmpty())
                            },
                            action = it.action.orEmpty(),
                            bottomSheet = when (val bottomSheet = it.bottomSheet) {
                                // Unlike the string fields, an absent bottom sheet stays null
                                // instead of getting a default.
                                null -> null
                                else -> mapBottomSheet(bottomSheet)
                            }
                    )
                }
            }.orEmpty()
    )

    /**
     * A null buttons list becomes empty, and null button entries are skipped before mapping.
     */
    private fun mapBottomSheet(from: ActiveServiceApiModel.Service.BottomSheet) = ActiveService.BottomSheet(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            buttons = from.buttons?.mapNotNull {
                when (it) {
                    null -> null
                    else -> serviceButtonApiModelMapper.map(it)
                }
            }.orEmpty()
    )
}
