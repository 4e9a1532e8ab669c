/*
 * Stacks two SharingBannerWidget samples in a full-width column, 16 dp apart, to show the banner
 * with slots hidden and with slots shown. Both samples use fixed text, a sample image address and
 * empty click handlers.
 */
package kz.zalvafen.fmc.sharing.impl.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Composable
fun SharingBannerWidgetPreview() {
    // Arrangement.spacedBy puts the 16 dp only between the banners, not above the first or below
    // the last.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // showSlots = false, and neither reservedCount nor slotCount is passed, so both come from
        // SharingBannerWidget's own defaults.
        SharingBannerWidget(
            operatorType = OperatorType.Talrevia,
            title = "Делись ресурсами",
            description = "Вас приглашают в группу",
            bannerUrl = "https://example-url.png",
            showSlots = false,
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            onBannerClick = {}
        )
        // Matches the first banner except for showSlots = true and reservedCount = 3. slotCount
        // still comes from the widget's default.
        SharingBannerWidget(
            operatorType = OperatorType.Talrevia,
            title = "Делись ресурсами",
            description = "Есть 2 места в группе",
            bannerUrl = "https://example-url.png",
            showSlots = true,
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            reservedCount = 3,
            onBannerClick = {}
        )
    }
}
