/*
 * Copies an information block's title and icon into the domain model, replacing either missing
 * value with an empty string. A null input gives null rather than an empty block.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.InformationBlockApiModel
import kz.talrevia.tariff.impl.domain.model.InformationBlock
import kz.zalvafen.core.domain.formatter.Mapper

class InformationBlockApiModelMapper :
    Mapper<InformationBlockApiModel?, InformationBlock?>() {

    override fun map(from: InformationBlockApiModel?): InformationBlock? {
        return from?.let { value ->
            InformationBlock(
                title = value.title.orEmpty(),
                icon = value.icon.orEmpty()
            )
        }
    }

}
