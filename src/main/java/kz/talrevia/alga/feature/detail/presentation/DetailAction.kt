/*
 * Closed set of user inputs the detail screen reports: back press and condition tap.
 */
package kz.talrevia.alga.feature.detail.presentation

sealed interface DetailAction {
    object OnBackPressed : DetailAction
    object OnConditionClicked : DetailAction
}
