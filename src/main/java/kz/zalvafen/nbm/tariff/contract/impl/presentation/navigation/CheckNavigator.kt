/*
 * Routes the check screen to its next screens. Sign, bottom sheet and result go through
 * CheckFragmentDirections on the shared Router, while the tariff list is delegated to
 * TariffContractNavigator.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check.CheckFragmentDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class CheckNavigator(
    private val router: Router,
    private val tariffContractNavigator: TariffContractNavigator
) {
    fun openSign(launcher: SignLauncher) {
        // Go back to the sign screen if it is already in the back stack, otherwise open a new one
        if (!router.popBackStack(R.id.signFragment, false)) {
            router.navigate(directions = CheckFragmentDirections.toSign(launcher))
        }
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(directions = CheckFragmentDirections.toBottomSheetScreen(launcher))
    }

    fun openResult(launcher: ResultLauncher) {
        router.navigate(directions = CheckFragmentDirections.toResult(launcher))
    }

    fun openTariffList() {
        tariffContractNavigator.openTariffList()
    }
}
