/*
 * Agreement display data: text, a highlight string, a link and a checked flag.
 */
package kz.zalvafen.mfs.edit.person.api.presentation.model

data class AgreementDvo(
    val text: String,
    val highlight: String,
    val link: String,
    val isChecked: Boolean,
)
