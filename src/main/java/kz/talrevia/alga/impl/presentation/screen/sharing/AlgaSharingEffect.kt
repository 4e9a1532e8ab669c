package kz.talrevia.alga.impl.presentation.screen.sharing

import android.net.Uri
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * One-off effects of the sharing screen, all of them DebounceEffect. The two effects that carry
 * values are plain classes, so they compare by identity: two effects with equal values are still
 * unequal.
 */
internal sealed interface AlgaSharingEffect : DebounceEffect {

    /**
     * Эффект для скрытия экрана предпросмотра диаграммы.
     */
    data object OpenPreviousScreen : AlgaSharingEffect

    /**
     * Эффект для открытия системного диалога "Поделиться с помощью" для отправки изображения на другие устройства.
     *
     * @property imageUri Uri изображения.
     */
    class OpenSystemDialogForImageSharing(val imageUri: Uri) : AlgaSharingEffect

    /**
     * Эффект для отображения снекбара.
     *
     * @property message Текст сообщения.
     * @property snackbarType Тип снекбара.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : AlgaSharingEffect
}
