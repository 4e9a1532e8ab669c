/*
 * Routes a finance operation target: navigation targets go to navigate, deeplink targets launch
 * their short URL through the deeplink launcher, and None does nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperationTarget

internal suspend fun OperationViewModel.dispatch(target: FinanceOperationTarget) {
    when (target) {
        is FinanceOperationTarget.Navigate -> navigate(target.navigation)
        is FinanceOperationTarget.OpenDeeplink -> financeDeeplinkLauncher.launch(target.shortUrl)
        is FinanceOperationTarget.None -> Unit
    }
}
