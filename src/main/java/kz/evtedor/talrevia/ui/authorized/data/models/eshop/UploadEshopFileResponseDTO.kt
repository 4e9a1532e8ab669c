/*
 * Immutable holder pairing a temporary store id with a file's name, Long size and type.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.eshop

data class UploadEshopFileResponseDTO(
    val tempStoreId: String,
    val filename: String,
    val filesize: Long,
    val filetype: String
)
