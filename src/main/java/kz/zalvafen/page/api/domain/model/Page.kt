/*
 * Describes a page as an immutable tree of data classes: a page holds widgets, each widget holds
 * blocks, and each block holds elements. Below the page, every level also carries a list of
 * code/value pairs, and the widget reuses the block's pair type. Each level has a non-null type or
 * code plus optional text, image and link fields. Being data classes, they compare by value and
 * change only through copy, which returns a new instance.
 */
package kz.zalvafen.page.api.domain.model

/**
 * The code and widget list are never null, while the title may be absent, so readers must handle a
 * missing title.
 */
data class Page(
    val title: String?,
    val code: String,
    val widgets: List<Widget>
) {
    /**
     * The data field is typed as Block.Data, so widget-level and block-level pairs share one shape
     * and can be handled by the same code.
     */
    data class Widget(
        val type: String,
        val blocks: List<Block>,
        val code: String?,
        val link: String?,
        val title: String?,
        val description: String?,
        val imgUrl: String?,
        val data: List<Block.Data>
    ) {
        /**
         * Holds the tree's only nested list besides widgets, the elements, plus its own action and
         * icon strings that elements partly repeat.
         */
        data class Block(
            val type: String,
            val imgUrl: String?,
            val link: String?,
            val elements: List<Element>,
            val title: String?,
            val description: String?,
            val action: String?,
            val data: List<Data>,
            val icon: String?,
            val code: String?
        ) {
            /**
             * Stored in a List rather than a Map, so the same code can appear more than once and
             * order is kept as given.
             */
            data class Data(
                val code: String,
                val value: String
            )

            /**
             * The leaf of the tree, with no nested list of its own.
             */
            data class Element(
                val type: String,
                val title: String?,
                val code: String?,
                val action: String?,
                val description: String?,
                val imgUrl: String?,
                val data: List<Data>
            )
        }
    }

    /**
     * These are compile-time String constants, inlined where they are used, so changing a value
     * needs callers to be recompiled. Some values differ from their names, for example TEXT_LIST
     * holds "wrapperList", so search by value when tracing matches.
     */
    companion object {
        const val SMALL_BUTTON = "smallButton"
        const val BLACK_BUTTON = "blackButton"
        const val GRAY_BUTTON = "grayButton"
        const val CHIPS = "chips"
        const val INPUT = "input"
        const val TEXT_LIST = "wrapperList"
        const val LINK_TEXT = "linkText"
        const val HEADER = "header"
        const val TITLE_BAR = "titleBar"
        const val RIGHT_ICON_WRAPPER = "rightIconWrapper"
        const val ICON_TEXT_VIEW = "iconTextView"
        const val ICON_VIEW = "iconView"
        const val TEXT_VIEW = "textView"
        const val BOTTOM_SHEET = "bottomSheet"
        const val DATA_CONTENT = "dataContent"
        const val EMPTY_STATE = "emptyState"
        const val TITLE_BLOCK = "titleBlock"
        const val SHOW_CALL_LOG = "showCallLog"
        const val QUICK_FILTER_BAR = "quickFilterBar"
        const val SEARCH_BAR = "searchBar"
        const val OPTION_BAR = "optionBar"
        const val CONTACT_LIST = "contactList"
        const val CONTACT_OPTIONS = "contactOptions"
        const val ADD_STOP_LIST = "addStopList"
        const val DELETE_STOP_LIST = "deleteStopList"
        const val SHOW_CONTACTS = "showContact"
        const val CONTACT_ACCESS = "contactAccess"
        const val CONTACT_NOT_FOUND = "contactNotFound"
        const val CHECK_SERVICE = "checkService"
        const val SERVICE = "service"
        const val ADD = "add"
        const val DELETE = "delete"
        const val CANCEL = "cancel"
        const val CALL = "call"
        const val DELETE_RECORD = "deleteRecord"
        const val DELETE_RECORD_CONFIRM = "deleteRecordConfirm"
        const val SUCCESS_SNACK_BAR = "successSnackBar"
        const val ERROR_SNACK_BAR = "errorSnackBar"
        const val RINGTONE_PLAYER = "ringtonePlayer"
        /**
         * These values are lowercase and hyphenated, unlike the camelCase values above.
         */
        const val RFT_RINGTONE_ACTION = "show-ringtones-rft"
        const val RBT_RINGTONE_ACTION = "show-ringtones-rbt"
        const val RFT_ALL_GENRES = "rft-all-genres"
        const val RFT_RINGTONE = "rft-ringtone"
        const val RBT_ALL_GENRES = "rbt-all-genres"
        const val RBT_SEARCH_SCREEN = "rbt-search-screen"
        const val RBT_RINGTONE = "rbt-ringtone"
        const val CONTACT_ACCESS_DENIED = "contactAccessDenied"
        const val CALL_PLAYER = "callPlayer"
        const val TEXT_WIDGET = "textWidget"
        const val PROMPT_TEXT = "PromptText"
        const val RINGTONE_SEARCH_BAR = "ringtoneSearchBar"
        const val RINGTONE_SEARCH_HISTORY = "ringtoneSearchHistory"
        const val RINGTONE_SEARCH = "ringtoneSearch"
        const val RINGTONE_NEWS_TITLE = "ringtoneNewsTitle"
        const val RINGTONE_GENRE_TITLE = "ringtoneGenreTitle"
        const val RINGTONE_NEWS = "news"
        const val RINGTONE_OPTIONS = "ringtoneOptions"
        const val RINGTONE_MAIN_INFO = "ringtoneMainInfo"
        const val TRANSCRIPTION = "transcription"
    }
}
