/*
 * Defines the event names, parameter keys and status values that DefaultQuizAnalytics sends. Each
 * string is the exact identifier passed to AnalyticsManager, so editing a value changes what gets
 * recorded under that event.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.analytics

internal const val EVENT_ACCEPT_PLAY_CLICK = "Quiz_AcceptPlay_Click"
internal const val EVENT_APPROVE_MAIN_CLICK = "Quiz_MainApproveConnection"
internal const val EVENT_ATTEMPT_PURCHASE_CLICK = "Quiz_BuyBack"
internal const val EVENT_BANNER_CLICK = "QuizPlay_Click"
internal const val EVENT_CONNECT_FROM_FREE_CLICK = "Quiz_ConnectFromFree_Click"
internal const val EVENT_CONNECT_FROM_MAIN_CLICK = "Quiz_MainConnect_Click"
internal const val EVENT_DISCONNECT_APPROVE_CLICK = "Quiz_DisconnectSubscription_Approve"
internal const val EVENT_DISCONNECT_CLICK = "Quiz_DisconnectSubcription_Click"
internal const val EVENT_DISCONNECT_DISCOUNT_CLICK = "Quiz_DisconnectSubcription_Discount"
internal const val EVENT_DISCOUNT_REJECT_CLICK = "Quiz_DisconnectSubcription_RejectDiscount"
internal const val EVENT_FREE_GAME_CLICK = "Quiz_FreeGame_Click"
internal const val EVENT_FREE_GAME_CONNECT = "Quiz_FreeGameConnect_Click"
internal const val EVENT_FREE_GAME_RESULT = "Quiz_FreeGameResult"
internal const val EVENT_MAIN_QUIZ_CLICK = "Main_Quiz_Click"
internal const val EVENT_RATING_PAGE_PLAY_CLICK = "RatingPage_PlayClick"
internal const val EVENT_STANDARD_GAME_CLICK = "Quiz_StartStandardGame_Click"
/**
 * The constant's name says result, but its value ends in _Click, and it is the event that
 * onStandardGameResult sends.
 */
internal const val EVENT_STANDARD_GAME_RESULT = "Quiz_ResultStandardGame_Click"
/**
 * These are the keys used in the params maps, and Error and Status are always sent together.
 */
internal const val PARAM_ERROR = "Error"
internal const val PARAM_SCORE = "Score"
internal const val PARAM_STATUS = "Status"
/**
 * Status values are lowercase, while the event names and parameter keys use capitalised words.
 */
internal const val STATUS_FAILED = "failed"
internal const val STATUS_SUCCESS = "success"
