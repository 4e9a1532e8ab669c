/*
 * Holds a preview lambda that renders the tariff cards widget with fixed sample data. The data is
 * one active card with a single limited internet resource and an empty second list. The error and
 * loading flags are both false, the error text comes from a string resource, and both click
 * handlers do nothing.
 */
package kz.talrevia.tariff.impl.card.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.card.domain.model.TariffCard
import kz.talrevia.tariff.api.card.domain.model.TariffResource
import kz.talrevia.tariff.api.card.presentation.model.TariffCardUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * Each lambda is a val on an object, so one instance is created and reused. Because stringResource
 * is called inside the lambda, it must be invoked within a composition.
 */
internal object ComposableSingletonsTariffCardsWidgetKt {

    // region Lambda
    // Sample content: one active card with a single limited resource
    val tariffCardsWidgetPreview: @Composable () -> Unit = {
        TariffCardsWidget(
            ImmutableList(
                TariffCardUiModel("Всё в одном +",
                                  "Действуют до 25 июня",
                                  TariffCard.Status.ACTIVE,
                                  ImmutableList(
                                      TariffResource(TariffResource.Type.LIMITED,
                                                     "100",
                                                     "Гб",
                                                     "Интернет",
                                                     100,
                                                     null,
                                                     "99.0 ₸/мин")),
                                  "Безлимитные сервисы",
                                  immutableListOf(),
                                  null,
                                  null)),
            false,
            false,
            stringResource(R.string.common_did_not_load),
            {},
            {}
        )
    }
    // endregion
}
