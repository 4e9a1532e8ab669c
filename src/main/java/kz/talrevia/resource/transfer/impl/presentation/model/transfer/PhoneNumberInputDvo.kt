/*
 * Describes a phone input field; every text is optional and the error state starts hidden.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.transfer

data class PhoneNumberInputDvo(
    val title: String? = null,
    val label: String? = null,
    val trailingIconUrl: String? = null,
    val errorMessage: String? = null,
    val isErrorStateVisible: Boolean = false
)
