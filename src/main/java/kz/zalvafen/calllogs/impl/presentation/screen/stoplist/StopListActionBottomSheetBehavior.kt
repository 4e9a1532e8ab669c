/*
 * Base for stop-list action bottom sheets: subclasses supply the texts and the result objects, and
 * this class posts them under one shared key, then navigates up. A primary click sends getResult's
 * value, while a failure sends the subclass's error result and closes the sheet.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.stoplist

import androidx.navigation.NavController

import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public abstract class StopListActionBottomSheetBehavior(
    public override val title: ResourceText,
    private val subTitle: ResourceText,
    public override val primaryButtonText: ResourceText,
    public override val secondaryButtonText: ResourceText
) : BottomSheetBehavior, KoinComponent {

    public override val subtitle: ResourceText
        get() = subTitle

    /**
     * Both dependencies are lazily resolved through Koin, so a Koin context must be running before
     * the first button handler runs.
     */
    protected val callLogsAnalytics: CallLogsAnalytics by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    override val type: BottomSheetBehavior.Type = BottomSheetBehavior.Type.LeftSide

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override suspend fun handlePrimaryButtonClicked() {
        val result = getResult()
        navigationResultManager.sendResult(result, STOP_LIST_NAVIGATION_RESULT_KEY)
    }

    /**
     * The returned object is sent as-is, so whoever reads the shared key must accept every type a
     * subclass returns here.
     */
    public abstract suspend fun getResult(): Any

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    public abstract fun getErrorResultWithMessage(message: String?): Any

    override fun handleErrorStateOnPrimaryButtonClicked(
        throwable: Throwable,
        navController: NavController
    ) {
        // An empty error message is reported as no message at all
        navigationResultManager.sendResult(
            getErrorResultWithMessage(throwable.message?.takeIf { it.isNotEmpty() }),
            STOP_LIST_NAVIGATION_RESULT_KEY
        )
        navController.navigateUp()
    }
}
