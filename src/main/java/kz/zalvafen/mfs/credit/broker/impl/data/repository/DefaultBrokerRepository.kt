/*
 * Implements the broker repository by calling a remote data source and turning the `data` field of
 * each response into domain models, using one mapper per screen or entity. Most reads pass that
 * field straight to a mapper even when the response or field is null, so the mapper decides what
 * an empty result becomes. Write calls either drop the response or run it through
 * getBodyNullOrThrow. File work runs on ioDispatcher: one method reads a picked file's name and
 * size, another reads its bytes and sends them as a multipart upload. Order identifiers always
 * come from the caller, and nothing here is cached between calls.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.repository

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.mfs.common.data.ext.query
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerLoansApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOffersApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOnboardingApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOrderApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerOrderConfirmationApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerPersonApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.mapper.BrokerStatusApiModelMapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.OtpRequestApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.model.UpdateOrderRequestApiModel
import kz.zalvafen.mfs.credit.broker.impl.data.source.remote.BrokerNetworkDataSource
import kz.zalvafen.mfs.credit.broker.impl.domain.model.BrokerPerson
import kz.zalvafen.mfs.credit.broker.impl.domain.model.FileInfo
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Loan
import kz.zalvafen.mfs.credit.broker.impl.domain.model.MainScreen
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Order
import kz.zalvafen.mfs.credit.broker.impl.domain.model.OrderConfirmation
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiRequestBody
import kz.zalvafen.mfs.edit.person.api.domain.model.Person
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * ioDispatcher defaults to Dispatchers.IO but is a constructor parameter, so another dispatcher
 * can be injected, for example in tests.
 */
internal class DefaultBrokerRepository(
    private val brokerNetworkDataSource: BrokerNetworkDataSource,
    private val brokerStatusApiModelMapper: BrokerStatusApiModelMapper,
    private val brokerOnboardingApiModelMapper: BrokerOnboardingApiModelMapper,
    private val brokerOffersApiModelMapper: BrokerOffersApiModelMapper,
    private val brokerLoansApiModelMapper: BrokerLoansApiModelMapper,
    private val brokerOrderApiModelMapper: BrokerOrderApiModelMapper,
    private val brokerPersonApiModelMapper: BrokerPersonApiModelMapper,
    private val brokerOrderConfirmationApiModelMapper: BrokerOrderConfirmationApiModelMapper,
    private val contentResolver: ContentResolver,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BrokerRepository {

    /**
     * This is the only read that inspects the HTTP code. A 200 maps the body data, which may still
     * be null if the body is missing. A 204 means there is no status screen, so it returns null.
     * Any other code, such as 500, throws HttpException with the response attached.
     */
    override suspend fun getStatusScreen(): MainScreen? {
        val response = brokerNetworkDataSource.getStatus()
        return when (response.code()) {
            200 -> brokerStatusApiModelMapper.map(response.body()?.data)
            204 -> null
            else -> throw HttpException(response)
        }
    }

    /**
     * If the response or its data is null, the mapper receives null and must still produce a
     * MainScreen.
     */
    override suspend fun getOnboardingScreen(): MainScreen {
        return brokerOnboardingApiModelMapper.map(
            brokerNetworkDataSource.getOnboarding()?.data
        )
    }

    override suspend fun getOffersScreen(orderId: String): MainScreen {
        return brokerOffersApiModelMapper.map(
            brokerNetworkDataSource.getOffers(orderId)?.data
        )
    }

    override suspend fun getIssuedLoans(): List<Loan> {
        return brokerLoansApiModelMapper.map(
            brokerNetworkDataSource.getIssuedLoans()?.data
        )
    }

    override suspend fun getRedirectUrl(orderId: String, offerId: String): String {
        // A missing response or missing url gives an empty string rather than an error, so callers
        // must treat "" as having no redirect.
        return brokerNetworkDataSource.getRedirectUrl(orderId, offerId)?.data?.url ?: ""
    }

    override suspend fun createOrder(): Order {
        return brokerOrderApiModelMapper.map(
            brokerNetworkDataSource.createOrder()?.data
        )
    }

    /**
     * The response is not read, so nothing here checks whether the cancel succeeded.
     */
    override suspend fun cancelOrder(orderId: String) {
        brokerNetworkDataSource.cancelOrder(orderId)
    }

    override suspend fun updateOrder(
        orderId: String,
        sum: Int,
        period: Int
    ) {
        // The sum and period go in the request body and the order id in the path. The result of
        // getBodyNullOrThrow is not used, so the method returns Unit.
        UpdateOrderRequestApiModel(
            sum = sum,
            period = period
        ).let { updateOrderRequestApiModel ->
            brokerNetworkDataSource.updateOrder(
                orderId = orderId,
                requestBody = updateOrderRequestApiModel
            ).getBodyNullOrThrow()
        }
    }

    override suspend fun getPerson(orderId: String): BrokerPerson {
        return brokerPersonApiModelMapper.map(
            brokerNetworkDataSource.getPerson(orderId)?.data
        )
    }

    override suspend fun editPerson(orderId: String, person: Person) {
        // Inside run, id, iin and the name fields refer to the Person. Its id becomes personId
        // next to orderId, and the name fields form the request body.
        person.run {
            brokerNetworkDataSource.editPerson(
                orderId = orderId,
                personId = id,
                requestBody = PersonApiRequestBody(
                    iin = iin,
                    lastName = lastName,
                    firstName = firstName,
                    patronymic = patronymic
                )
            ).getBodyNullOrThrow()
        }
    }

    /**
     * Returns null when the query gives no cursor. use closes the cursor even if reading it
     * throws.
     */
    override suspend fun getFileInfo(fileUrl: String): FileInfo? = withContext(ioDispatcher) {
        return@withContext contentResolver.query(
            Uri.parse(fileUrl)
        )?.use { cursor ->
            val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the provider does not expose a column.
            val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
            // Only the first row is read. The name and size come from it.
            cursor.moveToFirst()
            FileInfo(
                name = cursor.getString(nameColumn),
                sizeInBytes = cursor.getLong(sizeColumn)
            )
        }
    }

    override suspend fun uploadStatement(orderId: String, fileUrl: String, fileName: String)  {
        // The whole file is read into memory on the IO dispatcher, so a 5 MB statement becomes a 5
        // MB array. A null stream becomes FileNotFoundException.
        val fileBytes: ByteArray = withContext(ioDispatcher) {
            contentResolver.openInputStream(Uri.parse(fileUrl))?.use { stream ->
                stream.readBytes()
            } ?: throw FileNotFoundException("Unable to create stream")
        }
        // Sends two form parts. "file" carries the bytes under the caller's file name, with no
        // media type set by toRequestBody(). "type" always carries the value "statement".
        brokerNetworkDataSource.uploadStatement(
            orderId = orderId,
            statement = MultipartBody.Part.createFormData(
                name = "file",
                filename = fileName,
                body = fileBytes.toRequestBody()
            ),
            type = MultipartBody.Part.createFormData(
                name = "type",
                value = "statement"
            )
        )
    }

    override suspend fun sendOtp(orderId: String): Int {
        // A missing response or retryAfter gives 0, which callers cannot tell apart from an
        // explicit zero wait.
        return brokerNetworkDataSource.sendOtp(orderId)?.data?.retryAfter ?: 0
    }

    override suspend fun confirmOtp(orderId: String, otp: String): OrderConfirmation {
        // Wraps the code the user entered in the request model. The confirmation result is then
        // mapped from the response data, which may be null.
        val otpRequestApiModel = OtpRequestApiModel(
            otp = otp
        )
        return brokerOrderConfirmationApiModelMapper.map(
            brokerNetworkDataSource.confirmOtp(orderId, otpRequestApiModel)?.data
        )
    }

}
