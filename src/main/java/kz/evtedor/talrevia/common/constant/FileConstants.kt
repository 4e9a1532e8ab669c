/*
 * Holds image file names and an upload size limit of 2 * 1024 * 1024 = 2,097,152 bytes.
 */
package kz.evtedor.talrevia.common.constant

object FileConstants {
    const val SHARE_IMAGE_FILE_NAME = "share_image.jpg"
    const val TEMP_FILE_NAME = "temp.jpg"

    const val ESHOP_IMAGE_MAX_SIZE = 2 * 1024 * 1024
}
