/*
 * Builds a RoamingBottomSheet from its API model. Title and subtitle default to empty, and each
 * button is converted through the injected RoamingButtonApiModelMapper.
 */
package kz.zalvafen.roaming.impl.data.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.model.common.RoamingBottomSheetApiModel
import kz.zalvafen.roaming.impl.domain.model.common.RoamingBottomSheet

class RoamingBottomSheetApiModelMapper(
    private val roamingButtonApiModelMapper: RoamingButtonApiModelMapper,
) : Mapper<RoamingBottomSheetApiModel, RoamingBottomSheet>() {
    /**
     * Null button entries are dropped, but a missing buttons list stays null here instead of
     * becoming empty as it does for notification buttons.
     */
    override fun map(from: RoamingBottomSheetApiModel): RoamingBottomSheet =
        RoamingBottomSheet(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            buttons = from.buttons?.mapNotNull { it?.let(roamingButtonApiModelMapper::map) },
        )
}
