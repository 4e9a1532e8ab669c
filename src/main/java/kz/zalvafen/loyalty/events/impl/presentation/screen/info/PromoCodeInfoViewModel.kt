/*
 * Runs the promo code info screen. Its state is filled once from the launcher's title and faq and
 * is not changed anywhere here. The only handled action is OnBackPressed, which emits a
 * CloseScreen effect through setEffectSafely.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher

internal class PromoCodeInfoViewModel(
    private val launcher: PromoCodeInfoLauncher
) : DefaultViewModel<PromoCodeInfoAction, PromoCodeInfoUiState, PromoCodeInfoEffect>(
    initialUiState = PromoCodeInfoUiState(
        title = launcher.title,
        faq = launcher.faq,
    ),
) {

    override fun action(action: PromoCodeInfoAction) {
        when (action) {
            PromoCodeInfoAction.OnBackPressed -> setEffectSafely(
                effect = PromoCodeInfoEffect.CloseScreen,
            )
        }
    }
}
