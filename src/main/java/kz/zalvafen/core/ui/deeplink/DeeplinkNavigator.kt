/*
 * Contract for checking and performing navigation to a parsed DeeplinkData.
 */
package kz.zalvafen.core.ui.deeplink

interface DeeplinkNavigator {
    suspend fun navigate(deeplinkData: DeeplinkData)
    suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean
}
