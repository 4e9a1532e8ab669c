/*
 * Converts a nullable commission response into a Commission. Missing strings become empty, a
 * missing bold flag becomes false, and null items are dropped. The primary and secondary buttons
 * are picked out of the mapped button list.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.trust.payment.impl.data.model.CommissionApiModel
import kz.zalvafen.mfs.trust.payment.impl.domain.model.Commission

class CommissionApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<CommissionApiModel?, Commission>() {

    override fun map(from: CommissionApiModel?): Commission {
        return Commission(
            title = from?.title.orEmpty(),
            items = from?.items.orEmpty().mapNotNull {
                // Each button slot maps the whole button list again and keeps the first match of
                // its type. A null buttons list leaves both buttons null.
                it?.let { item ->
                    Commission.Item(
                        title = item.title.orEmpty(),
                        value = item.value.orEmpty(),
                        isBold = item.isBold ?: false
                    )
                }
            },
            primaryButton = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }
                ?.find { it.type == Button.Type.PRIMARY },
            secondaryButton = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }
                ?.find { it.type == Button.Type.SECONDARY }
        )
    }
}
