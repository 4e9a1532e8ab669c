/*
 * Converts a wrapped contract info response into ContractInfo. Content entries become
 * ContractInfo.Content directly, while buttons and tips go through their own mappers. Every list
 * drops null items, and a missing data block yields empty strings and empty lists.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ContractInfoApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ContractInfo

class ContractInfoApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val tipApiModelMapper: TipApiModelMapper
) : Mapper<DataApiModel<ContractInfoApiModel>, ContractInfo>() {

    override fun map(from: DataApiModel<ContractInfoApiModel>): ContractInfo {
        // Tips merge the tips array with the single tip field, which is appended last: tips [A,
        // null] plus tip B gives mapped [A, B]. A null tip adds nothing because it is filtered out
        // along with the other nulls.
        return ContractInfo(
            pageType = from.data?.pageType.orEmpty(),
            content = from.data?.content.orEmpty().mapNotNull { data ->
                data?.let {
                    ContractInfo.Content(
                        title = it.title.orEmpty(),
                        description = it.description.orEmpty()
                    )
                }
            },
            buttons = from.data?.buttons.orEmpty().mapNotNull { button ->
                button?.let { buttonApiModelMapper.map(it) }
            },
            tips = from.data?.tips.orEmpty().plus(from.data?.tip).mapNotNull { tip ->
                tip?.let { tipApiModelMapper.map(it) }
            }
        )
    }
}
