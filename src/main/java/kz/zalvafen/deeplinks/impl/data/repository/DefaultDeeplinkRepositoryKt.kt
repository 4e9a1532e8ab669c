/*
 * Constants DefaultDeeplinkRepository uses to check path counts, schemes and hosts.
 */
package kz.zalvafen.deeplinks.impl.data.repository

internal const val PATHS_COUNT = 2

internal const val TELE2_SCHEME = "tele2"

internal const val TALREVIA_SCHEME = "talrevia"

internal const val TALREVIA_HOST = "talrevia.kz"
