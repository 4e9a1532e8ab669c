/*
 * Maps the conditions API model to the domain ShowConditions, keeping only its url and replacing a
 * null url with an empty string.
 */
package kz.talrevia.internet.secure.impl.root.data.mapper

import kz.talrevia.internet.secure.impl.root.data.model.ShowConditionsApiModel
import kz.talrevia.internet.secure.impl.root.domain.model.ShowConditions
import kz.zalvafen.core.domain.formatter.Mapper

class ShowConditionsApiModelMapper : Mapper<ShowConditionsApiModel, ShowConditions>() {
    override fun map(from: ShowConditionsApiModel): ShowConditions {
        return ShowConditions(
            url = from.url.orEmpty()
        )
    }
}
