/*
 * Carries fields read from a scanned identity document plus local paths to face, front and back
 * images.
 */
package kz.zalvafen.mobile.number.impl.domain.model

/**
 * Only backFilePath defaults to null, so a caller may omit it, while every other field must be
 * passed, even as null.
 */
data class ScannedDocumentData(
    val documentId: String?,
    val documentIssuer: String?,
    val documentDate: String?,
    val documentType: String?,
    val documentCountry: String?,
    val nationality: String?,
    val iin: String?,
    val gender: String?,
    val lastName: String?,
    val firstName: String?,
    val middleName: String?,
    val birthDate: String?,
    val faceFilePath : String?,
    val frontFilePath: String?,
    val backFilePath: String? = null
)
