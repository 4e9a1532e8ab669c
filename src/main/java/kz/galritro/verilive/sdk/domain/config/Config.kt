/*
 * Serializable SDK settings: video recording and bitrate, language, render and best-frame options,
 * and a display text for each Hint.
 */
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Config(
    val recordVideo: Boolean,
    val videoBitrate: Int,
    val lang: String,
    val render: Render,
    @SerialName("hints") val hints: Map<Hint, String>,
    @SerialName("bestframe") val bestFrame: BestFrame
)
