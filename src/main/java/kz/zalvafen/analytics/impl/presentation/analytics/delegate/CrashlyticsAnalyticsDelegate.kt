/*
 * Records analytics events as Crashlytics log lines and ignores user ID and user property calls.
 */
package kz.zalvafen.analytics.impl.presentation.analytics.delegate

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsDelegate

class CrashlyticsAnalyticsDelegate : AnalyticsDelegate {

    private val crashlytics: FirebaseCrashlytics = Firebase.crashlytics

    override fun setAnalyticsUserId(userId: String?) = Unit

    override fun sendMessage(event: String, params: Map<String, String>?) {
        try {
            // Builds lines such as "login a=1, b=2"; null params leave the event name with a
            // trailing space. Any thrown error is swallowed, so a logging failure never reaches
            // the caller.
            crashlytics.log("$event ${params?.entries?.joinToString() ?: ""}")
        } catch (e: Throwable) {
            // no-op
        }
    }

    override fun sendUserProperty(property: String, value: Any) = Unit
}
