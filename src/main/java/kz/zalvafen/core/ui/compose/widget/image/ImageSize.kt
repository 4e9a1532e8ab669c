package kz.zalvafen.core.ui.compose.widget.image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Описание размеров изображения
 *
 * @param value размер в dp
 */
enum class ImageSize(val value: Dp) {
    /**
     * Values ascend in order. S at 96dp is twice XS.
     */
    XS(48.dp),
    S(96.dp),
    M(132.dp),
    L(172.dp)
}
