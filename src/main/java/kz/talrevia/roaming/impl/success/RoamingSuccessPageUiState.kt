/*
 * Screen state for the success page, where the defaults stay empty until the view model copies in
 * the launcher's texts.
 */
package kz.talrevia.roaming.impl.success

data class RoamingSuccessPageUiState(
    val iconUri: String = "",
    val title: String = "",
    val subtitle: String? = null,
    val closeButtonName: String = ""
)
