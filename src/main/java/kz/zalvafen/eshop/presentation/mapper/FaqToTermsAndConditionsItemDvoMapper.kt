/*
 * Converts a content FAQ entry into a terms-and-conditions item: the question becomes the title
 * and the answer becomes the description.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.presentation.model.TermsAndConditionsItemDVO

internal class FaqToTermsAndConditionsItemDvoMapper : Mapper<Faq, TermsAndConditionsItemDVO>() {

    override fun map(from: Faq): TermsAndConditionsItemDVO = TermsAndConditionsItemDVO(
        title = from.question,
        description = from.answer
    )
}
