/*
 * Lists, as a sealed interface, every event the constructor screen passes to its action handler,
 * so a when over it can cover all cases without an else branch; events without a payload are data
 * objects, the rest are plain classes compared by identity.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import kz.talrevia.tariff.impl.presentation.screen.constructor.model.BottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo

sealed interface ConstructorAction {
    class OnSelectableResourceItemClick(
        val itemsParent: ConstructorDvo.SelectableResources,
        val item: ConstructorDvo.SelectableResources.Resource,
    ) : ConstructorAction

    class OnSwitchableResourceItemClick(
        val itemsParent: ConstructorDvo.SwitchableResources,
        val item: ConstructorDvo.SwitchableResources.Resource,
        val isSwitched: Boolean,
    ) : ConstructorAction

    data object OnRefreshPageAfterError : ConstructorAction

    class OnBottomBarButtonClick(
        val button: BottomBarDvo.Button,
    ) : ConstructorAction

    data object OnBackClick : ConstructorAction

    /**
     * The result is typed Any, so any handler has to check its type before use.
     */
    class OnInterceptionNavigationResult(
        val result: Any,
    ) : ConstructorAction
}
