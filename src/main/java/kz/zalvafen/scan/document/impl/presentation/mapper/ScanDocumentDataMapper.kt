/*
 * Turns a flat string-keyed map of scan fields into a ScanDocumentResult. The doc_type value picks
 * which keys supply the id, IIN and front image. MRZ dates are reformatted to day.month.year.
 * Base64 images are written to fixed-name files in the cache directory and replaced by their
 * absolute paths. Missing text fields become empty strings.
 */
package kz.zalvafen.scan.document.impl.presentation.mapper

import android.content.Context
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

private const val DOC_TYPE = "doc_type"

private const val DOC_CODE_IDENTITY_DOCUMENT = "1"

private const val DOC_CODE_PASSPORT = "43"

private const val FACE_FILE_NAME = "face.jpg"

private const val BACK_FILE_NAME = "back.jpg"

private const val FRONT_FILE_NAME = "front.jpg"

internal class ScanDocumentDataMapper(private val context: Context) : Mapper<Map<String, String>, ScanDocumentResult>() {

    override fun map(from: Map<String, String>): ScanDocumentResult {
        // Only code "1" counts as an identity document; "43", any other code or a missing type
        // reads the MRZ document number and optional data instead.
        val isIdentityDocument = from[DOC_TYPE] == DOC_CODE_IDENTITY_DOCUMENT
        return ScanDocumentResult(
            id = from[if (isIdentityDocument) "id_number" else "mrz_doc_number"].orEmpty(),
            iin = from[if (isIdentityDocument) "iin" else "mrz_optional_data"].orEmpty(),
            firstName = from["first_name"].orEmpty(),
            lastName = from["last_name"].orEmpty(),
            middleName = from["middle_name"].orEmpty(),
            birthDate = fromMrzToDateFormat(from["mrz_birth_date"].orEmpty()),
            birthDateRaw = from["mrz_birth_date"].orEmpty(),
            issueDate = toRequiredDateFormat(from["issue_date"].orEmpty()),
            issuerOrganization = from["issuer"].orEmpty(),
            gender = from["mrz_gender"].orEmpty(),
            country = from["mrz_country"].orEmpty(),
            expiryDate = fromMrzToDateFormat(from["mrz_due_date"].orEmpty()),
            nationality = from["mrz_nationality"].orEmpty(),
            firstNameLatin = from["mrz_first_name"].orEmpty(),
            lastNameLatin = from["mrz_last_name"].orEmpty(),
            documentType = getDocumentTypeName(from[DOC_TYPE].orEmpty()),
            frontPicture = getFrontFilePath(from),
            backPicture = writeToFile(from["original_image_back"].orEmpty(), BACK_FILE_NAME),
            facePicture = writeToFile(from["face_picture"].orEmpty(), FACE_FILE_NAME)
        )
    }

    /**
     * Any value that fails to parse, including an empty one, is returned unchanged.
     */
    private fun toRequiredDateFormat(value: String): String {
        val incomingFormat = SimpleDateFormat("ddmmyyyy", Locale.US)
        val requiredFormat = SimpleDateFormat("dd.mm.yyyy", Locale.US)
        return try {
            val date = incomingFormat.parse(value)
            requiredFormat.format(date ?: String.empty)
        } catch (e: ParseException) {
            value
        }
    }

    /**
     * Example: "900115" becomes "15.01.1990". The two-digit year is placed within 80 years before
     * and 20 years after the formatter's creation. Unparseable input, including "", comes back
     * unchanged.
     */
    private fun fromMrzToDateFormat(value: String): String {
        val incomingFormat = SimpleDateFormat("yyMMdd", Locale.US)
        val requiredFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        return try {
            val date = incomingFormat.parse(value)
            requiredFormat.format(date ?: String.empty)
        } catch (e: ParseException) {
            value
        }
    }

    /**
     * Unknown codes pass through as they are, so an empty type stays empty.
     */
    private fun getDocumentTypeName(value: String): String {
        return if (value == DOC_CODE_IDENTITY_DOCUMENT) "IDENTITY_DOCUMENT"
        else if (value == DOC_CODE_PASSPORT) "PASSPORT" else value
    }

    // Decodes a base64 image into the cache directory and returns the file path
    private fun writeToFile(imageBase64: String, fileName: String): String {
        // Invalid base64 throws IllegalArgumentException here, which is not caught, so the whole
        // map call fails.
        val data = Base64.decode(imageBase64, Base64.DEFAULT)
        // The names are fixed, so each mapping overwrites the files from the previous scan.
        val file = File(context.cacheDir, fileName)
        val fos = FileOutputStream(file)
        fos.write(data)
        fos.flush()
        fos.close()
        return file.absolutePath
    }

    private fun getFrontFilePath(from: Map<String, String>): String {
        // Unlike the back and face images, the front image is skipped and gives an empty path when
        // its key is absent.
        val key = if (from[DOC_TYPE] == DOC_CODE_IDENTITY_DOCUMENT) "original_image_front" else "original_image"
        return from[key]?.let { writeToFile(it, FRONT_FILE_NAME) }.orEmpty()
    }
}
