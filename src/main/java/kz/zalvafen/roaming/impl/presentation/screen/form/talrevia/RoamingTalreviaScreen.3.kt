package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.R

// Main info section of the roaming screen: the country block, the toggle, and the
// optional how-it-works, services and tariff blocks.
@Composable
private fun MainInfoContent(
    info: RoamingTalreviaScreenUiState.MainInfo,
    ui: RoamingTalreviaScreenUiState.CountryUi,
    showHowItWork: Boolean,
    showServices: Boolean,
    showComparisons: Boolean,
    modifier: Modifier = Modifier,
    onAction: (RoamingTalreviaScreenAction) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CountryLocationWidget(
            modifier = Modifier
                .testTagAsId("RoamingScreenDestinationCountryLocationWidget_${ui.code}")
                .padding(horizontal = LocalAppTheme.spacing.marginL)
                .padding(bottom = LocalAppTheme.spacing.marginL),
            ui = ui,
            title = info.comparedCountryBlockTitle,
            onClick = { onAction(RoamingTalreviaScreenAction.OnDestinationCountryClicked) },
        )

        // The toggle is always shown. A null toggle renders it disabled with an empty description.
        ToggleWidget(
            modifier = Modifier.testTagAsId("RoamingScreenToggleWidget"),
            enabled = info.toggle?.enabled ?: false,
            title = stringResource(R.string.roaming),
            description = info.toggle?.description.orEmpty(),
            onToggle = { onAction(RoamingTalreviaScreenAction.OnToggleSwitched) },
        )

        Spacer(Modifier.height(LocalAppTheme.spacing.marginM))

        // Visibility comes from the caller's flags, not from the contents of info, so a block can
        // appear with an empty list.
        if (showHowItWork) {
            HowItWorkWidget(
                modifier = Modifier.testTagAsId("RoamingScreenHowItWorkWidget"),
                title = info.toggleBlockTitle,
                onClick = { onAction(RoamingTalreviaScreenAction.OnServiceDetailClicked(info.toggle?.actionArgs?.serviceId.orEmpty())) }
            )

            // This gap exists only while the how-it-works block is shown.
            Spacer(Modifier.height(LocalAppTheme.spacing.marginL))
        }

        if (showServices) {
            ServicesListWidget(
                modifier = Modifier.testTagAsId("RoamingScreenServicesListWidget"),
                title = info.servicesBlockTitle,
                services = info.services,
                onServiceClick = {
                    onAction(RoamingTalreviaScreenAction.OnServiceDetailClicked(it))
                }
            )
        }

        if (showComparisons) {
            StandardTariffWidget(
                modifier = Modifier.testTagAsId("RoamingScreenStandardTariffWidget"),
                title = info.comparisonsBlockTitle,
                comparisons = info.comparisons,
            )
        }

        Spacer(Modifier.height(LocalAppTheme.sizing.sizeM))
    }
}
