/*
 * Turns an HTTP error into a domain exception. Gson parses the error body into the wrapper
 * response, and the injected mapper converts it. The result is wrapped in an
 * AccessDeniedException, which is returned rather than thrown.
 */
package kz.zalvafen.mfs.finance.impl.data.exception.handler

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.mapper.access.AccessDeniedWrapperApiResponseToAccessDeniedMapper
import kz.zalvafen.mfs.finance.impl.data.model.access.AccessDeniedWrapperApiResponse
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDeniedException

import retrofit2.HttpException

class AccessDeniedExceptionHandler(
    private val gson: Gson,
    private val accessDeniedApiResponseMapper: AccessDeniedWrapperApiResponseToAccessDeniedMapper
) : Mapper<HttpException, Throwable>() {

    override fun map(from: HttpException): Throwable {
        // The anonymous TypeToken subclass hands Gson the target class as a reflective Type.
        val type = object : TypeToken<AccessDeniedWrapperApiResponse>() {}.type

        // Parsing reads the error body as a character stream. If the response or its error body is
        // null, the !! throws NullPointerException here.
        val errorJson =
            gson.fromJson<AccessDeniedWrapperApiResponse>(from.response()?.errorBody()!!.charStream(), type)

        val accessDeniedError = accessDeniedApiResponseMapper.map(errorJson)
        return AccessDeniedException(accessDenied = accessDeniedError)
    }

}
