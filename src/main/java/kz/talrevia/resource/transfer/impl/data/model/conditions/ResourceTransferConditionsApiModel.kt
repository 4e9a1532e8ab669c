/*
 * Holds the parsed JSON of the transfer conditions screen: option rows, a text block and an FAQ
 * section of question and answer pairs, each nested as its own data class. Every property is
 * nullable, so a missing key arrives as null.
 */
package kz.talrevia.resource.transfer.impl.data.model.conditions

import com.google.gson.annotations.SerializedName

data class ResourceTransferConditionsApiModel(
    @SerializedName("options")
    val options: List<Option>?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("faq")
    val faq: Faq?
) {
    data class Option(
        @SerializedName("icon")
        val icon: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?
    )

    data class Faq(
        @SerializedName("title")
        val title: String?,

        @SerializedName("items")
        val items: List<FaqItem>?
    ) {
        /**
         * One question and answer pair; the two fields are independent, so either can be null
         * alone.
         */
        data class FaqItem(
            @SerializedName("question")
            val question: String?,

            @SerializedName("answer")
            val answer: String?
        )
    }
}
