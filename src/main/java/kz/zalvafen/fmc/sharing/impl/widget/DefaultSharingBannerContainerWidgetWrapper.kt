/*
 * Implements SharingBannerContainerWidgetWrapper by passing every banner argument to
 * SharingBannerWidget under new names. The operator type is fixed when the wrapper is built.
 * Callers use the container API, while SharingBannerWidget decides how the banner looks.
 */
package kz.zalvafen.fmc.sharing.impl.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingBannerContainerWidgetWrapper

class DefaultSharingBannerContainerWidgetWrapper(
    val operatorType: OperatorType
) : SharingBannerContainerWidgetWrapper {

    @Composable
    override fun SharingBannerContainerWidget(
        title: String,
        description: String,
        bannerUrl: String,
        isActive: Boolean,
        modifier: Modifier,
        currentMembersCount: Int,
        maxMembersCount: Int,
        onBannerClick: () -> Unit
    ) {
        // isActive becomes showSlots, currentMembersCount becomes reservedCount and
        // maxMembersCount becomes slotCount. For example, isActive = false with counts 3 and 5
        // gives showSlots = false, reservedCount = 3 and slotCount = 5.
        SharingBannerWidget(
            operatorType = operatorType,
            title = title,
            description = description,
            bannerUrl = bannerUrl,
            showSlots = isActive,
            modifier = modifier,
            reservedCount = currentMembersCount,
            slotCount = maxMembersCount,
            onBannerClick = onBannerClick
        )
    }
}
