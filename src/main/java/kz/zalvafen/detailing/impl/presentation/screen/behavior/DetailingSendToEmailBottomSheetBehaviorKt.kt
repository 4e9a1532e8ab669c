/*
 * Defines the result key shared by the send sheet's success and failure results.
 */
package kz.zalvafen.detailing.impl.presentation.screen.behavior

const val DETAILING_SEND_TO_EMAIL = "DETAILING_SEND_TO_EMAIL"
