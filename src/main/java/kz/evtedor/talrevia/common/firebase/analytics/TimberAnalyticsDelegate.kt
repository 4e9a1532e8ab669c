/*
 * Each analytics call becomes a single info-level Timber line that carries its arguments
 * unchanged.
 */
package kz.evtedor.talrevia.common.firebase.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsDelegate
import timber.log.Timber

/**
 * AnalyticsDelegate implementation that logs analytics calls with Timber.
 */
internal class TimberAnalyticsDelegate : AnalyticsDelegate {

    override fun sendMessage(event: String, params: Map<String, String>?) {
        // A null params map prints as the word null. Otherwise the map appears in Kotlin's default
        // key=value form.
        Timber.i("Event: $event, Params: $params")
    }

    override fun setAnalyticsUserId(userId: String?) {
        Timber.i("User ID set: $userId")
    }

    /**
     * The value is written using its toString.
     */
    override fun sendUserProperty(property: String, value: Any) {
        Timber.i("User Property: $property, Value: $value")
    }
}
