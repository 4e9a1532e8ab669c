/*
 * UI state for sharing info: Loading, Success carrying SharingInfo, or Error; Success compares by
 * identity.
 */
package kz.zalvafen.fmc.sharing.api.presentation.model

import kz.zalvafen.fmc.sharing.api.domain.model.SharingInfo

sealed interface SharingInfoState {
    object Loading : SharingInfoState

    class Success(val data: SharingInfo) : SharingInfoState

    object Error : SharingInfoState
}
