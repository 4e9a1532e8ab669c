package kz.talrevia.sharing.impl.resources.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.talrevia.sharing.api.R
import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo
import kz.talrevia.sharing.api.resources.domain.model.ResourceDetails

/**
 * Holds one shared instance of the sample content. It has a single entry (remainPercent = 100,
 * remaining "100", total "/100 мин"), and both the error and loading flags are false.
 */
internal object ComposableSingletonsSharingResourcesWidgetKt {
  // Sample content for SharingResourcesWidget with a single resource entry
  val sharingResourcesWidgetPreview: @Composable () -> Unit = {
    SharingResourcesWidget(
      info = RecipientResourcesInfo(
        title = "Делись ресурсами",
        subtitle = "В первую очередь расходуются переданные Вам",
        resources = listOf(
          ResourceDetails(
            resourceName = "Звонки на др. моб. по РК",
            remaining = "100",
            remainPercent = 100,
            total = "/100 мин",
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
