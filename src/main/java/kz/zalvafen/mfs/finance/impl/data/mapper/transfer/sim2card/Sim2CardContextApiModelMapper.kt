/*
 * Builds the sim-to-card transfer context from a possibly null API model. The phone and balance
 * come from the first source, and the min, max and texts come from the limits block.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardContextApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardContext

class Sim2CardContextApiModelMapper :
    Mapper<Sim2CardContextApiModel?, Sim2CardContext>() {

    override fun map(from: Sim2CardContextApiModel?): Sim2CardContext {
        // A null model or an empty sources list gives an empty phone and a balance of 0.0f. A
        // missing current limit sets both min and max to 0, and null suggestion entries are
        // dropped.
        return Sim2CardContext(
            phoneNumber = from?.sources?.firstOrNull()?.phoneNumber.orEmpty(),
            balance = from?.sources?.firstOrNull()?.balance ?: 0.0.toFloat(),
            transferMinAmount = from?.limits?.current?.min ?: 0.toInt(),
            transferMaxAmount = from?.limits?.current?.max ?: 0.toInt(),
            amountSuggestions = from?.amountSuggestions?.filterNotNull().orEmpty(),
            limitText = from?.limits?.info?.limit.orEmpty(),
            feeText = from?.limits?.info?.commission.orEmpty()
        )
    }
}
