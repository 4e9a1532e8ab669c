/*
 * One-off effects for the contact permission flow: closing the screen or opening the application's
 * settings.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

internal sealed interface RecipientContactPermissionEffect {
    object Dismiss : RecipientContactPermissionEffect
    object OpenApplicationSettings : RecipientContactPermissionEffect
}
