package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

/**
 * The value equals the constant's name. Senders and readers of this result must share this
 * constant.
 */
internal const val YANDEX_CONNECTED_RESULT_KEY: String = "YANDEX_CONNECTED_RESULT_KEY"
