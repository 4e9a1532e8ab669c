/*
 * Lists every event the ecosystem subscription screen can raise: user gestures, closing,
 * navigation results and Yandex auth results.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

/**
 * Sealed, so a when over it without else must cover all eight cases.
 */
internal sealed interface EcosystemSubAction {

    data object OnRefreshEcosystemSubPulled : EcosystemSubAction

    data class OnStatusActionClicked(val action: String) : EcosystemSubAction

    data class OnSectionItemClicked(
        val item: SubscriptionDvo.Section.Item,
    ) : EcosystemSubAction

    /**
     * Carries the same item type as OnSectionItemClicked; only the class tells them apart.
     */
    data class OnFeatureItemClicked(
        val item: SubscriptionDvo.Section.Item,
    ) : EcosystemSubAction

    data class OnButtonClicked(
        val button: ButtonDvo,
    ) : EcosystemSubAction

    data object OnCloseScreen : EcosystemSubAction

    /**
     * The result is typed Any, so a receiver must check its type before use.
     */
    data class OnNavigationResultReceived(val result: Any) : EcosystemSubAction

    data class OnReceiveYandexAuthResult(val result: YandexAuthServiceResult) : EcosystemSubAction
}
