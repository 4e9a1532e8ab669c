/*
 * Primary and secondary button presses reported by the version-check screen.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

internal sealed interface CheckVersionAction {
    object OnPrimaryButtonClicked : CheckVersionAction
    object OnSecondaryButtonClicked : CheckVersionAction
}
