/*
 * Header name that AppsflyerApiKeyInterceptor sets on each request.
 */
package kz.zalvafen.deeplinks.impl.data.network

const val AUTHORIZATION = "Authorization"
