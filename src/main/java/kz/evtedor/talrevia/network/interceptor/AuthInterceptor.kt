/*
 * Declares file-private constants: a bearer value, a refresh-token grant type and a minimum token
 * size.
 */
package kz.evtedor.talrevia.network.interceptor

private const val BEARER_VALUE = "bearer"
private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
private const val TOKEN_MIN_SIZE = 7
