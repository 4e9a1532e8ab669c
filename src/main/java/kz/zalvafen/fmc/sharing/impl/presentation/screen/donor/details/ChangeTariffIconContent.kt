/*
 * Draws the leading icon of one change-tariff row. It is a composable body that takes the
 * start-content scope and loads info.image asynchronously into a cropped icon on the default
 * background. The caller's changed flags, plus a comparison of startContent, decide whether the
 * body runs or the composer skips to the end of its group. When tracing is on, the body sits
 * between a start trace event and an end trace event.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusTab

/**
 * @name [ChangeTariffContent]
 */
internal class ChangeTariffIconContent(
    private val info: ClientStatusTab,
) : Function3<BaseDataWidgetDefaults.StartContent, Composer, Int, Unit> {
    override fun invoke(
        startContent: BaseDataWidgetDefaults.StartContent,
        composer: Composer,
        changedFlags: Int,
    ) {
        sourceInformation(composer, "C410@16831L186,409@16783L348:SharingDonorDetailsScreen.kt#a0dfag")
        // Bits 0b0110 describe startContent. When the caller left them at zero, startContent is
        // compared here, and 0b0100 is set if it changed or 0b0010 if it did not.
        val dirty = if (changedFlags and 0b0110 == 0) {
            changedFlags or if (composer.changed(startContent)) 0b0100 else 0b0010
        } else changedFlags
        // Skip when the start content is unchanged and the composer allows skipping.
        if (dirty and 0b0001_0011 != 0b0001_0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -211736071,
                    dirty,
                    -1,
                    "kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.ChangeTariffContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SharingDonorDetailsScreen.kt:409)"
                )
            }
            startContent.Icon(
                painter = rememberAsyncImagePainter(model = info.image,
                                                    contentScale = ContentScale.Crop),
                backgroundColor = IconBackgroundColor.DEFAULT
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping also needs bit 4 set and bit 0 clear in the caller's flags. With
            // changedFlags 0 and an unchanged startContent, dirty is 0b0010, which masks to 0b0010
            // rather than 0b0001_0010, so the icon is drawn again.
            composer.skipToGroupEnd()
        }
    }
}
