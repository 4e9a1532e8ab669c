/*
 * Immutable FAQ content: an optional description and one block of question–answer pairs under an
 * optional title.
 */
package kz.talrevia.alga.impl.domain.model.faq

data class AlgaFaq(
    val description: String?,
    val faqBlock: FaqBlock
) {

    data class FaqBlock(
        val title: String?,
        val faq: List<Faq>
    ) {

        data class Faq(
            val question: String,
            val answer: String
        )
    }
}
