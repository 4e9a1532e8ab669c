package kz.zalvafen.analytics.impl.presentation.analytics.delegate

import android.app.Application
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.Identify
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsDelegate

/**
 * Sends events, user properties and the user id to Amplitude. The SDK instance is built once,
 * with the delegate, from the given API key.
 */
class AmplitudeAnalyticsDelegate(
    application: Application,
    apiKey: String,
) : AnalyticsDelegate {

    private val amplitude = Amplitude(
        Configuration(
            apiKey = apiKey,
            context = application,
        )
    )

    override fun sendMessage(event: String, params: Map<String, String>?) {
        amplitude.track(event, params)
    }

    override fun sendUserProperty(property: String, value: Any) {
        amplitude.identify(Identify().set(property, value))
    }

    override fun setAnalyticsUserId(userId: String?) {
        amplitude.setUserId(userId)
    }
}
