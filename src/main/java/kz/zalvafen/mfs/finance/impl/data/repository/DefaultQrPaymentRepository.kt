/*
 * Turns QR payment calls on the data source into domain results. Decrypting a payment link and
 * checking zones both map the API data to a Qr through the same mapper and return a Response,
 * folding API errors and thrown exceptions into Failure. Confirming a payment instead returns
 * SuccessData and lets exceptions reach the caller.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response
import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.data.extension.getError
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.qr.QrApiResponseMapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrConfirmApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrLinkDecryptApiRequest
import kz.zalvafen.mfs.finance.impl.data.network.QrDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.Qr
import kz.zalvafen.mfs.finance.impl.domain.repository.QrPaymentRepository
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrCheckZonesRequestForm

internal class DefaultQrPaymentRepository(
    private val dataSource: QrDataSource,
    private val qrApiResponseMapper: QrApiResponseMapper,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val successDataApiModelMapper: SuccessDataApiModelMapper
) : QrPaymentRepository {

    /**
     * The two lambdas passed to map handle the success and error sides of the data source result.
     * Errors go through apiExceptionHandler.getError, and any Exception thrown while calling or
     * mapping lands in the catch below, so callers get a Response rather than an exception.
     */
    override suspend fun decryptLink(link: String): Response<Qr> = try {
        dataSource.decryptQrPayLink(QrLinkDecryptApiRequest(link)).map({
            Response.Success(qrApiResponseMapper.map(it.data))
        }, { Response.Failure(apiExceptionHandler.getError(it)) })
    } catch (exception: Exception) {
        Response.Failure(exception)
    }

    /**
     * Unlike the other two methods this has no try, so failures from confirmQrPayment reach the
     * caller as exceptions. A null response hands null data to the mapper.
     */
    override suspend fun confirm(
        paymentId: Int
    ): SuccessData = successDataApiModelMapper.map(dataSource.confirmQrPayment(QrConfirmApiRequest(paymentId))?.data)

    /**
     * Same path as decryptLink, except that the form goes to the data source as it is, with no
     * request model built here.
     */
    override suspend fun checkZones(form: QrCheckZonesRequestForm): Response<Qr> = try {
        dataSource.checkQrPaymentZones(form).map({
            Response.Success(qrApiResponseMapper.map(it.data))
        }, { Response.Failure(apiExceptionHandler.getError(it)) })
    } catch (exception: Exception) {
        Response.Failure(exception)
    }
}
