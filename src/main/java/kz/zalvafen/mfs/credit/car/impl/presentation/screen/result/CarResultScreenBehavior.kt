/*
 * Drives the car credit result screen. Every button click and back press closes the flow through
 * CarResultNavigator. A banner click that carries a button also closes the flow, then emits the
 * button's target to DeeplinkFlow. A DEEPLINK action is first expanded through the repository and
 * parsed into a Uri, while a NATIVE action is emitted as the raw string.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.result

import android.net.Uri
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class CarResultScreenBehavior(
    override val screen: ScreenDvo
) : ResultScreenBehavior, KoinComponent {

    /**
     * Parcelling skips injected dependencies; Koin resolves them lazily on first access, including
     * after the object is restored.
     */
    @IgnoredOnParcel
    private val navigator: CarResultNavigator by inject()
    @IgnoredOnParcel
    private val deeplinkFlow: DeeplinkFlow by inject()
    @IgnoredOnParcel
    private val deeplinkRepository: DeeplinkRepository by inject()

    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String
    ) {
        navigator.closeFlow()
    }

    override suspend fun onSecondaryButtonClicked(
        actionType: Button.ActionType,
        action: String
    ) {
        navigator.closeFlow()
    }

    override suspend fun onBackPressed() {
        navigator.closeFlow()
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // Runs in NonCancellable so the lookup and emit still finish if closing the flow cancels
        // the caller's coroutine.
        withContext(NonCancellable) {
            // A banner without a button does nothing, and the screen stays open.
            val button = banner.button ?: return@withContext null

            // The flow closes before emitting, so the deeplink is handled after the car graph is
            // gone.
            navigator.closeFlow()

            // Any other action type still closes the flow but emits nothing.
            when (button.actionType) {
                Button.ActionType.DEEPLINK -> deeplinkFlow.tryEmit(
                    Uri.parse(
                        deeplinkRepository.getLongUrl(
                            button.action
                        )
                    )
                )

                Button.ActionType.NATIVE -> deeplinkFlow.tryEmit(button.action)
                else -> Unit
            }
        }
    }
}
