/*
 * Immutable content holders: top-level texts plus lists of input fields, options, bottom sheets
 * and buttons, each nested item carrying a string code.
 */
package kz.talrevia.settings.impl.domain.model.imei.contents

import kz.zalvafen.core.domain.model.button.Button

data class ImeiContents(
    val iconInfo: String,
    val description: String,
    val inputs: List<InputField>,
    val title: String,
    val options: List<Option>,
    val checkboxText: String,
    val bottomSheets: List<BottomSheet>,
    val buttons: List<Button>
) {
    /**
     * State and value are free-form strings, with no allowed values enforced here.
     */
    data class InputField(
        val code: String,
        val placeholder: String,
        val state: String,
        val value: String
    )

    /**
     * Subtitle is the only nullable field in this model.
     */
    data class Option(
        val code: String,
        val title: String,
        val subtitle: String?,
        val placeholder: String
    )

    /**
     * Holds its own button list, separate from the top-level buttons.
     */
    data class BottomSheet(
        val code: String,
        val title: String,
        val subtitle: String,
        val buttons: List<Button>,
    )
}
