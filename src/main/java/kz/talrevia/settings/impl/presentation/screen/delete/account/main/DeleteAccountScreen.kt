/*
 * Renders the account-deletion screen as a stateless composable that turns user input into
 * DeleteAccountAction values passed to the caller's onAction callback. The system back gesture and
 * the secondary button both send OnBackClicked, and the primary button sends OnDeleteClicked, so
 * the screen itself never navigates or deletes anything. The body is a fixed column of a title and
 * two description texts, with spacing and typography read from the V3 app theme.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun DeleteAccountScreen(
  onAction: (action: DeleteAccountAction) -> Unit,
) {
  // Each callback is wrapped in remember keyed on onAction, so the same lambda instance is reused
  // across recompositions and is rebuilt only when the caller passes a new onAction.
  BackHandler(
    onBack = remember(onAction) {
      { onAction(DeleteAccountAction.OnBackClicked) }
    }
  )
  // The top bar is left empty, and the two buttons sit in the bottom bar below the text content.
  Scaffold(
    topBar = {},
    bottomBar = {
      GroupButton(
        primaryButton = GroupButtonItem(
          text = stringResource(R.string.delete_account_button_delete),
          onClick =
            remember(onAction) {
              { onAction(DeleteAccountAction.OnDeleteClicked) }
            }
        ),
        secondaryButton = GroupButtonItem(
          text = stringResource(R.string.delete_account_button_cancel),
          onClick =
            remember(onAction) {
              { onAction(DeleteAccountAction.OnBackClicked) }
            }
        ),
        modifier = Modifier
          .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
          .testTagAsId("deleteAccountGroupButton")
      )
    },
    content = { Content() },
  )
}

@Composable
internal fun Content(modifier: Modifier = Modifier) {
  // Theme spacing sets the layout: brandSpace400 pads the column and separates the title from the
  // first description, and brandSpace200 separates the two descriptions.
  Column(
    modifier = modifier.padding(all = LocalAppThemeV3.spacing.brandSpace400),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(R.string.delete_account_title),
      modifier = Modifier.testTagAsId("deleteAccountTitle"),
      style = LocalAppThemeV3.typography.titleBrandSmall
    )
    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
    Text(
      text = stringResource(R.string.delete_account_description_1),
      modifier = Modifier.testTagAsId("deleteAccountDescription"),
      style = LocalAppThemeV3.typography.bodyRegularLarge
    )
    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
    Text(
      text = stringResource(R.string.delete_account_description_2),
      modifier = Modifier.testTagAsId("deleteAccountDescription"),
      style = LocalAppThemeV3.typography.bodyRegularLarge
    )
  }
}

/**
 * The preview wraps the screen in TalreviaAppThemeV3 because the composables read LocalAppThemeV3
 * for spacing and typography. The empty onAction leaves every button and back press without
 * effect.
 */
@Preview
@Composable
private fun DeleteAccountScreenPreview() {
  TalreviaAppThemeV3 {
    DeleteAccountScreen(
      onAction = {}
    )
  }
}
