/*
 * Forwards analytics calls to the AppsFlyer SDK. Events go to logEvent and the user ID goes to
 * setCustomerUserId. User properties are merged into one map, and the whole map is resent as
 * additional data.
 */
package kz.zalvafen.analytics.impl.presentation.analytics.delegate

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.concurrent.ConcurrentHashMap
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsDelegate

class AppsFlyerAnalyticsDelegate(
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
) : AnalyticsDelegate {

    private val globalAttributes = ConcurrentHashMap<String, Any>()

    override fun sendMessage(event: String, params: Map<String, String>?) {
        appsFlyer.logEvent(context, event, params)
    }

    override fun setAnalyticsUserId(userId: String?) {
        appsFlyer.setCustomerUserId(userId)
    }

    override fun sendUserProperty(property: String, value: Any) {
        // A repeated property name replaces its earlier value, and a full snapshot of all
        // properties is sent on each call.
        globalAttributes += property to value
        appsFlyer.setAdditionalData(globalAttributes.toMap())
    }
}
