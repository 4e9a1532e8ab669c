/*
 * Shows the Tumar statistics widget on the My Tariff screen when the banner carries statistics. A
 * tap is turned into a screen action for the caller's handler. Spacers above and below are part of
 * the same branch, so no gap is left when statistics are absent.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.model.MyTariffTumarBannerDvo
import kz.talrevia.tumar.api.presentation.screen.TumarStatisticsWidgetProvider
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun TumarStatisticBannerBlock(
    myTariffTumarBannerDvo: MyTariffTumarBannerDvo,
    tumarStatisticsWidgetProvider: TumarStatisticsWidgetProvider,
    onAction: (MyTariffAction) -> Unit
) {
    myTariffTumarBannerDvo.banner?.statistics?.let { domain ->
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        tumarStatisticsWidgetProvider.invoke(
            configuration = domain,
            modifier = Modifier.testTagAsId("MyTariffScreenTumarStatisticBanner"),
            onRefillBalance = remember(onAction, myTariffTumarBannerDvo) {
                { onAction(MyTariffAction.OnTumarStatisticClicked(myTariffTumarBannerDvo.banner!!.statistics)) }
            }
        )
        // The bottom spacer mirrors the top one, so the widget sits between equal gaps.
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
    }
}
