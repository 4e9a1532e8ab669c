/*
 * Texts for a message, button, title and subtitle, plus an action that may be null;
 * ReplenishBalanceException uses the message as its own.
 */
package kz.zalvafen.ringtone.impl.domain.model

internal data class ServiceParam(
    val message: String,
    val button: String,
    val title: String,
    val subTitle: String,
    val action: String?,
)
