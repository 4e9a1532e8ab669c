/*
 * Converts a domain roaming button into its display model by copying title, action and type
 * unchanged; the announcement mapper uses it for every button.
 */
package kz.zalvafen.roaming.api.presentation.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.common.RoamingButton
import kz.zalvafen.roaming.api.presentation.model.common.RoamingButtonDvo

class RoamingButtonDvoMapper : Mapper<RoamingButton, RoamingButtonDvo>() {

    override fun map(from: RoamingButton): RoamingButtonDvo = RoamingButtonDvo(
        title = from.title,
        action = from.action,
        type = from.type
    )
}
