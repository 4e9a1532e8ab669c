package kz.talrevia.commonbottomsheet.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param title Заголовок, отображаемый в BottomSheet.
 * @param subtitle Подзаголовок или описание, отображаемое под заголовком.
 * @param buttons Список кнопок, которые будут отображены в BottomSheet.
 * @param banner Параметр баннера. Может быть null, если баннер не требуется.
 * @param navigationFragmentKey Ключ для навигации, который определяет, какой фрагмент открывать.
 */
@Parcelize
class CommonBottomSheetLauncher(
    val title: String,
    val subtitle: String,
    val buttons: List<Button>?,
    val banner: String? = null,
    val navigationFragmentKey: String? = null
) : Parcelable {

    /**
     * @param text Текст, отображаемый на кнопке.
     * @param action Действие, связанное с кнопкой.
     * @param enabled Статус кнопки (по умолчанию true).
     */
    @Parcelize
    data class Button(
        val text: String,
        val action: String? = null,
        val enabled: Boolean = true
    ) : Parcelable
}
