/*
 * Renders a form with a name field, an IIN field and save and cancel buttons, driven entirely by
 * an EditHolderUiState and reporting every edit and click as an EditHolderAction through the
 * single onAction callback. The fields keep no text of their own: each change is sent up, and each
 * field is rebuilt from the returned state. The name field is asked for focus once, when the
 * screen first enters composition. Two previews show the screen in two themes with sample state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun EditHolderScreen(
  uiState: EditHolderUiState,
  onAction: (EditHolderAction) -> Unit
) {
  // Remembered so the same requester survives recomposition; it is attached to the name field's
  // modifier below, and by the time the effect runs, composition has attached it.
  val focusRequester = remember{ FocusRequester() }

  // Focus the name field once the screen is shown
  LaunchedEffect(Unit) {
    // Keyed on Unit, so this runs once per entry into composition and not again when uiState
    // changes.
    focusRequester.requestFocus()
  }

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .testTagAsId("EditHolderScreenContent")
      .fillMaxWidth()
      .background(
        color = LocalAppTheme.colors.colorFillLight,
        shape = RoundedCornerShape(
          topStart = LocalAppTheme.borderRadius.borderRadiusS,
          topEnd = LocalAppTheme.borderRadius.borderRadiusS,
          bottomStart = 0.dp,
          bottomEnd = 0.dp
        )
      ),
  ) {
    // The value is rebuilt from uiState.name on every recomposition with a collapsed selection at
    // the text's length; for "Ivan" the cursor sits at index 4, so a cursor moved into the middle
    // returns to the end after each edit.
    InputWidget(
      label = stringResource(R.string.mfs_full_name_child),
      value = TextFieldValue(
        text = uiState.name,
        selection = TextRange(uiState.name.length)
      ),
      onValueChange = remember(onAction) {
        { value: TextFieldValue ->
          onAction(EditHolderAction.OnNameChanged(value.text))
        }
      },
      modifier = Modifier
        .testTagAsId("EditHolderScreenInputWidgetName")
        .padding(
          start = LocalAppTheme.spacing.paddingL,
          top = LocalAppTheme.spacing.padding2XL,
          end = LocalAppTheme.spacing.paddingL
        ),
      fieldModifier = Modifier
        .testTagAsId("EditHolderScreenTextFieldName")
        .fillMaxWidth()
        .focusRequester(focusRequester),
      error = if (uiState.isNameInputErrorVisible) String.empty else null,
      maxLength = 150
    )

    // Works like the name field, with the cursor kept at the end, but opens a numeric keyboard and
    // sets no focus, error or maxLength here.
    InputWidget(
      label = stringResource(R.string.mfs_iin_child),
      value = TextFieldValue(
        text = uiState.iin,
        selection = TextRange(uiState.iin.length)
      ),
      onValueChange = remember(onAction) {
        { value: TextFieldValue ->
          onAction(EditHolderAction.OnIinChanged(value.text))
        }
      },
      modifier = Modifier
        .testTagAsId("EditHolderScreenInputWidgetIin")
        .padding(
          start = LocalAppTheme.spacing.paddingL,
          top = LocalAppTheme.spacing.padding2XL,
          end = LocalAppTheme.spacing.paddingL
        ),
      fieldModifier = Modifier
        .testTagAsId("EditHolderScreenTextFieldIin")
        .fillMaxWidth(),
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
      ),
    )

    // Both click lambdas are remembered against onAction so the button items get stable callbacks
    // across recompositions.
    val onConfirmButtonClicked = remember(onAction) { {
      onAction(EditHolderAction.OnConfirmButtonClicked)
    } }

    val onCancelButtonClicked = remember(onAction) { {
      onAction(EditHolderAction.OnCancelButtonClicked)
    } }

    // Save is enabled only while isConfirmButtonEnabled is true; cancel gets no enabled argument
    // from this screen.
    GroupButton(
      GroupButtonItem(
        text = stringResource(R.string.mfs_save),
        onClick = onConfirmButtonClicked,
        enabled = uiState.isConfirmButtonEnabled
      ),
      GroupButtonItem(
        text = stringResource(R.string.mfs_cancel),
        onClick = onCancelButtonClicked
      ),
      modifier = Modifier
        .testTagAsId("EditHolderScreenGroupButton")
        .padding(
          vertical = LocalAppTheme.spacing.paddingS
        )
    )
  }
}

@PreviewLightDark
@Composable
private fun EditHolderScreenPreviewTele2() {
  Tele2AppTheme {
    EditHolderScreen(
      uiState = mockUiState(),
      onAction = {}
    )
  }
}

@PreviewLightDark
@Composable
private fun EditHolderScreenPreviewTalrevia() {
  TalreviaAppTheme {
    EditHolderScreen(
      uiState = mockUiState(),
      onAction = {}
    )
  }
}

/**
 * Only name and iin are given, so every other EditHolderUiState field takes its declared default
 * in the previews.
 */
private fun mockUiState() = EditHolderUiState(
  name = "Петров Иван Сергеевич",
  iin = "980802306666",
)
