/*
 * Keeps the delete-account screen's composable lambdas as properties of an object. Each lambda is
 * built once, and the same instance is passed on every use.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

internal object DeleteAccountScreenSingletons {

    /**
     * The incoming padding is applied before fillMaxSize, so the content fills only the area
     * inside that padding. The test tag lets UI tests find it.
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = {
        Content(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .testTagAsId("deleteAccountContent")
        )
    }

    /**
     * The title is read from a string resource during composition, and zero elevation leaves the
     * toolbar flat.
     */
    val toolbarLambda: @Composable () -> Unit = {
        ToolbarWidget(
            title = stringResource(R.string.delete_account_toolbar_title),
            modifier = Modifier
                .testTagAsId("deleteAccountScreenToolbar"),
            elevation = 0.dp
        )
    }

    /**
     * Renders DeleteAccountScreen with an empty trailing lambda for preview use.
     */
    val previewLambda: @Composable () -> Unit = {
        DeleteAccountScreen { }
    }

}
