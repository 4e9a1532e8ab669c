/*
 * Holds fixed composable pieces for the service search screen: a back arrow, a search hint and a
 * clear icon, each tagged for UI tests, plus two preview bodies. Each preview builds a
 * ServiceSearchUiState in LCEState.Content with a query and two sample results, then renders
 * ServiceSearchScreen with an onAction that ignores every action. Only the preview bodies reach
 * the screen composable, and none of these lambdas share or hold state.
 */
package kz.zalvafen.service.impl.presentation.screen.search

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.impl.domain.model.ServiceSearch

/**
 * Each val is built once, when the object is first used, so every caller gets the same lambda
 * instance.
 */
internal object `ComposableSingletons$ServiceSearchScreenKt` {
    /**
     * Both icons come from the shared core UI resources and get an empty content description
     * rather than a label.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_backward),
            contentDescription = String.empty,
            modifier = Modifier.testTagAsId("ServiceSearchScreenCloseIcon"),
        )
    }

    /**
     * The hint text comes from this feature's own string resources, while its style and color are
     * read from the current LocalAppThemeV3.
     */
    internal val searchHint: @Composable () -> Unit = {
        Text(
            text = stringResource(kz.zalvafen.service.impl.R.string.service_search),
            modifier = Modifier.testTagAsId("ServiceSearchScreenTextFieldHint"),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseTertiary,
        )
    }

    /**
     * The test tag differs from the back icon's tag, so tests can tell the two icons apart.
     */
    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_dark),
            contentDescription = String.empty,
            modifier = Modifier.testTagAsId("ServiceSearchScreenClearIcon"),
        )
    }

    /**
     * The arguments are positional: load state, then query text, then results; both results carry
     * an empty id.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        val state = ServiceSearchUiState(
            LCEState.Content,
            "Безлимитный",
            immutableListOf(
                ServiceSearch.Result(
                    id = String.empty,
                    title = "Безлимитный соцсети",
                    description = "Смотрите видео без границ",
                ),
                ServiceSearch.Result(
                    id = String.empty,
                    title = "Безлимитный интернет",
                    description = "Безлимитный интернет для тарифа",
                ),
            ),
        )
        ServiceSearchScreen(
            uiState = state,
            onAction = { },
        )
    }

    /**
     * This preview builds the same state and screen as the one above; only the name differs.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        val state = ServiceSearchUiState(
            LCEState.Content,
            "Безлимитный",
            immutableListOf(
                ServiceSearch.Result(
                    id = String.empty,
                    title = "Безлимитный соцсети",
                    description = "Смотрите видео без границ",
                ),
                ServiceSearch.Result(
                    id = String.empty,
                    title = "Безлимитный интернет",
                    description = "Безлимитный интернет для тарифа",
                ),
            ),
        )
        ServiceSearchScreen(
            uiState = state,
            onAction = { },
        )
    }
}
