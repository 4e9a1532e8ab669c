/*
 * Outcome of the contacts sheet: true for allow, false for decline or dismissal.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.request

internal class ContactsRequestResult(val isConfirmed: Boolean)
