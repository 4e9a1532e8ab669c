/*
 * Defines a shared string constant that names the show-contacts action.
 */
package kz.zalvafen.communication.faq.api.presentation.navigation

const val ACTION_SHOW_CONTACTS = "showContacts"
