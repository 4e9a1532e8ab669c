/*
 * Split character and part index that DefaultTokenDecoder uses to pick out the payload.
 */
package kz.talrevia.auth.impl.token.utils

internal const val DOT_VALUE = '.'

internal const val TOKEN_INFO_INDEX = 1
