/*
 * Adapts the choose-refill feature's external navigator to the finance module by forwarding each
 * call to an MfsExternalNavigator.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.mfs

import kz.zalvafen.chooserefill.api.presentation.navigation.ChooseRefillExternalNavigator
import kz.zalvafen.mfs.finance.api.presentation.navigation.mfs.MfsExternalNavigator

class DefaultChooseRefillExternalNavigator(
    private val mfsExternalNavigator: MfsExternalNavigator
) : ChooseRefillExternalNavigator {

    override fun openDetailingPage() {
        // The call is delegated unchanged, so the detailing page opened is whatever
        // MfsExternalNavigator resolves.
        mfsExternalNavigator.openDetailingPage()
    }
}
