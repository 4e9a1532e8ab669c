/*
 * Gathers string keys for document text fields, pictures and mrz_ prefixed values as compile-time
 * constants, so callers share one spelling per key.
 */
package kz.evtedor.talrevia.common.constant

object VeridocConstants {
    const val ISSUER = "issuer"
    const val ISSUE_DATE = "issue_date"
    const val SIGNATURE_PICTURE = "signature_picture"
    const val ORIGINAL_IMAGE = "original_image"
    const val ORIGINAL_IMAGE_BACK = "original_image_back"
    const val ORIGINAL_IMAGE_FRONT = "original_image_front"
    const val FACE_PICTURE = "face_picture"
    const val FIRST_NAME = "first_name"
    const val IIN = "iin"
    const val GENDER = "gender"
    const val ID_NUMBER = "id_number"
    const val MIDDLE_NAME = "middle_name"
    const val LAST_NAME = "last_name"
    /**
     * Each mrz_ key differs from its plain counterpart, such as gender and mrz_gender, so both
     * values can be kept side by side.
     */
    const val MRZ_GENDER = "mrz_gender"
    const val MRZ_OPTIONAL_DATA = "mrz_optional_data"
    const val MRZ_DOC_NUMBER = "mrz_doc_number"
    const val MRZ_BIRTH_DATE = "mrz_birth_date"
    const val MRZ_FIRST_NAME = "mrz_first_name"
    const val MRZ_MIDDLE_NAME = "mrz_middle_name"
    const val MRZ_LAST_NAME = "mrz_last_name"
    const val MRZ_COUNTRY = "mrz_country"
    const val SIM_NUMBER = "sim_number"
}
