/*
 * Carries the fields read from a scanned identity document as text.
 */
package kz.zalvafen.eshop.domain.models.verification

/**
 * Every field may be null when the scan yields no value.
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
    val birthDate: String?
)
