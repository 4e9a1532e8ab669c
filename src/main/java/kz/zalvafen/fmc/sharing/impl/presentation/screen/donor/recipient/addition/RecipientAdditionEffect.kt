/*
 * One-off commands the view model sends the fragment: close the sheet, check contact access, or
 * show a rationale screen built from four given texts.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

internal sealed interface RecipientAdditionEffect {
    object Dismiss : RecipientAdditionEffect
    object CheckContactPermission : RecipientAdditionEffect
    class OpenContactPermissionRationaleScreen(
        val title: String,
        val description: String,
        val buttonText: String,
        val iconUrl: String
    ) : RecipientAdditionEffect
}
