/*
 * Turns a Retrofit HttpException into a Throwable; implementations may throw IOException.
 */
package kz.zalvafen.otp.api.data.handler

import java.io.IOException
import retrofit2.HttpException

interface ApiErrorHandler {

    @Throws(IOException::class)
    fun handle(exception: HttpException): Throwable
}
