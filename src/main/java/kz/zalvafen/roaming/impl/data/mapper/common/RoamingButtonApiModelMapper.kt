/*
 * Converts a button API model into the RoamingButton domain model, which RoamingFormApiMapper and
 * RoamingBottomSheetApiModelMapper both reuse.
 */
package kz.zalvafen.roaming.impl.data.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.common.RoamingButton
import kz.zalvafen.roaming.impl.data.model.common.RoamingButtonApiModel

class RoamingButtonApiModelMapper : Mapper<RoamingButtonApiModel, RoamingButton>() {
    /**
     * Title, action and type each default to empty when absent, so the resulting button never
     * holds a null field.
     */
    override fun map(from: RoamingButtonApiModel): RoamingButton =
        RoamingButton(
            title = from.title.orEmpty(),
            action = from.action.orEmpty(),
            type = from.type.orEmpty(),
        )
}
