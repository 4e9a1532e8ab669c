/*
 * Holds composable lambdas as singletons for the refill-by-tariff screen: a white tooltip text and
 * a preview of the screen with one tariff. Both read string resources and LocalAppTheme when they
 * run, so they need a composition that provides that theme.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.TariffUi

/**
 * The object name contains a dollar sign, so Kotlin code must keep it in backticks wherever it is
 * referenced.
 */
internal object `ComposableSingletons$RefillByTariffScreenKt` {
    /**
     * The test tag is exposed as an id, so any lookup by this exact string stops matching if it is
     * renamed.
     */
    val tooltipText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.mfs_refill_by_tariff_connected_phone_tooltip),
            modifier = Modifier.testTagAsId("RefillByTariffScreenTooltipTitle"),
            color = Color.White,
            style = LocalAppTheme.typographies.smallRegular,
        )
    }

    // Screen rendered with a single sample tariff and the tooltip shown
    val refillByTariffScreenPreview: @Composable () -> Unit = {
        RefillByTariffScreen(
            RefillByTariffUiState(
                tariffs = immutableListOf(
                    TariffUi.TariffItem(
                        "\u0422\u0430\u0440\u0438\u0444",
                        "\u0412\u044b\u0433\u043e\u0434\u043d\u044b\u0439",
                        "5590"
                    )
                ),
                isTooltipVisible = true,
            ),
            onAction = {},
        )
    }
}
