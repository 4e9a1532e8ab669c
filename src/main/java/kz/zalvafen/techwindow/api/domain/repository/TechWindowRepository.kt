package kz.zalvafen.techwindow.api.domain.repository

import kotlinx.coroutines.flow.Flow

import kz.zalvafen.techwindow.api.domain.model.TechWindow

/**
 * getTechWindow defaults shouldFetch to false, so a caller must pass true explicitly to request a
 * fetch.
 */
public interface TechWindowRepository {

    /**
     * Fetch the current tech-window status.
     * @param shouldFetch Whether to fetch the status
     */
    public suspend fun getTechWindow(shouldFetch: Boolean = false): TechWindow?

    /**
     * Return a flow of one-off timer effects (i.e. RetryRequest).
     */
    public fun getTechWindowTimerEffect(): Flow<TechWindowTimerEffect>

    /**
     * Start the retry delay unless it has already expired.
     */
    public suspend fun startRetryDelayIfNotExpired()
}
