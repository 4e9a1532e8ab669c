/*
 * Lists the one-off commands the view model emits, which the fragment turns into navigation or a
 * jump to system settings.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

internal sealed interface RecipientContactPermissionEffect {

    object BackToPreviousPage : RecipientContactPermissionEffect
    object OpenApplicationSettings : RecipientContactPermissionEffect
}
