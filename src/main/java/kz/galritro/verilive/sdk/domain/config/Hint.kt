/*
 * Enumerates user guidance and session-state messages; kotlinx serialization reads and writes each
 * constant by its SerialName string, which is how keys in Config's hints map are matched.
 */
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Hint {
    @SerialName("noHint")
    NoHints,
    @SerialName("noFace")
    NoFace,
    @SerialName("badLight")
    BadLight,
    @SerialName("closer")
    Closer,
    @SerialName("away")
    Away,
    @SerialName("closerToCenter")
    CloserToCenter,
    @SerialName("targetLeft")
    TargetLeft,
    @SerialName("targetRight")
    TargetRight,
    @SerialName("targetCenter")
    TargetCenter,
    @SerialName("lookWait")
    LookWait,
    @SerialName("sessionSuccess")
    SessionSuccess,
    @SerialName("sessionFailure")
    SessionFailure,
    @SerialName("sessionError")
    SessionError,
    @SerialName("waitForProcessing")
    WaitForProcessing,
    /**
     * The wire name "nonsaturated" differs from the constant name, as do "glared" and "blured"
     * below.
     */
    @SerialName("nonsaturated")
    Unsaturated,
    @SerialName("glared")
    Glare,
    @SerialName("blured")
    Blurred
}
