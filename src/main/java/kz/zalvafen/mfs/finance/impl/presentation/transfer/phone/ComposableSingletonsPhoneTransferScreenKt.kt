/*
 * Holds the Compose lambdas for the phone transfer screen as fields of one object, so each lambda
 * instance is created once when the object is initialised and then reused. The toolbar title shows
 * one ellipsized line with colour and typography from LocalAppTheme. The error snackbar closes
 * through an icon whose click handler is remembered per SnackbarData, so a new snackbar gets its
 * own dismiss callback while the same one keeps its handler. The preview gives PhoneTransferScreen
 * a fixed PhoneTransferUiState in LCEState.Content, with sample quick sums and frequent contacts
 * and a no-op onAction.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact

/**
 * Every field is internal, so only code in this module can use these lambdas. The testTagAsId
 * strings give the title and snackbar fixed tags to look them up by.
 */
object ComposableSingletonsPhoneTransferScreenKt {

  // Toolbar title
  internal val toolbarTitle: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.mfs_phone_payment_title)
    , modifier = Modifier.testTagAsId("PhoneTransferScreenToolbarTitle")
    , color = LocalAppTheme.colors.gray12
    , overflow = TextOverflow.Ellipsis
    , maxLines =  1
    , style = LocalAppTheme.typographies.heading1Medium
    )
  }

  // Error snackbar with a close icon
  internal val errorSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
    SnackbarWidget(
      action = SnackbarAction.Icon(
        painter = rememberVectorPainter(image = Icons.Default.Close)
      , onClick = remember(snackbarData) {
          { snackbarData.dismiss() }
        }
      )
    , type = SnackbarType.Error
    , message =  snackbarData.message
    , modifier = Modifier
        .testTagAsId("PhoneTransferScreenSnackbar")
        .padding(LocalAppTheme.spacing.paddingXS)
    )
  }

  /**
   * Loading placeholder with no parameters that only wraps Shimmer, so it can be passed wherever a
   * no-argument composable slot is expected.
   */
  internal val loadingShimmer: @Composable () -> Unit = { Shimmer() }

  // Preview content
  internal val phoneTransferScreenPreview: @Composable () -> Unit = {
    PhoneTransferScreen(
      uiState = PhoneTransferUiState(
        phoneNumber =  "7000000100"
      , amount =  "7000000105"
      , sum =  "500"
      , quickSumInfo = immutableListOf("500 ₸", "1 000 ₸", "2 000 ₸", "3 000 ₸")
      , purposeAlwaysVisible =  false
      , lcState = LCEState.Content
      , frequentContacts = immutableListOf(
          FrequentContact("7000000100", "7000000100"),
          FrequentContact("7000000101", "Алия К."),
          FrequentContact("7000000102", "Данияр Т."),
        )
      )
    , onAction = remember { {} }
    )
  }
}
