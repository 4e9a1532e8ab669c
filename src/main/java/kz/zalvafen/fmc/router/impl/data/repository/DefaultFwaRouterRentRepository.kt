/*
 * Holds an in-memory flag, kept for the lifetime of this instance, that reports whether the router
 * rent display is being checked for the first time. The flag starts true, and only
 * setNotFirstRouterRentCheck turns it false.
 */
package kz.zalvafen.fmc.router.impl.data.repository

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.zalvafen.fmc.router.api.domain.repository.FwaRouterRentRepository

internal class DefaultFwaRouterRentRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FwaRouterRentRepository {

    /**
     * Nothing sets this back to true, so once cleared it stays false until a new instance is
     * created.
     */
    private val isFirstAppRouterRentDisplayOnSession = AtomicBoolean(true)

    /**
     * Both methods switch to ioDispatcher, which the constructor lets callers replace, for example
     * with a test dispatcher.
     */
    override suspend fun isFirstRouterRentDisplayOnSession(): Boolean {
        return withContext(ioDispatcher) {
            isFirstAppRouterRentDisplayOnSession.get()
        }
    }

    override suspend fun setNotFirstRouterRentCheck() {
        withContext(ioDispatcher) {
            isFirstAppRouterRentDisplayOnSession.set(false)
        }
    }
}
