/*
 * Fetches the transcription chunks for one call record and maps them to domain Chunk objects. Each
 * call reads the session msisdn, picks the operator path segment and asks the network data source.
 * Nothing is cached, so repeated calls with the same id request the chunks again.
 */
package kz.zalvafen.calllogs.impl.data.repository

import kz.zalvafen.calllogs.impl.data.mapper.ChunksApiModelMapper
import kz.zalvafen.calllogs.impl.data.source.remote.CallLogsNetworkDataSource
import kz.zalvafen.calllogs.impl.domain.model.Chunk
import kz.zalvafen.calllogs.impl.domain.repository.TranscriptionRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType

class DefaultTranscriptionRepository(
    private val callLogsNetworkDataSource: CallLogsNetworkDataSource,
    private val chunksApiModelMapper: ChunksApiModelMapper,
    private val operatorType: OperatorType,
    private val userSessionRepository: UserSessionRepository
): TranscriptionRepository {

    // Backend path segment depends on the operator
    private val urlOperatorPath: String get() = when(operatorType) {
        OperatorType.Talrevia -> "call-record-talrevia"
        OperatorType.Tele2 -> "call-record"
    }

    /**
     * Has no try or catch, so an error from the request or from the mapper reaches the caller.
     */
    override suspend fun getTranscriptions(transcriptionId: Int): List<Chunk> {
        return chunksApiModelMapper.map(
            callLogsNetworkDataSource.getChunks(
                urlOperatorPath, userSessionRepository.getMsisdnNumber(), transcriptionId
            )
        )
    }
}
