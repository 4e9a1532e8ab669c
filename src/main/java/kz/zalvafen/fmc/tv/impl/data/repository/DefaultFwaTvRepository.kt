/*
 * Fetches TV info and instructions from the network source and maps each response's data field
 * into domain models. It also keeps an in-memory flag telling whether TV is being shown for the
 * first time.
 */
package kz.zalvafen.fmc.tv.impl.data.repository

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.zalvafen.fmc.tv.api.domain.repository.ExternalFwaTvRepository
import kz.zalvafen.fmc.tv.impl.data.mapper.TvInfoApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvInstructionsApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.source.remote.FwaTvNetworkDataSource
import kz.zalvafen.fmc.tv.impl.domain.model.TvInfo
import kz.zalvafen.fmc.tv.impl.domain.model.TvInstructions
import kz.zalvafen.fmc.tv.impl.domain.repository.FwaTvRepository

internal class DefaultFwaTvRepository(
    private val fwaTvNetworkDataSource: FwaTvNetworkDataSource,
    private val tvInfoApiModelMapper: TvInfoApiModelMapper,
    private val tvInstructionsApiModelMapper: TvInstructionsApiModelMapper,
    private val ioDispatcher: CoroutineDispatcher
): FwaTvRepository, ExternalFwaTvRepository {

    /**
     * Starts true and only ever turns false; it lives in memory, so each new instance starts true
     * again.
     */
    private val isFirstAppTvDisplayOnSession: AtomicBoolean = AtomicBoolean(true)

    override suspend fun isFirstTvDisplayOnSession(): Boolean {
        return withContext(ioDispatcher) {
            isFirstAppTvDisplayOnSession.get()
        }
    }

    /**
     * After this call, isFirstTvDisplayOnSession returns false for this instance's lifetime;
     * repeat calls change nothing.
     */
    override suspend fun setNotFirstTvCheck() {
        withContext(ioDispatcher) {
            isFirstAppTvDisplayOnSession.set(false)
        }
    }

    /**
     * Unlike the flag methods, this runs in the caller's coroutine context rather than on
     * ioDispatcher.
     */
    override suspend fun getTvInfo(): TvInfo = fwaTvNetworkDataSource.getTvInfo().let {
        tvInfoApiModelMapper.map(it.data)
    }

    override suspend fun getTvInstructions(): TvInstructions = fwaTvNetworkDataSource.getTvInstructions().let {
        tvInstructionsApiModelMapper.map(it.data)
    }
}
