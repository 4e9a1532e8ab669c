/*
 * Gives HomeScreenPreview a phone registration widget that emits nothing. onPhoneChanged and
 * onCodeChanged are never called, so no phone or code text flows back out of the preview.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.phone.registration.api.presentation.model.PhoneRegistrationStatusDvo
import kz.zalvafen.phone.registration.api.presentation.widget.PhoneRegistrationWidgetProvider

object PreviewPhoneRegistrationWidgetProvider : PhoneRegistrationWidgetProvider {
    @Composable
    override fun invoke(
        dvo: PhoneRegistrationStatusDvo,
        onPhoneChanged: (String) -> Unit,
        onCodeChanged: (String) -> Unit,
        modifier: Modifier,
    ) = Unit
}
