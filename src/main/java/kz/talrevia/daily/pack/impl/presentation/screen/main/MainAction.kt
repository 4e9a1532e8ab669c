/*
 * User events the main screen sends to its handler. Two carry the tapped item, one carries an
 * untyped navigation result, and three carry no data.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import kz.talrevia.daily.pack.impl.presentation.model.AdditionalInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.BottomBarDvo

sealed interface MainAction {

    class OnBottomBarButtonClick(val button: BottomBarDvo.Button) : MainAction

    data object OnBackClick : MainAction

    data object OnRefreshPageAfterError : MainAction

    data object OnRefreshPage : MainAction

    class OnAdditionalInfoItemClick(val item: AdditionalInfoDvo) : MainAction

    /**
     * The result is typed Any, so the receiver must check its type.
     */
    class OnInterceptionNavigationResult(val result: Any) : MainAction
}
