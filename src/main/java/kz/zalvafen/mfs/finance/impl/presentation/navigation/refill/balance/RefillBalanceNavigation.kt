/*
 * Lists the commands that the refill balance screen sends to RefillBalanceNavigator; each one
 * carries the launcher or data its destination needs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance

import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal sealed interface RefillBalanceNavigation {

    class OpenCardPicker(
        val launcher: PickCardLauncher
    ) : RefillBalanceNavigation

    /**
     * The navigator wraps link and requestKey into AddCardWebViewLauncher.
     */
    class ToAddCardWebViewPage(
        val link: String,
        val requestKey: String
    ) : RefillBalanceNavigation

    class ToCodeValidationPage(
        val launcher: CodeValidationLauncher
    ) : RefillBalanceNavigation

    class ToResultPage(
        val resultLauncher: ResultLauncher
    ) : RefillBalanceNavigation

    class ToSuccessPage(
        val launcher: SuccessLauncher
    ) : RefillBalanceNavigation

    /**
     * shouldSendResult chooses between returning a PaymentResult and popping, or a plain activity
     * back press.
     */
    class Back(
        val shouldSendResult: Boolean
    ) : RefillBalanceNavigation

}
