/*
 * Looks up the telecom operator for a phone number through a remote data source and maps the reply
 * to a domain model. A lookup that fails with HTTP 400 becomes OperatorNotFoundException, carrying
 * the message that Gson parses from the error body. Every other failure is rethrown unchanged.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone.TelecomOperatorApiMapper
import kz.zalvafen.mfs.finance.impl.data.model.TelecomOperatorWrapperApiModel
import kz.zalvafen.mfs.finance.impl.data.network.OperatorDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.operator.OperatorNotFoundException
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TelecomOperator
import kz.zalvafen.mfs.finance.impl.domain.repository.OperatorRepository
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class DefaultOperatorRepository(
    private val dataSource: OperatorDataSource,
    private val telecomOperatorApiMapper: TelecomOperatorApiMapper,
    private val gson: Gson
) : OperatorRepository {

    override suspend fun getOperator(phone: String): TelecomOperator {
        try {
            val response = dataSource.getOperator(phone)
            return telecomOperatorApiMapper.map(response)
        } catch (exception: Exception) {
            // Only Retrofit's HttpException carries a status code; any other exception leaves this
            // null and falls through to the rethrow.
            val httpException = exception as? HttpException
            // HTTP 400 means no operator is known for the phone number
            if (httpException?.code() == 400) {
                val errorMessage = getErrorMessage(httpException.response()!!.errorBody()!!)
                throw OperatorNotFoundException(errorMessage)
            }
            throw exception
        }
    }

    private fun getErrorMessage(errorBody: ResponseBody): String {
        val classType = object : TypeToken<TelecomOperatorWrapperApiModel>() {}.type
        // The error body is read with the same wrapper model used for operator replies, and a
        // missing message becomes an empty string.
        val wrapper: TelecomOperatorWrapperApiModel = gson.fromJson(errorBody.charStream(), classType)
        return wrapper.message.orEmpty()
    }
}
