/*
 * A contract for fetching the transcript chunks that belong to one transcription id.
 */
package kz.zalvafen.calllogs.impl.domain.repository

import kz.zalvafen.calllogs.impl.domain.model.Chunk

interface TranscriptionRepository {
    suspend fun getTranscriptions(transcriptionId: Int): List<Chunk>
}
