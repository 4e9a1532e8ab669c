/*
 * Holds one composable preview lambda that stacks two SharingBannerWidget samples in a full-width
 * column, 16 dp apart. The lambda is internal, so only this module can render it.
 */
package kz.talrevia.sharing.api.common.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:compose:compose-naming")
object ComposableSingletonsSharingBannerComposeViewKt {

    // Preview content showing two sample SharingBannerWidget states
    internal val sharingBannersPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SharingBannerWidget(
                "Делись ресурсами",
                "Вас приглашают в группу",
                "https://example-url.png",
                false,
                true,
                Modifier.padding(16.dp)
            ) {}
            // Differs from the first sample in its description, in the first Boolean set to true
            // and in an extra Int argument of 3. Both samples pass an empty trailing lambda and 16
            // dp padding.
            SharingBannerWidget(
                "Делись ресурсами",
                "Есть 2 места в группе",
                "https://example-url.png",
                true,
                true,
                Modifier.padding(16.dp),
                3
            ) {}
        }
    }
}
