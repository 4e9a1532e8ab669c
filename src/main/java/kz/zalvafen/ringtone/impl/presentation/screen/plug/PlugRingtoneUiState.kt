/*
 * Holds everything the plug-ringtone screen renders: the loading state, the option list with its
 * current pick, the playing ringtone, and the title and action strings of two buttons.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.model.ServiceButtonDvo

/**
 * Every field except operatorType has a default, so a new state starts in Loading with empty texts
 * and no selection.
 */
internal data class PlugRingtoneUiState(
    val operatorType: OperatorType,
    val lceState: LCEState = LCEState.Loading,
    val isButtonLoading: Boolean = false,
    val headerTitle: String = String.empty,
    val selectedRingtone: Ringtone? = null,
    val serviceButtons: ImmutableList<ServiceButtonDvo> = ImmutableList(),
    val selectedServiceButton: ServiceButtonDvo? = null,
    val primaryButtonTitle: String = String.empty,
    val primaryButtonAction: String = String.empty,
    val secondaryButtonTitle: String = String.empty,
    val secondaryButtonAction: String = String.empty,
)
