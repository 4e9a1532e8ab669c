/*
 * Holds whether a Yandex account is linked, plus the content of two bottom sheets: an
 * informational one and one shown on success.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

internal data class YandexConnection(
    val status: Status,
    val infoBottomSheet: BottomSheetContent,
    val successBottomSheet: BottomSheetContent
) {
    enum class Status {
        LINKED, NOT_LINKED, UNDEFINED
    }

    data class BottomSheetContent(
        val title: String,
        val subtitle: String,
        val imgUrl: String,
        val buttons: List<Button>
    )
}
