package kz.galritro.veridoc.sdk.ui

/**
 * What the recognition engine answers for a frame. IN_PROGRESS keeps the scan going; every other
 * status ends the current scan. The ordinal is sent to the SaaS server as the status code.
 */
enum class RecognitionStatus {
    IN_PROGRESS,
    SUCCESS_FRONT_SIDE,
    FINISHED,
    FAILURE,
    FIELDS_CHECK_FAIL,
    CROSS_SIDE_CHECK_FAIL,
    SHOW_FRONT_FAIL,
    SHOW_BACK_FAIL,
    BLURRY_ERROR,
    GLARE_ERROR,
    PHOTOCOPY_ERROR,
    FACE_NOT_FOUND_ERROR,
    DOCUMENT_NOT_FOUND_ERROR,
    UNDEFINED_ERROR,
}
