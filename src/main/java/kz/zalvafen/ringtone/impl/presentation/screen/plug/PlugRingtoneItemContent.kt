/*
 * Draws one row of a lazy list of service buttons, choosing the button widget by the operator type
 * held in the UI state. It reads the item at the given index and marks it active when its id
 * matches the selected button's id. Tapping it sends an OnChangeServiceButton action with that id
 * through onAction.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.ringtone.impl.presentation.model.ServiceButtonDvo

internal class PlugRingtoneItemContent(
    private val items: List<Any?>,
    private val uiState: PlugRingtoneUiState,
    private val onAction: (PlugRingtoneAction) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Every entry in items must be a ServiceButtonDvo; any other value, null included, makes
        // this cast throw.
        val item = items[index] as ServiceButtonDvo
        when (uiState.operatorType) {
            OperatorType.Tele2 -> {
                // The incoming changed flags are not passed on; each widget always receives 0.
                Tele2ServiceButtonWidget(
                    serviceButtonDvo = item,
                    isActive = item.id == uiState.selectedServiceButton?.id,
                    onComponentClick = {
                        onAction(
                            PlugRingtoneAction.OnChangeServiceButton(item.id),
                        )
                    },
                    composer,
                    0,
                )
            }

            OperatorType.Talrevia -> {
                TalreviaButtonWidget(
                    serviceButtonDvo = item,
                    isActive = item.id == uiState.selectedServiceButton?.id,
                    onComponentClick = {
                        onAction(
                            PlugRingtoneAction.OnChangeServiceButton(item.id),
                        )
                    },
                    composer,
                    0,
                )
            }
        }
    }
}
