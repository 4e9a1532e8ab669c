/*
 * Gson model of an FAQ payload: a description and one block that holds a title and a list of
 * question and answer pairs, all nullable.
 */
package kz.talrevia.alga.impl.data.model.faq

import com.google.gson.annotations.SerializedName

class AlgaFaqApiModel(
    @SerializedName("description")
    val description: String?,
    @SerializedName("faqBlock")
    val faqBlock: FaqBlock?
) {
    class FaqBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("faq")
        val faq: List<Faq>?
    ) {
        class Faq(
            @SerializedName("question")
            val question: String?,
            @SerializedName("answer")
            val answer: String?
        )
    }
}
