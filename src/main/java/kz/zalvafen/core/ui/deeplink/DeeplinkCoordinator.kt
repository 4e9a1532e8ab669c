/*
 * Routes a deeplink to the first registered navigator that accepts it, after the injected parser
 * reads it once. Callers pass either a URI or a value with sub parameters, which are first built
 * into a URI for the operator type. The order of the navigator list sets which navigator wins.
 */
package kz.zalvafen.core.ui.deeplink

import android.net.Uri
import kz.zalvafen.core.domain.type.OperatorType

class DeeplinkCoordinator(
    private val deeplinkNavigators: List<DeeplinkNavigator>,
    private val deeplinkParser: DeeplinkParser,
    private val operatorType: OperatorType,
    private val buildDeeplinkUriProvider: (String, String?, String?) -> Uri = { value, sub1, sub2 ->
        buildDeeplinkUri(
            operatorType = operatorType,
            value = value,
            sub1 = sub1,
            sub2 = sub2
        )
    }
) {

    suspend fun canHandleDeeplink(deeplink: Uri): Boolean {
        val deeplinkData = deeplinkParser.parseDeeplink(deeplink)

        // Only checks for a match and never navigates, so it can run before handleDeeplink without
        // side effects.
        return deeplinkNavigators.any { navigator ->
            navigator.canHandleDeeplink(deeplinkData)
        }
    }

    suspend fun canHandleDeeplink(
        value: String,
        sub1: String? = null,
        sub2: String? = null
    ): Boolean {
        // Goes through the URI overload so the check sees the same parsed data a real link would
        // produce.
        val deeplink = buildDeeplinkUriProvider(value, sub1, sub2)
        return canHandleDeeplink(deeplink)
    }

    suspend fun handleDeeplink(deeplink: Uri): Boolean {
        val deeplinkData = deeplinkParser.parseDeeplink(deeplink)

        // If several navigators match, only the first navigates; an empty list or no match returns
        // false.
        val deeplinkNavigator = deeplinkNavigators
            .firstOrNull { navigator ->
                navigator.canHandleDeeplink(deeplinkData)
            }
        if (deeplinkNavigator != null) {
            deeplinkNavigator.navigate(deeplinkData)
            return true
        }
        return false
    }
}
