/*
 * Holds a confirmation bottom sheet whose title, description and button labels come from plain
 * strings passed at construction and parcelled with it. Pressing the primary button sends a
 * ConfirmActionNavigationResult, which carries primaryButtonAction, under
 * CONFIRM_ACTION_NAVIGATION_RESULT_KEY through a NavigationResultManager that Koin injects. Both
 * buttons then navigate up, but only the primary one sends a result.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia.confirm

import androidx.navigation.NavController

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.roaming.impl.presentation.navigation.ConfirmActionNavigationResult

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A receiver must use this same key to pick up the result, so changing it on one side breaks the
 * match.
 */
internal const val CONFIRM_ACTION_NAVIGATION_RESULT_KEY = "CONFIRM_ACTION_NAVIGATION_RESULT_KEY"

/**
 * Only the constructor strings are parcelled. The injected manager is looked up again after the
 * sheet is restored.
 */
@Parcelize
internal class ConfirmActionBottomSheetBehavior(
    private val sheetTitle: String,
    private val sheetDescription: String,
    private val primaryButtonLabel: String,
    private val primaryButtonAction: String,
    private val secondaryButtonLabel: String?
) : BottomSheetBehavior, KoinComponent {

    // Resolved lazily through Koin; not part of the parcelled state.
    @IgnoredOnParcel
    private val navigationResultManager by inject<NavigationResultManager>()

    override val title: ResourceText get() {
        return ResourceText.String(sheetTitle)
    }

    override val description: ResourceText get() {
        return ResourceText.String(sheetDescription)
    }

    override val primaryButtonText: ResourceText get() {
        return ResourceText.String(primaryButtonLabel)
    }

    /**
     * Stays null when no secondary label was given.
     */
    override val secondaryButtonText: ResourceText? get() {
        return secondaryButtonLabel?.let { ResourceText.String(it) }
    }

    override suspend fun handlePrimaryButtonClicked() {
        // The first access here runs the lazy Koin lookup, so a missing NavigationResultManager
        // binding fails only at click time.
        navigationResultManager.sendResult(
            result = ConfirmActionNavigationResult(primaryButtonAction),
            key = CONFIRM_ACTION_NAVIGATION_RESULT_KEY
        )
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    /**
     * This path sends no result and only closes the sheet.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }
}
