/*
 * Holds a button's action and text, either of which may be null.
 */
package kz.talrevia.service.api.domain.model

data class ButtonsDataModel(
    val action: String?,
    val text: String?,
)
