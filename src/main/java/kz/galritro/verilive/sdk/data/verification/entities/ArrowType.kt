/*
 * Serializable enum of two arrow directions, written to and read from serialized data as the
 * lowercase strings "left" and "right".
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ArrowType {
    @SerialName("left")
    LEFT,
    @SerialName("right")
    RIGHT,
    ;
}
