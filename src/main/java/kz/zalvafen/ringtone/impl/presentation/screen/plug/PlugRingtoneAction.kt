/*
 * Defines the events the plug-ringtone screen can send. Two are objects with no payload, and three
 * carry a navigation result, a service id or a button action string.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

internal sealed interface PlugRingtoneAction {
    data class OnReceiveNavigationResult(
        val result: Any,
    ) : PlugRingtoneAction

    data class OnChangeServiceButton(
        val serviceId: String,
    ) : PlugRingtoneAction

    data class OnButtonGroupButtonClicked(
        val action: String,
    ) : PlugRingtoneAction

    data object OnCloseScreen : PlugRingtoneAction

    data object OnRefreshClicked : PlugRingtoneAction
}
