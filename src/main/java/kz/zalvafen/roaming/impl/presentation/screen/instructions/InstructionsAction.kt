/*
 * Sealed set of instructions-screen events; two carry data: an instruction button's action string
 * and a reported roaming-enabled flag.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

internal sealed interface InstructionsAction {
    object OnReloadButtonClicked : InstructionsAction

    object OnBackClicked : InstructionsAction

    class OnInstructionButtonClicked(val action: String) : InstructionsAction

    class OnRoamingStatusReceived(val isRoamingEnabled: Boolean) : InstructionsAction
}
