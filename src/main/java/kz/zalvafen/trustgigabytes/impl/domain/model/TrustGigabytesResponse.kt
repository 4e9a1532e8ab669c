/*
 * Models one response as nested immutable data: top-level screen texts, steps and buttons, plus a
 * bottom sheet, a question-and-answer disclaimer and a list of selectable options. The companion
 * builds a blank instance with no content.
 */
package kz.zalvafen.trustgigabytes.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty

internal data class TrustGigabytesResponse(
    val bottomSheet: BottomSheet,
    val buttons: List<Button>,
    val description: String,
    val disclaimer: Disclaimer,
    val heading: String,
    val options: List<Option>,
    val optionsLabel: String,
    val steps: List<String>,
    val subtitle: String,
    val title: String
) {

    data class BottomSheet(
        val buttons: List<Button>,
        val details: List<Detail>,
        val title: String
    )

    data class Detail(
        val title: String
    )

    data class Disclaimer(
        val answer: String,
        val question: String
    )

    /**
     * Each option carries its own selected flag, and nothing here requires exactly one option to
     * be selected; amount and value stay as strings.
     */
    data class Option(
        val amount: String,
        val selected: Boolean,
        val serviceId: Int,
        val value: String
    )

    companion object {
        /**
         * Builds a new instance on every call, with each string set to String.empty and each list
         * empty, including those inside the nested types.
         */
        fun getEmpty() = TrustGigabytesResponse(
            bottomSheet = BottomSheet(
                buttons = emptyList(),
                details = emptyList(),
                title = String.empty
            ),
            buttons = emptyList(),
            description = String.empty,
            disclaimer = Disclaimer(String.empty, String.empty),
            heading = String.empty,
            options = emptyList(),
            optionsLabel = String.empty,
            steps = emptyList(),
            subtitle = String.empty,
            title = String.empty
        )
    }
}
