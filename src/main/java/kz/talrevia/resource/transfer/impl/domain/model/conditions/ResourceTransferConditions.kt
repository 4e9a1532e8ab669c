/*
 * Domain model for transfer conditions: the transfer options, optional free text, and an optional
 * FAQ made of question and answer items.
 */
package kz.talrevia.resource.transfer.impl.domain.model.conditions

data class ResourceTransferConditions(
    val options: List<Option>,
    val text: String?,
    val faq: Faq?
) {
    data class Option(
        val icon: String,
        val title: String,
        val subtitle: String
    )

    data class Faq(
        val title: String?,
        val items: List<FaqItem>
    ) {

        data class FaqItem(
            val question: String,
            val answer: String
        )
    }
}
