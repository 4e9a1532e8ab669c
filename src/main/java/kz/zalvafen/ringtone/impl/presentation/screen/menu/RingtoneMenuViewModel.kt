/*
 * Drives a ringtone menu screen. On creation it loads a ringtones page for the launcher's action,
 * maps the page's widgets to menu items and publishes them as UI state. A click on a menu item
 * emits a one-off effect that opens the artist screen. Both state and effects are held by the
 * delegated ChannelScreenController.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.mapper.MenuItemDvoMapper
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher

internal class RingtoneMenuViewModel(
    private val launcher: RingtoneMenuLauncher,
    private val ringtonesRepository: RingtonesRepository,
    private val menuItemDvoMapper: MenuItemDvoMapper
) : ViewModel(),
    ScreenController<RingtoneMenuAction, RingtoneMenuUiState, RingtoneMenuEffect> by ChannelScreenController(
        initialState = RingtoneMenuUiState()
    ) {

    init {
        // Loading starts once per ViewModel instance, so a configuration change that keeps this
        // ViewModel does not fetch again.
        getData()
    }

    override fun action(action: RingtoneMenuAction) {
        when (action) {
            is RingtoneMenuAction.OnMenuItemClicked -> {
                setEffectSafely(
                    RingtoneMenuEffect.OpenArtistScreen(
                        launcher = RingtoneArtistLauncher(
                            rootDestinationId = launcher.rootDestinationId,
                            action = action.menuItem.link,
                            artistId = launcher.artistId
                        )
                    )
                )
            }
        }
    }

    private fun getData() {
        viewModelScope.launchSafe {
            val page = ringtonesRepository.getRingtonesPage(launcher.action)

            // Copying the current state keeps every field other than menuItems as it was.
            setState(
                uiState.value.copy(
                    menuItems = immutableListOf(menuItemDvoMapper.map(page.widgets))
                )
            )
        }
    }
}
