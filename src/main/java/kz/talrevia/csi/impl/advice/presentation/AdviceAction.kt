package kz.talrevia.csi.impl.advice.presentation

/**
 * User intents of the advice sheet: editing the text and pressing "send".
 */
internal sealed interface AdviceAction {

    /**
     * The text of the advice changed to [value].
     */
    class OnValueChange(val value: String) : AdviceAction

    object OnSendButtonClick : AdviceAction
}
