/*
 * Declares a Compose entry point that draws phone registration UI for a given status and reports
 * completion or failure with a string.
 */
package kz.zalvafen.phone.registration.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.phone.registration.api.presentation.model.PhoneRegistrationStatusDvo

interface PhoneRegistrationWidgetProvider {

    @Composable
    operator fun invoke(
        status: PhoneRegistrationStatusDvo,
        onRegistrationCompleted: (String) -> Unit,
        onRegistrationFailed: (String) -> Unit,
        modifier: Modifier
    )
}
