/*
 * Keeps the IIN screen's composable lambdas in one object, so each is built once on first use of
 * the object and then reused; none depends on another or on call order.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.impl.R

public object ComposableSingletonsIinScreenKt {
  /**
   * Toolbar titled from iin_toolbar_text with zero elevation; the IinScreenToolbar test tag lets
   * UI tests find it.
   */
  internal val toolbar: @Composable () -> Unit = {
    ToolbarWidget(
        stringResource(R.string.iin_toolbar_text),
        Modifier.testTagAsId("IinScreenToolbar"),
        elevation = 0.dp
    )
  }

  /**
   * Runs with BannerWrapperDefaults as receiver, so Data() can resolve to a member of that scope.
   */
  internal val bannerData: @Composable BannerWrapperDefaults.() -> Unit = {
    Data()
  }

  // Preview content: screen with the default state and a no-op action handler
  internal val iinScreenPreview: @Composable () -> Unit = {
    IinScreen(IinUiState(), {})
  }
}
