/*
 * Reporting hooks for the version-check bottom sheet: when it is shown and which action is chosen.
 */
package kz.talrevia.check.version.impl.root.analytics

internal interface CheckVersionAnalytics {

    fun onCheckVersionBottomSheetOpen(isForceUpdateType: Boolean)

    fun onCheckVersionBottomSheetAction(isRefreshAction: Boolean)
}
