/*
 * One-off effects of the info sheet: close it or open a URL. Both are DebounceEffect.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ImeiInfoBottomSheetEffect : DebounceEffect {

    data object CloseBottomSheet : ImeiInfoBottomSheetEffect

    class OpenUrl(val url: String) : ImeiInfoBottomSheetEffect
}
