/*
 * Converts the network balance model into the domain Balance and accepts a null input.
 */
package kz.zalvafen.mfs.balance.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.balance.api.domain.model.Balance
import kz.zalvafen.mfs.balance.impl.data.model.BalanceApiModel

class BalanceApiModelMapper : Mapper<BalanceApiModel, Balance>() {
    override fun map(from: BalanceApiModel?): Balance {
        return Balance(
            balance = from?.balance?.toString().orEmpty(),
            trustPaymentInforming = from?.trustPaymentInforming
        )
    }
}
