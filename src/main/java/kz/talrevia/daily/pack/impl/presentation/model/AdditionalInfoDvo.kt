/*
 * Holds a titled description block plus a flag for whether it is expanded.
 */
package kz.talrevia.daily.pack.impl.presentation.model

data class AdditionalInfoDvo(
    val title: String,
    val description: String,
    val isExpanded: Boolean
)
