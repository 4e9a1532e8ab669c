/*
 * Holds shared string constants for document verification: file names for the front, back and face
 * images, two raw date patterns, and names for fields read from a scanned document.
 */
package kz.zalvafen.eshop.presentation.verification.document

object DocumentVerificationConstants {
    const val FRONT_FILE_NAME = "front.jpg"
    const val BACK_FILE_NAME = "back.jpg"
    const val FACE_FILE_NAME = "face.jpg"

    /**
     * In date-pattern letters this is year first with a two-digit year, while DOCUMENT_DATE_RAW
     * below is day first with a four-digit year.
     */
    const val BIRTH_DATE_RAW = "yyMMdd"
    const val DOCUMENT_DATE_RAW = "ddMMyyyy"


    const val MRZ_OPTIONAL_DATA = "mrz_optional_data"
    const val IIN = "iin"
    const val ORIGINAL_IMAGE_FRONT = "original_image_front"
    const val ORIGINAL_IMAGE_BACK = "original_image_back"
    const val FACE_PICTURE = "face_picture"
    const val ISSUE_DATE = "issue_date"
    const val DOCUMENT_TYPE = "doc_type"
    const val MRZ_BIRTH_DATE = "mrz_birth_date"
    const val MRZ_FIRST_NAME = "mrz_first_name"
    const val MRZ_LAST_NAME = "mrz_last_name"
    const val FIRST_NAME = "first_name"
    const val LAST_NAME = "last_name"
    const val MIDDLE_NAME = "middle_name"
    const val ID_NUMBER = "mrz_doc_number"
    const val NATIONALITY = "mrz_nationality"
    const val GENDER = "mrz_gender"
    const val ISSUER = "issuer"
    const val COUNTRY = "mrz_country"

}
