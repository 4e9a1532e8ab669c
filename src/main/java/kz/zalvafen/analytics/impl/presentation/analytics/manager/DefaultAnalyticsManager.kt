/*
 * Routes analytics calls to delegates grouped by scope. An event goes only to delegates of routes
 * whose scope is the requested scope or one of its ancestors. User ID and user property calls
 * reach every delegate of every route. A delegate listed under several routes is called once per
 * call.
 */
package kz.zalvafen.analytics.impl.presentation.analytics.manager

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsDelegate
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsRoute
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultAnalyticsManager(
    private val analyticsRoutes: List<AnalyticsRoute>
) : AnalyticsManager {

    override fun sendEvent(
        event: String,
        params: Map<String, String>?,
        analyticsScope: AnalyticsScope
    ) {
        getDelegates(analyticsScope).forEach { it.sendMessage(event, params) }
    }

    override fun setAnalyticsUserId(userId: String?) {
        analyticsRoutes
            .map { it.delegates }
            .flatten()
            .distinct()
            .forEach { it.setAnalyticsUserId(userId) }
    }

    override fun sendUserProperty(property: String, value: Any) {
        analyticsRoutes
            .map { it.delegates }
            .flatten()
            .distinct()
            .forEach { it.sendUserProperty(property, value) }
    }

    /**
     * For example, sending in scope A, whose parent is B, picks delegates from the routes for A
     * and for B; distinct then drops duplicates by equality.
     */
    private fun getDelegates(analyticsScope: AnalyticsScope): List<AnalyticsDelegate> {
        val allScopes = allScopes(analyticsScope)
        val delegates = analyticsRoutes
            .filter { it.scope in allScopes }
            .map { it.delegates }
            .flatten()

        return delegates.distinct()
    }

    private fun allScopes(analyticsScope: AnalyticsScope): Set<AnalyticsScope> {
        val scopes = mutableSetOf<AnalyticsScope>()

        fun visit(scope: AnalyticsScope) {
            // add returns false for a scope already seen, so shared ancestors are walked once and
            // a cycle of parents cannot recurse forever.
            if (scopes.add(scope)) {
                scope.parents.forEach(::visit)
            }
        }

        visit(analyticsScope)

        return scopes
    }
}
