package kz.zalvafen.techwindow.api.presentation.controller

import kotlinx.coroutines.flow.Flow

/**
 * checkTechWindowStatus has no default for shouldFetch, unlike the repository, so every caller
 * must choose.
 */
public interface TechWindowController {

    /**
     * Flow to signal navigation
     */
    public val navigateTechWindowFlow: Flow<Unit>

    /**
     * Subscription to tech window status
     */
    public fun subscribeToTechWindowStatus()

    /**
     * Check tech window status
     */
    public fun checkTechWindowStatus(shouldFetch: Boolean)
}
