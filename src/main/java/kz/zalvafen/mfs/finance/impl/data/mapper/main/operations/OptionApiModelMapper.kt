/*
 * Maps a nullable operation option from the API into the domain Option. Code, path, icon, title
 * and operation type fall back to empty or default values, while the nested transfers are
 * delegated to TransfersApiModelMapper.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.main.operations

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.finance.impl.data.model.main.operations.OptionWrapperApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.transfers.api.data.mapper.TransfersApiModelMapper

internal class OptionApiModelMapper(
    private val transfersApiModelMapper: TransfersApiModelMapper
) : Mapper<OptionWrapperApiModel.OptionApiModel?, Option>() {

    override fun map(from: OptionWrapperApiModel.OptionApiModel?): Option {
        // Unlike the other fields, transfers stays null when the API omits it, because the mapper
        // runs only on a present value.
        return Option(
            code = from?.code.orEmpty(),
            path = from?.path.orEmpty(),
            iconUrl = from?.iconUrl.orEmpty(),
            title = from?.title.orEmpty(),
            type = FinanceOperationType.getOperationTypeOrDefault(from?.type.orEmpty()),
            transfers = from?.transfers?.let(transfersApiModelMapper::map)
        )
    }
}
