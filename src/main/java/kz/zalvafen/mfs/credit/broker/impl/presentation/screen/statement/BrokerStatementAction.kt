/*
 * Lists the events the broker statement screen can receive: back and button clicks, a navigation
 * result of any type, and a URI that may be null.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import android.net.Uri

internal sealed interface BrokerStatementAction {

    object OnBackButtonClicked : BrokerStatementAction

    object OnPrimaryButtonClicked : BrokerStatementAction

    object OnSecondaryButtonClicked : BrokerStatementAction

    object OnSmallButtonClicked : BrokerStatementAction

    class OnNavigationResult(val result: Any) : BrokerStatementAction

    class OnUriReceived(val uri: Uri?) : BrokerStatementAction
}
