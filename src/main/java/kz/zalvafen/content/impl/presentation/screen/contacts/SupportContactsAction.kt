package kz.zalvafen.content.impl.presentation.screen.contacts

/**
 * What the support contacts sheet sends: a tap on a contact carries that contact's link.
 */
internal sealed interface SupportContactsAction {
    class OnSupportContactsClicked(val link: String) : SupportContactsAction
}
