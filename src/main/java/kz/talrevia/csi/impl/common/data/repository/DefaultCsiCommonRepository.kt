/*
 * Sends CSI feedback by mapping the domain CsiFeedback onto the network request model and passing
 * it to the network data source; nothing is caught here, so any exception from that call reaches
 * the suspend caller.
 */
package kz.talrevia.csi.impl.common.data.repository

import kz.talrevia.csi.api.common.domain.model.CsiFeedback
import kz.talrevia.csi.api.common.domain.repository.CsiCommonRepository
import kz.talrevia.csi.impl.common.data.model.CsiFeedbackApiModelRequest
import kz.talrevia.csi.impl.common.data.source.network.CsiCommonNetworkDataSource

internal class DefaultCsiCommonRepository(
    private val csiCommonNetworkDataSource: CsiCommonNetworkDataSource,
) : CsiCommonRepository {

    override suspend fun sendFeedback(
        csiFeedback: CsiFeedback,
    ) {
        // The names cross over: csiSourceType fills the csiType key and csiType fills the type
        // key, each sent as its name value.
        csiCommonNetworkDataSource.sendFeedback(
            body = CsiFeedbackApiModelRequest(
                score = csiFeedback.score,
                csiType = csiFeedback.csiSourceType.name,
                type = csiFeedback.csiType.name,
                model = csiFeedback.model,
                comment = csiFeedback.comment,
            ),
        )
    }
}
