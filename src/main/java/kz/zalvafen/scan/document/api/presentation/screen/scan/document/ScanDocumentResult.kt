package kz.zalvafen.scan.document.api.presentation.screen.scan.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data read from a scanned document. Dates are dd.MM.yyyy except [birthDateRaw] (MRZ yyMMdd);
 * the pictures are paths of image files in the cache directory.
 */
@Parcelize
data class ScanDocumentResult(
    val id: String,
    val iin: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val birthDate: String,
    val birthDateRaw: String,
    val issueDate: String,
    val issuerOrganization: String,
    val gender: String,
    val country: String,
    val expiryDate: String,
    val nationality: String,
    val firstNameLatin: String,
    val lastNameLatin: String,
    val documentType: String,
    val frontPicture: String,
    val backPicture: String,
    val facePicture: String,
) : Parcelable
