/*
 * Holds composable lambdas as singletons: two screen previews and a snackbar renderer. Each
 * preview gives SubServiceInfoScreen a fixed content state with the disconnect dialog hidden. That
 * state has a details section followed by a header section, and one button whose id, subtitle and
 * action are empty. The action handler ignores every action. The snackbar lambda maps Material
 * SnackbarData onto SnackbarWidget and carries the snackbar type in the action label.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.ServiceInfoSectionDvo

internal object ComposableSingletonsSubServiceInfoScreen {
    /**
     * Wrapping the no-op handler in remember keeps the same lambda instance across recompositions
     * of the preview.
     */
    val tele2PreviewContent: @Composable () -> Unit = {
        SubServiceInfoScreen(
            uiState = SubServiceInfoUiState(lceState = LCEState.Content, isShowDisconnectDialog = false, title = "Qino", description = "Более 200 каналов и 8 онлайн-кинотеатров с фильмами, сериалами, передачами и другим контентом.", imageUrl = "url", details = immutableListOf(ServiceInfoSectionDvo.DetailsSection(title = "Об услуге", description = "Получите доступ к 60+ каналам всех жанров. Смотрите любимые передачи, фильмы и сериалы без рекламы"), ServiceInfoSectionDvo.HeaderSection(title = "Что входит")), sbpApps = immutableListOf(ButtonDvo(id = String.empty, title = "Перейти", subtitle = String.empty, action = String.empty))),
            onAction = remember<(SubServiceInfoAction) -> Unit> { {} },
        )
    }
    /**
     * The type is looked up by enum name from actionLabel, so callers must pass a SnackbarType
     * constant name as the label. A missing label falls back to "Error", and a label that matches
     * no constant makes valueOf throw IllegalArgumentException.
     */
    val snackbar: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        SnackbarWidget(
            modifier = Modifier.testTagAsId("SubServiceInfoScreenSnackbarWidget"),
            icon = SnackbarAction.Icon(
                icon = rememberVectorPainter(image = Icons.Default.Close),
                onClick = remember(data) {
                    { data.performAction() }
                },
            ),
            type = SnackbarType.valueOf(value = data.actionLabel ?: "Error"),
            message = data.message,
        )
    }
    /**
     * Same sample state and no-op handler as tele2PreviewContent.
     */
    val talreviaPreviewContent: @Composable () -> Unit = {
        SubServiceInfoScreen(
            uiState = SubServiceInfoUiState(lceState = LCEState.Content, isShowDisconnectDialog = false, title = "Qino", description = "Более 200 каналов и 8 онлайн-кинотеатров с фильмами, сериалами, передачами и другим контентом.", imageUrl = "url", details = immutableListOf(ServiceInfoSectionDvo.DetailsSection(title = "Об услуге", description = "Получите доступ к 60+ каналам всех жанров. Смотрите любимые передачи, фильмы и сериалы без рекламы"), ServiceInfoSectionDvo.HeaderSection(title = "Что входит")), sbpApps = immutableListOf(ButtonDvo(id = String.empty, title = "Перейти", subtitle = String.empty, action = String.empty))),
            onAction = remember<(SubServiceInfoAction) -> Unit> { {} },
        )
    }
}
