/*
 * Maps an API tip to a domain Tip, and returns null when the input is null.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TipApiModel
import kz.talrevia.tariff.impl.domain.model.Tip
import kz.zalvafen.core.domain.formatter.Mapper

class TipApiModelMapper : Mapper<TipApiModel, Tip>() {
    override fun map(from: TipApiModel?): Tip? {
        // Type and text default to empty. Code is uppercased, so "abc" becomes "ABC", and becomes
        // empty when missing.
        return from?.let {
            Tip(
                type = it.type.orEmpty(),
                text = it.text.orEmpty(),
                iconUrl = it.iconUrl,
                code = it.code?.uppercase() ?: ""
            )
        }
    }
}
