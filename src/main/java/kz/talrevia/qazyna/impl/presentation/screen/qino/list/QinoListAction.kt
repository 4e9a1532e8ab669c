/*
 * User inputs on the Qino list screen: tapping a banner, asking for a refresh, or closing the
 * screen.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import kz.talrevia.qazyna.impl.domain.model.Qino

internal sealed interface QinoListAction {
    class OnItemClicked(val item: Qino.Banner) : QinoListAction
    object OnRefreshClicked : QinoListAction
    object OnCloseClicked : QinoListAction
}
