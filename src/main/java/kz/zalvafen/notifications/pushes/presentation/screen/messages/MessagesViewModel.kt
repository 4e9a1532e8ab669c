package kz.zalvafen.notifications.pushes.presentation.screen.messages

/**
 * With ten shimmer boxes and ten messages per page, the placeholders fill one page.
 */
private const val PAGE_SIZE = 10
private const val SHIMMER_BOX_COUNT = 10
private const val SHIMMER_BOX_SIZE = 200

private const val PUSH_TYPE_CAMPAIGN_OFFER = 6

private const val OPEN_MESSAGE_OFFER_ACITON = "openBottom"
private const val CONNECT_SUCCESS = "success"
private const val CONNECT_ERROR = "error"
