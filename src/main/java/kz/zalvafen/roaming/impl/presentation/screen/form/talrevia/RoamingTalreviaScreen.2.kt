package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

// Compose pieces for the current-country block and the main info block,
// including their loading placeholders.
@Composable
private fun CurrentCountryWidget(
    hasInternet: Boolean,
    countryChangedTo: String,
    ui: RoamingTalreviaScreenUiState.CountryUi,
    modifier: Modifier = Modifier
) {
    // The loading placeholder takes precedence, so hasInternet is not checked while loading.
    if (ui.loadingStateVisible) {
        CurrentCountryLoadingStateContent(
            modifier = modifier
                .testTagAsId("RoamingScreenCurrentCountryLoadingStateContent")
                .padding(LocalAppTheme.spacing.marginL)
        )
    } else {
        // The location widget is shown only when the flag is off
        if (!hasInternet) {
            // When hasInternet is true and loading is over, this composable draws nothing. The tag
            // carries ui.code so each country's widget gets its own test id.
            CountryLocationWidget(
                ui = ui,
                modifier = modifier
                    .testTagAsId("RoamingScreenCurrentCountryLocationWidget_${ui.code}")
                    .padding(LocalAppTheme.spacing.marginL),
                s = countryChangedTo,
            )
        }
    }
}

@Composable
private fun CurrentCountryLoadingStateContent(modifier: Modifier = Modifier) {
    // clip comes before shimmerEffect so the shimmer is drawn inside the rounded corners.
    Spacer(
        modifier = modifier
            .height(68.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect()
    )
}

@Composable
private fun RoamingMainInfoBlock(
    state: RoamingTalreviaScreenUiState,
    modifier: Modifier = Modifier,
    function: (RoamingTalreviaScreenAction) -> Unit
) {
    // While loading, nothing else in state is read. Only the placeholder gets the horizontal and
    // bottom padding; MainInfoContent gets none here.
    if (state.mainInfo.loadingStateVisible) {
        MainInfoLoadingStateContent(
            modifier = modifier
                .testTagAsId("RoamingScreenMainInfoLoadingStateContent")
                .fillMaxSize()
                .padding(horizontal = LocalAppTheme.spacing.marginL)
                .padding(bottom = LocalAppTheme.spacing.margin2XL)
        )
    } else {
        // Actions raised inside the content are passed to the caller through function.
        MainInfoContent(
            modifier = modifier
                .testTagAsId("RoamingScreenMainInfoContent")
                .fillMaxSize(),
            mainInfo = state.mainInfo,
            destinationCountry = state.destinationCountry,
            isToggleBlockTitleVisible = state.isToggleBlockTitleVisible,
            isServicesVisible = state.isServicesVisible,
            isStandardTariffVisible = state.isStandardTariffVisible,
            function = function
        )
    }
}

@Composable
private fun MainInfoLoadingStateContent(modifier: Modifier = Modifier) {
    // The caller's modifier (tag, padding) is applied once, to the Column. The inner spacers start
    // from a fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This bar is the same 68.dp height as the country placeholder.
        Spacer(
            modifier = Modifier
                .height(68.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(LocalAppTheme.spacing.margin2XL))
        // Three bars of widths 109, 245 and 161 dp follow, separated by marginS gaps.
        Spacer(
            modifier = Modifier
                .height(LocalAppTheme.sizing.sizeS)
                .width(109.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))
        Spacer(
            modifier = Modifier
                .height(LocalAppTheme.sizing.sizeS)
                .width(245.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))
        Spacer(
            modifier = Modifier
                .height(LocalAppTheme.sizing.sizeS)
                .width(161.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
    }
}
