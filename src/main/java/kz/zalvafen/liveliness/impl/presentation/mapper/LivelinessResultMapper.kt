/*
 * Converts the verification SDK's LivenessResult into the feature's own LivelinessScanResult by
 * copying its seven fields one to one, so the rest of the feature never depends on the SDK type.
 */
package kz.zalvafen.liveliness.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessScanResult
import kz.galritro.verilive.sdk.data.verification.entities.LivenessResult

class LivelinessResultMapper : Mapper<LivenessResult, LivelinessScanResult>() {
    override fun map(from: LivenessResult): LivelinessScanResult {
        // Each nullable SDK field falls back to String.empty. A partial result, for example one
        // with no bestFrame, still maps to a result whose fields are all non-null, and mapping
        // cannot throw on missing data.
        return LivelinessScanResult(
            sessionId = from.sessionID ?: String.empty,
            startTime = from.startTime ?: String.empty,
            endTime = from.endTime ?: String.empty,
            backendVersion = from.backendVersion ?: String.empty,
            frontendVersion = from.frontendVersion ?: String.empty,
            status = from.status ?: String.empty,
            bestFrame = from.bestFrame ?: String.empty,
        )
    }
}
