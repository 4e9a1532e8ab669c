/*
 * Holds one verification state update: overlay flags and colour, arrow type, ROI and oval bounds
 * (plain and centred), best-frame and liveness outcome flags, nested render and frame updates, and
 * an optional liveness result. Instances are built only from decoded input here and carry no
 * behaviour beyond formatting.
 */
package kz.galritro.verilive.sdk.data.verification.entities

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs a key for every property except result, which alone has a
 * default, unless the Json settings in use relax missing nullable keys.
 */
@Serializable
internal class VerificationUpdate(
    val fraudWidth: Int?,
    val sendPhotoForPassive: Boolean?,
    val showOval: Boolean?,
    val ovalColor: String,
    val showArrow: Boolean,
    val arrowType: ArrowType,
    val showGreenCheck: Boolean,
    val showRedCross: Boolean,
    val roiWidth: Int,
    val roiLeft: Float,
    val roiRight: Float,
    val roiTop: Float,
    val roiBottom: Float,
    val ovalLeft: Float,
    val ovalRight: Float,
    val ovalTop: Float,
    val ovalBottom: Float,
    val bestFrame: Boolean,
    val centeredRoiLeft: Float,
    val centeredRoiRight: Float,
    val centeredRoiTop: Float,
    val centeredRoiBottom: Float,
    val livenessFailed: Boolean,
    val livenessPassed: Boolean,
    val livenessError: Boolean,
    val render: RenderUpdate,
    val frames: FramesUpdate,
    val api: Int?,
    val result: LivenessResult? = null,
) {
    /**
     * A plain class gets no generated toString, so this override makes updates readable in logs.
     */
    override fun toString(): String {
        // Leaves out showGreenCheck, showRedCross and result; ovalColor is quoted, and render and
        // frames print through their own toString.
        return "VerificationUpdate(fraudWidth=$fraudWidth, sendPhotoForPassive=$sendPhotoForPassive, " +
            "showOval=$showOval, ovalColor='$ovalColor', showArrow=$showArrow, arrowType=$arrowType, " +
            "roiWidth=$roiWidth, roiLeft=$roiLeft, roiRight=$roiRight, roiTop=$roiTop, roiBottom=$roiBottom, " +
            "ovalLeft=$ovalLeft, ovalRight=$ovalRight, ovalTop=$ovalTop, ovalBottom=$ovalBottom, " +
            "bestFrame=$bestFrame, centeredRoiLeft=$centeredRoiLeft, centeredRoiRight=$centeredRoiRight, " +
            "centeredRoiTop=$centeredRoiTop, centeredRoiBottom=$centeredRoiBottom, " +
            "livenessFailed=$livenessFailed, livenessPassed=$livenessPassed, livenessError=$livenessError, " +
            "render=$render, frames=$frames, api=$api)"
    }
}
