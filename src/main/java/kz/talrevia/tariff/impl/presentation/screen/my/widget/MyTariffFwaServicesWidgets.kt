/*
 * Shows the FWA services section of the tariff screen as loading placeholders or as one widget per
 * service. The caller passes a MyTariffUiState.FwaServicesState, and the FwaServicesWidgetProvider
 * draws each service card. Taps on a card go back to the caller as
 * MyTariffAction.OnFwaServiceClick with that service's code. The outer Column adds the horizontal
 * padding once, and each child adds only its own top spacing.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.fmc.service.api.presentation.widget.FwaServicesWidgetProvider

@Composable
fun MyTariffFwaServicesLoadingBlocks(
    modifier: Modifier = Modifier,
) {
    // The count is fixed at two whatever the final number of services, each 92.dp tall. The passed
    // modifier is applied to both placeholders.
    repeat(2) {
        Spacer(
            modifier = modifier
                .testTagAsId("MyTariffFwaServicesLoadingBlocks")
                .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                .fillMaxWidth()
                .height(92.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
    }
}

@Composable
fun MyTariffFwaServicesBlock(
    fwaServicesState: MyTariffUiState.FwaServicesState,
    onAction: (MyTariffAction) -> Unit,
    fwaServicesWidgetProvider: FwaServicesWidgetProvider,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (fwaServicesState) {
            MyTariffUiState.FwaServicesState.Loading -> {
                // Called with no modifier, so the placeholders get only their own padding inside
                // the Column's horizontal padding.
                MyTariffFwaServicesLoadingBlocks()
            }
            is MyTariffUiState.FwaServicesState.Content -> {
                val fwaServices = fwaServicesState.fwaServices
                // An empty list leaves the Column with no children, and nothing is shown for the
                // section.
                for (fwaService in fwaServices) {
                    val title = fwaService.title
                    val description = fwaService.subtitle
                    val iconUrl = fwaService.iconUrl
                    val additionalInfo = fwaService.additionalInfo
                    val connectActionTitle = fwaService.action
                    // Connection state is taken from the action text: an empty action means the
                    // service counts as connected. For example, "" gives connected = true, and any
                    // non-empty title gives connected = false.
                    val isConnectActionAvailable = connectActionTitle.isNotEmpty()
                    val feature = fwaService.feature
                    fwaServicesWidgetProvider(
                        title = title,
                        subtitle = description,
                        iconUrl = iconUrl,
                        action = connectActionTitle,
                        feature = feature,
                        connected = isConnectActionAvailable.not(),
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                            .testTagAsId("FwaServicesWidgetBox${fwaService.serviceCode}")
                            .clickable {
                                onAction(MyTariffAction.OnFwaServiceClick(fwaService.serviceCode))
                            }
                    )
                }
            }
        }
    }
}
