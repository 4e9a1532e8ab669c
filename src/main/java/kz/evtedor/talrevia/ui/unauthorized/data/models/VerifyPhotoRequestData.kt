/*
 * Pairs a document face photo string with a selfie ID string.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

data class VerifyPhotoRequestData(
    val documentFacePhoto: String,
    val selfieId: String
)
