/*
 * Clicks on the primary and secondary buttons of the version-check screen.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

internal sealed interface CheckVersionAction {
    data object OnPrimaryButtonClicked : CheckVersionAction
    data object OnSecondaryButtonClicked : CheckVersionAction
}
