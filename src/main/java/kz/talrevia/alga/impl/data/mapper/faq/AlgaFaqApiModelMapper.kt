/*
 * Turns the wrapped FAQ response into the domain AlgaFaq. Description and block title stay null
 * when missing, while a faq block object is always built, even when data is null.
 */
package kz.talrevia.alga.impl.data.mapper.faq

import kz.talrevia.alga.impl.data.model.faq.AlgaFaqApiModel
import kz.talrevia.alga.impl.domain.model.faq.AlgaFaq
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class AlgaFaqApiModelMapper : Mapper<DataApiModel<AlgaFaqApiModel>, AlgaFaq>() {

    override fun map(from: DataApiModel<AlgaFaqApiModel>): AlgaFaq {
        return AlgaFaq(
            description = from.data?.description,
            faqBlock = AlgaFaq.FaqBlock(
                title = from.data?.faqBlock?.title,
                faq = from.data?.faqBlock?.faq?.mapNotNull { faq ->
                    if (isValidData(faq = faq)) {
                        AlgaFaq.FaqBlock.Faq(
                            question = faq!!.question!!,
                            answer = faq.answer!!
                        )
                    } else {
                        null
                    }
                }.orEmpty()
            )
        )
    }

    private fun isValidData(faq: AlgaFaqApiModel.FaqBlock.Faq?): Boolean {
        return faq != null && faq.question != null && faq.answer != null
    }
}
