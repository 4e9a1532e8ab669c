/*
 * Holds the storage directory and the base names for images and video, and builds full paths by
 * plain string concatenation. This depends on saveDirectory ending in a separator, as
 * createExternalDir's result does.
 */
package kz.galritro.verilive.sdk.utils

import android.content.Context

internal class FileProvider(
    val saveDirectory: String,
    val imageFileName: String,
    val currentFileName: String,
    val previousFileName: String,
    val fraudFileName: String,
    val bestFrameFileName: String,
    val imageExtension: String,
    val videoFileName: String,
    val videoExtension: String
) {
    companion object {
        /**
         * Calling this creates the "verilive" directory as a side effect.
         */
        fun createDefault(context: Context) = FileProvider(
            saveDirectory = context.createExternalDir("verilive"),
            imageFileName = "image",
            currentFileName = "cur",
            previousFileName = "prev",
            fraudFileName = "fraud_image",
            bestFrameFileName = "best_frame",
            imageExtension = "jpeg",
            videoFileName = "output_video",
            videoExtension = "mp4"
        )
    }

    fun imageFileNameExtended(fileName: String) = "$fileName.$imageExtension"

    fun absoluteImagePath(fileName: String) = saveDirectory + imageFileNameExtended(fileName)

    fun absoluteVideoPath(fileName: String) = saveDirectory + "$fileName.$videoExtension"

    /**
     * Pairs the bare name with its full path, for example "cur" to saveDirectory + "cur.jpeg".
     */
    fun mapImagePath(fileName: String) = fileName to absoluteImagePath(fileName)
}
