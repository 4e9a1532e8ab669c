/*
 * Holds the terms screen's composable pieces as lambda values: a toolbar with the terms title and
 * a test tag, a loading widget, and a preview that renders TermsScreen with default state and an
 * action handler that does nothing.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.impl.R

internal object ComposableSingletonsTermsScreenKt {
  val toolbar: @Composable () -> Unit = {
    ToolbarWidget(
      title = stringResource(R.string.terms_toolbar_text),
      modifier = Modifier.testTagAsId("TermsScreenToolbar"),
      elevation = 0.dp,
    )
  }

  val loadingContent: @Composable () -> Unit = {
    LoadingWidget()
  }

  val termsScreenPreview: @Composable () -> Unit = {
    TermsScreen(TermsUiState(), onAction = {})
  }
}
