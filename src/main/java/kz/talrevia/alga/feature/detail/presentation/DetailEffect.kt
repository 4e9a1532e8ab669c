/*
 * Closed set of detail-screen effects: return to the previous page, or open conditions through the
 * carried BrowserLauncher.
 */
package kz.talrevia.alga.feature.detail.presentation

import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher

sealed interface DetailEffect {
    object BackToPreviousPage : DetailEffect
    class OpenConditionScreen(val launcher: BrowserLauncher) : DetailEffect
}
