/*
 * Renders a confirmation screen made of a warning header, one banner per requirement and a main
 * button. It keeps no state of its own. It reads the requirement list from
 * EsimMainConfirmationUiState and reports back presses and button clicks through onAction, so the
 * caller decides what happens next.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun EsimMainConfirmationScreen(
  uiState: EsimMainConfirmationUiState,
  onAction: (EsimMainConfirmationAction) -> Unit
) {

  // Replaces the default back behaviour, so the screen closes nothing itself and only sends
  // OnBackPressed to the caller.
  BackHandler {
    onAction(EsimMainConfirmationAction.OnBackPressed)
  }

  // Only the top corners are rounded, and the column fills the full width.
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
      .background(
        LocalAppThemeV3.color.backgroundBaseConstant,
        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
      )
      .fillMaxWidth()
      .testTagAsId("EsimMainConfirmationScreenColumn")
  ) {
    // The third argument is null, so the header is given only a type and a title.
    ResultState(
      ResultStateType.Warning,
      stringResource(R.string.eshop_esim_main_confirmation_title),
      null,
      modifier = Modifier.testTagAsId("EsimMainConfirmationScreenResultState")
    )
    // Each requirement supplies its title, a text resource and an icon resource. Its name makes
    // each banner's test tag distinct, so Wifi yields "EsimMainConfirmationScreenWifi", though a
    // duplicated requirement would repeat a tag. An empty list shows no banners.
    uiState.requirements.forEach { requirement ->
      BannerWrapper(
        item = DataContentItem(
          title = requirement.title.toStringCompose(),
          subTitle = stringResource(requirement.text)
        ),
        color = BannerWrapperDefaults.Color.Default,
        content = {
          Data(
            startContent = {
              Icon(painterResource(requirement.icon))
            }
          )
        },
        modifier = Modifier.testTagAsId("EsimMainConfirmationScreen${requirement.name}")
      )
    }
    // The click sends OnMainButtonClicked, and the padding comes from the theme's spacing scale.
    MainButton(
      text = stringResource(R.string.eshop_esim_main_confirmation_button),
      modifier = Modifier.testTagAsId("EsimMainConfirmationScreenMainButton")
        .padding(LocalAppThemeV3.spacing.brandSpace400),
      onClick = { onAction(EsimMainConfirmationAction.OnMainButtonClicked) }
    )
  }
}

@Preview
@Composable
private fun EsimMainConfirmationScreenPreview() {
  // The preview wraps the screen in the app theme and shows two sample requirements, and its
  // onAction ignores every action.
  Tele2AppTheme {
    EsimMainConfirmationScreen(
      uiState = EsimMainConfirmationUiState(
        requirements = ImmutableList(
          listOf(
            EsimMainConfirmationUiState.Requirement.Wifi,
            EsimMainConfirmationUiState.Requirement.OldSim
          )
        )
      ),
      onAction = {}
    )
  }
}
