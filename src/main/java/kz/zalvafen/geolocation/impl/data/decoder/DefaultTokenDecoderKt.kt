/*
 * Constants for splitting a token on dots and picking its second segment.
 */
package kz.zalvafen.geolocation.impl.data.decoder

internal const val DOT_VALUE = '.'
internal const val TOKEN_INFO_INDEX = 1
