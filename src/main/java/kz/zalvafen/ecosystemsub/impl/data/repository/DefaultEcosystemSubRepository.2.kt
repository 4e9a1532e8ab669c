package kz.zalvafen.ecosystemsub.impl.data.repository

/**
 * Header name in lowercase; OkHttp header lookup ignores case.
 */
private const val HEADER_RETRY_AFTER = "retry-after"
private const val DEFAULT_RETRY_AFTER_IN_SECONDS = 10

internal const val TELE2_PATH = "subscription"
internal const val TALREVIA_PATH = "subscription-talrevia"
