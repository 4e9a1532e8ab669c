// The backend stand-in for the vendor's liveness server (the liveness SDK's verification endpoint at
// the app's API host, verify-api/verilive/verilive), which can't be had. It answers each frame's
// VerificationParams with a VerificationUpdate as the SDK reads it: a session starts at frame 0;
// its first frames get hints (no face, then closer to the centre), the next asks for a photo for the
// passive check and the frame after it, which carries the photo, gets the verdict with the photo as
// the best frame: passed, or failed for a subscriber that LivenessData marks (the subscriber of the
// latest sign-in: the server sees the phone that scans). It keeps the tokens (X-Js-Token) of the
// sessions that passed, which the registration's photo check (AuthEndpoints) asks for. See BackendStandIn.kt.
package kz.evtedor.talrevia.backend

object VerifyEndpoints : StandInEndpoints {

    /** The subscribers whose face check fails, the tokens of the sessions that passed, and the current session. */
    class LivenessData {
        val failing: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        val passed: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        @Volatile var sessionId: String? = null
    }

    /** The frame whose answer asks for the photo; the next frame's answer is the verdict. */
    const val PHOTO_FRAME = 2

    fun liveness(state: BackendState) = state.part("liveness") { LivenessData() }

    override fun routes(): Map<Pair<String, String>, (StandInRequest, BackendState) -> StandInResponse> = mapOf(
        ("POST" to "verify-api/verilive/verilive") to ::verify,
    )

    private fun verify(request: StandInRequest, state: BackendState): StandInResponse {
        val data = liveness(state)
        val frameId = request.body.get("frameId")?.asInt ?: return StandInResponse.error(400, "BAD_REQUEST", "No frameId")
        if (frameId == 0 || request.body.get("resetSession")?.asBoolean == true) data.sessionId = state.nextId("liveness")
        val session = data.sessionId ?: return StandInResponse.error(400, "BAD_REQUEST", "No session")
        val photo = request.body.getAsJsonObject("payload")?.get("photo")?.asString.orEmpty()
        val verdict = frameId > PHOTO_FRAME && photo.isNotEmpty()
        val passed = verdict && state.sessions.lastOrNull()?.msisdn.orEmpty() !in data.failing
        if (passed) request.header("X-Js-Token")?.let { data.passed += it }
        val hint = when {
            verdict -> if (passed) "sessionSuccess" else "sessionFailure"
            frameId == 0 -> "noFace"
            frameId < PHOTO_FRAME -> "closerToCenter"
            else -> "lookWait"
        }
        return StandInResponse.ok(
            mapOf(
                "fraudWidth" to 0, "sendPhotoForPassive" to (frameId == PHOTO_FRAME), "showOval" to true,
                "ovalColor" to "#FFFFFF", "showArrow" to false, "arrowType" to "left",
                "showGreenCheck" to passed, "showRedCross" to (verdict && !passed),
                "roiWidth" to 240, "roiLeft" to ROI_FROM, "roiRight" to ROI_TO, "roiTop" to ROI_FROM, "roiBottom" to ROI_TO,
                "ovalLeft" to ROI_FROM, "ovalRight" to ROI_TO, "ovalTop" to ROI_FROM, "ovalBottom" to ROI_TO,
                "bestFrame" to (frameId == PHOTO_FRAME),
                "centeredRoiLeft" to ROI_FROM, "centeredRoiRight" to ROI_TO, "centeredRoiTop" to ROI_FROM, "centeredRoiBottom" to ROI_TO,
                "livenessFailed" to (verdict && !passed), "livenessPassed" to passed, "livenessError" to false,
                "render" to mapOf("hintText" to hint),
                "frames" to mapOf("cuts" to emptyList<Any>()),
                "api" to 1,
                "result" to if (verdict) mapOf(
                    "sessionID" to session, "status" to if (passed) "passed" else "failed", "bestFrame" to photo,
                ) else null,
            ),
        )
    }

    private const val ROI_FROM = 0.25f
    private const val ROI_TO = 0.75f
}
