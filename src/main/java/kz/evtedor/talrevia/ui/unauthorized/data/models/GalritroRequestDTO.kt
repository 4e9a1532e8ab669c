/*
 * Carries two file path strings, one for a photo and one for a document.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

data class GalritroRequestDTO(
    val photoPath: String,
    val docPath: String
)
