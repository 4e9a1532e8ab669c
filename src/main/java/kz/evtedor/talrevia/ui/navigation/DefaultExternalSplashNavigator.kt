/*
 * Sends the user from the splash to UnauthorizedActivity. Any push notification fields in the
 * launching intent's extras are packed into a PushNotificationParams and placed under
 * extraPushNotificationParamsKey.
 */
package kz.evtedor.talrevia.ui.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity
import kz.evtedor.talrevia.utils.ext.showActivityAndClearBackStack
import kz.zalvafen.nbm.splash.api.presentation.navigation.ExternalSplashNavigator
import kz.zalvafen.notifications.pushes.presentation.model.PushNotificationParams

class DefaultExternalSplashNavigator : ExternalSplashNavigator {

    override fun openLoginScreen(activity: Activity) {
        val extras = activity.intent?.extras
        // When the intent or its extras are null, the params are null and the bundle still holds
        // the key with a null value; each missing string key becomes an empty string.
        val pushNotificationParams = activity.intent?.let { intent ->
            if (null != extras) {
                // redirect is parsed with String?.toBoolean, so only a case-insensitive "true"
                // gives true: "TRUE" yields true, while "1" or a missing key yields false.
                PushNotificationParams(
                    categoryId = extras.getString("categoryId").orEmpty(),
                    pushId = extras.getString("id").orEmpty(),
                    slug = extras.getString("slug").orEmpty(),
                    senderName = extras.getString("senderName").orEmpty(),
                    offerId = extras.getString("offerId").orEmpty(),
                    eventCode = extras.getString("eventCode").orEmpty(),
                    deeplinkValue = extras.getString("deepLink").orEmpty(),
                    isRedirect = extras.getString("redirect").toBoolean()
                )
            } else null
        }

        activity.showActivityAndClearBackStack(
            activityClass = UnauthorizedActivity::class.java,
            args = bundleOf(
                "extraPushNotificationParamsKey" to pushNotificationParams
            )
        )
    }
}
