package kz.talrevia.sharing.impl.resources.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.talrevia.sharing.api.R
import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo
import kz.talrevia.sharing.api.resources.domain.model.ResourceDetails

/**
 * Holds one shared instance of the sample content. It has a single entry (complete = 100,
 * volumeText "100", progressText "/100 мин"), and both the error and loading flags are false.
 */
internal object ComposableSingletonsSharingResourcesWidgetKt {
  // Sample content for SharingResourcesWidget with a single resource entry
  val sharingResourcesWidgetPreview: @Composable () -> Unit = {
    SharingResourcesWidget(
      recipientInfo = RecipientResourcesInfo(
        name = "Делись ресурсами",
        description = "В первую очередь расходуются переданные Вам",
        detailsList = listOf(
          ResourceDetails(
            name = "Звонки на др. моб. по РК",
            volumeText = "100",
            complete = 100,
            progressText = "/100 мин",
            emptyList()
          ),
        )
      ),
      errorStateVisible = false,
      loadingStateVisible = false,
      errorText = stringResource(id = R.string.common_did_not_load),
      onErrorRepeatClick = {}
    )
  }
}
