/*
 * Holds one Similarity value as a Double, with no serialized-name annotation.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

data class GalritroResponse(
        val Similarity: Double
)
