/*
 * Maps an optional tip model to an optional Tip. Null input returns null, and absent text, type or
 * code become empty strings.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.TipApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Tip

class TipApiModelMapper : Mapper<TipApiModel?, Tip?>() {

    override fun map(from: TipApiModel?)  = from?.let {
            Tip(
                text = from.text.orEmpty(),
                iconUrl = from.iconUrl,
                type = from.type.orEmpty(),
                code = from.code?.uppercase().orEmpty()
            )
        }
}
