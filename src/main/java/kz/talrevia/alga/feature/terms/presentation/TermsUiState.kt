/*
 * Title and body text for the terms screen; both default to empty.
 */
package kz.talrevia.alga.feature.terms.presentation

data class TermsUiState(
    val title: String = "",
    val formattedText: String = ""
)
