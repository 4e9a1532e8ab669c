/*
 * Lists the navigation actions the chat page can request, which is only going back.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.chat

sealed class ChatPageNavigateOption {
    object ToBack : ChatPageNavigateOption()
}
