package kz.zalvafen.fmc.router.api.domain.repository

/**
 * Tracks, per session, whether the FWA router rent display has already been shown.
 */
interface FwaRouterRentRepository {
    /**
     * Checks if it is the first FWA router rent display on session
     */
    suspend fun isFirstRouterRentDisplayOnSession(): Boolean

    /**
     * Marks that it is not a first display any more
     */
    suspend fun setNotFirstRouterRentCheck()
}
