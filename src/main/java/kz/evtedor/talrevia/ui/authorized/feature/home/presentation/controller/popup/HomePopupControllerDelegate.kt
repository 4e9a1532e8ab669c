/*
 * Opens a popup bottom sheet on the home screen when the host receives OnPopupShown. The Popup
 * carried by the action is mapped to a PopupDvo through the injected mapper. The result is wrapped
 * in a PopupLauncher and emitted as an effect. Any other action is left alone.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.popup

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeEffect
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communications.engagement.api.domain.model.Popup
import kz.zalvafen.core.domain.formatter.Mapper

class HomePopupControllerDelegate(
    private val popupDvoMapper: Mapper<Popup, PopupDvo>
) : HomeControllerDelegate {

    override fun HomeControllerDelegateHost.actionDelegate(action: HomeAction) =
        when (action) {
            is HomeAction.OnPopupShown -> {
                // The mapping runs for each OnPopupShown, so the same popup arriving twice yields
                // two effects, with no deduplication here.
                setEffectSafely(
                    HomeEffect.OpenPopupBottomSheet(
                        PopupLauncher(
                            "HomeFragment",
                            popupDvoMapper.map(action.popup)
                        )
                    )
                )
            }

            else -> Unit
        }
}
