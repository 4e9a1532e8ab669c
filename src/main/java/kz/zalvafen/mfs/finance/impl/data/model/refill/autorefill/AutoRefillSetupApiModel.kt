/*
 * Describes the server's auto-refill setup payload as Gson-bound data classes. The root holds
 * identity fields, a list of type choices, a fee-based block, a threshold-based block, a card
 * block and buttons. Each JSON key is bound by @SerializedName, so Kotlin properties can be
 * renamed freely, but the string keys must match the payload. Every property and list element is
 * nullable because Gson fills fields reflectively and leaves them null when a key is absent.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Inside this class, the type Number in the number property resolves to the nested Number class
 * below, not kotlin.Number, so renaming or moving that nested class changes what this field
 * parses.
 */
data class AutoRefillSetupApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("number")
    val number: Number?,
    @SerializedName("typeSelector")
    val typeSelector: List<TypeSelector?>?,
    @SerializedName("byFee")
    val byFee: ByFee?,
    @SerializedName("byThreshold")
    val byThreshold: ByThreshold?,
    @SerializedName("card")
    val card: Card?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?,
) {
    /**
     * Holds save and delete buttons as keyed fields, whereas the root's buttons property is a
     * plain list of ButtonApiModel rather than this type.
     */
    data class Buttons(
        @SerializedName("save")
        val save: ButtonApiModel?,
        @SerializedName("delete")
        val delete: ButtonApiModel?,
    )

    data class ByFee(
        @SerializedName("description")
        val description: Description?,
        @SerializedName("feeRow")
        val feeRow: FeeRow?,
    ) {
        /**
         * A separate type from ByThreshold.Description despite the identical shape, so one cannot
         * be passed where the other is expected.
         */
        data class Description(
            @SerializedName("text")
            val text: String?,
            @SerializedName("style")
            val style: String?,
        )

        data class FeeRow(
            @SerializedName("label")
            val label: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("nextPaymentLabel")
            val nextPaymentLabel: String?,
            @SerializedName("nextPaymentValue")
            val nextPaymentValue: String?,
        )
    }

    data class ByThreshold(
        @SerializedName("description")
        val description: Description?,
        @SerializedName("thresholdInput")
        val thresholdInput: ThresholdInput?,
        @SerializedName("amountInput")
        val amountInput: AmountInput?,
    ) {
        /**
         * value and each quick amount's value are read as Int, so a JSON number with a fractional
         * part makes Gson fail the whole parse rather than round it.
         */
        data class AmountInput(
            @SerializedName("label")
            val label: String?,
            @SerializedName("sublabel")
            val sublabel: String?,
            @SerializedName("value")
            val value: Int?,
            @SerializedName("formatted")
            val formatted: String?,
            @SerializedName("quickAmounts")
            val quickAmounts: List<QuickAmount?>?,
        ) {
            data class QuickAmount(
                @SerializedName("value")
                val value: Int?,
                @SerializedName("formatted")
                val formatted: String?,
            )
        }

        data class Description(
            @SerializedName("text")
            val text: String?,
            @SerializedName("style")
            val style: String?,
        )

        data class ThresholdInput(
            @SerializedName("label")
            val label: String?,
            @SerializedName("sublabel")
            val sublabel: String?,
            @SerializedName("value")
            val value: Int?,
            @SerializedName("formatted")
            val formatted: String?,
        )
    }

    /**
     * error sits beside the other fields here and in Number, so a block can carry a message
     * alongside its value or without one.
     */
    data class Card(
        @SerializedName("label")
        val label: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("number")
        val number: String?,
        @SerializedName("error")
        val error: String?,
    )

    data class Number(
        @SerializedName("label")
        val label: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("error")
        val error: String?,
    )

    /**
     * selected is Boolean?, so a missing key yields null, which callers must handle apart from
     * false; nothing here limits how many entries are selected.
     */
    data class TypeSelector(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("selected")
        val selected: Boolean?,
    )
}
