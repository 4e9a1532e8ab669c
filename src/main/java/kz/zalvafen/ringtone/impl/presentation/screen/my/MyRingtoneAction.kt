/*
 * User intents on the my-ringtone screen: refresh its data, or close it.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

internal sealed interface MyRingtoneAction {

    data object OnRefreshClicked : MyRingtoneAction

    data object OnCloseScreen : MyRingtoneAction
}
