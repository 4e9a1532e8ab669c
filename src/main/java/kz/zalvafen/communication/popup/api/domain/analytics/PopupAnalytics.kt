package kz.zalvafen.communication.popup.api.domain.analytics

const val POPUP_CONNECT_SUCCESS = "success"
const val POPUP_CONNECT_ERROR = "error"

/**
 * Secondary-button clicks must pass isPrimaryButton = false explicitly; the parameter defaults to
 * true.
 */
public interface PopupAnalytics {
    /**
     * Отслеживаем показ поп-апа
     */
    public fun onPopupBottomSheetViewed(responseCode: String, code: String?)

    /**
     * Отслеживаем нажатие на кнопку поп-апа, [isPrimaryButton] = true для основной кнопки
     */
    public fun onPopupButtonClicked(
        code: String,
        name: String,
        isPrimaryButton: Boolean = true,
    )
}
