/*
 * Wraps Router calls for the code validation screen: go up the stack, or open the result or
 * success screen with the caller's launcher passed as the destination argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.sms

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationFragmentDirections
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal class CodeValidationNavigator(
    private val router: Router
) {

    /**
     * Returns router.navigateUp's Boolean to the caller unchanged.
     */
    fun back(): Boolean {
        return router.navigateUp()
    }

    fun toResultPage(launcher: ResultLauncher) {
        router.navigate(
            directions = CodeValidationFragmentDirections.toMfsResultFragment(
                launcher
            )
        )
    }

    fun toSuccessPage(launcher: SuccessLauncher) {
        router.navigate(
            directions = CodeValidationFragmentDirections.toSuccessFragment(
                launcher
            )
        )
    }
}
