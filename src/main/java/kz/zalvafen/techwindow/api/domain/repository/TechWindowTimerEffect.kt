package kz.zalvafen.techwindow.api.domain.repository

/**
 * Leaf events for one-off timers
 */
public sealed interface TechWindowTimerEffect {
    /**
     * Scheduled request of new tech window status
     */
    public data object RetryRequest : TechWindowTimerEffect
}
