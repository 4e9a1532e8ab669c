package kz.zalvafen.finance.presentation.main

import android.content.Context
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.presentation.model.main.operations.ServiceNavigationArgs
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi

/**
 * MfsMainPageDeeplinkProvider — отвечает за обработку deep link'ов
 * и определение, затрагивают ли они систему финансов (MFS).
 *
 * Основные функции:
 * 1. Проверка, является ли deeplink связанным с финансовым сервисом (mfs).
 * 2. Извлечение необходимых параметров (тип операции, код, ID шаблона и т.д.)
 *    из строки deeplink.
 * 3. Преобразование данных deeplink в объект ServiceNavigationArgs для дальнейшей маршрутизации.
 *
 * @property deeplink Исходная строка deeplink.
 * @property context Контекст приложения, используется для доступа к ресурсам.
 */
class MfsMainPageDeeplinkProvider(
    var deeplink: String = "",
    private val context: Context
) {

    /**
     * Проверка, относится ли deeplink к сервису MFS.
     * Определяется по значению параметра pid или media_source.
     *
     * @return true, если deeplink относится к сервису MFS.
     */
    internal fun isMfsDeeplink(): Boolean =
        deeplink.substringAfter("pid=").substringBefore("&").contains("mfs") ||
            deeplink.substringAfter("media_source=").substringBefore("&").contains("mfs")

    /**
     * Формирование объекта ServiceNavigationArgs на основе данных deeplink.
     * В зависимости от типа операции вызывается соответствующий метод.
     *
     * @return ServiceNavigationArgs или null, если тип операции не определен.
     */
    internal fun getServiceNavigationArgs(): ServiceNavigationArgs? {
        // Only PAYMENT, SIM_TO_CARD, AUTO_PAY, QR_PAY and TRANSFER_CATEGORY lead somewhere. Any
        // other type yields null, so the caller gets no navigation.
        return when (val operationType = FinanceOperationType.getOperationTypeOrDefault(getType())) {
            FinanceOperationType.PAYMENT -> getPaymentNavigationArgs()
            // For SIM-to-Card the "code-" value is passed as mtn, not as a service code.
            FinanceOperationType.SIM_TO_CARD -> getSimToCardNavigationArgs()
            // These operations need only their type. Other deeplink parameters are ignored.
            FinanceOperationType.AUTO_PAY,
            FinanceOperationType.QR_PAY,
            FinanceOperationType.TRANSFER_CATEGORY -> ServiceNavigationArgs(type = operationType)

            else -> null
        }
    }

    /**
     * Извлекает идентификатор шаблона из deeplink.
     *
     * @return значение параметра templateId или null, если оно отсутствует или не является числом.
     */
    private fun getTemplateId(): Int? =
        deeplink.substringAfter("templateId-").substringBefore("%2C").substringBefore(",").toIntOrNull()

    /**
     * Извлекает код услуги из deeplink.
     *
     * @return строка с кодом услуги.
     */
    private fun getCode(): String =
        deeplink.substringAfter("code-").substringBefore("%2C").substringBefore(",")

    /**
     * Извлекает тип операции из deeplink.
     *
     * @return строка с типом операции.
     */
    private fun getType(): String =
        deeplink.substringAfter("type-").substringBefore("&")

    /**
     * Извлекает человеко-читаемое название услуги из deeplink.
     *
     * @return строка с названием услуги.
     */
    private fun getTitle(): String =
        deeplink.substringAfter("title-").substringBefore("%2C").substringBefore(",")

    /**
     * Формирует объект ServiceNavigationArgs для платежей на основе параметров deeplink.
     *
     * @return ServiceNavigationArgs для платежной операции.
     */
    private fun getPaymentNavigationArgs(): ServiceNavigationArgs {
        val type = FinanceOperationType.PAYMENT
        val paymentName = getPaymentName()
        // A missing or non-numeric templateId becomes 0, so a payment opens even without a
        // template.
        val templateId = getTemplateId() ?: 0
        // Values end at the first encoded comma "%2C" or a raw ",", so both URL-encoded and
        // decoded deeplinks parse the same way.
        val code = getCode()
        val paymentServiceUi = PaymentServiceUi(code, paymentName, templateId)

        return ServiceNavigationArgs(type, paymentServiceUi = paymentServiceUi)
    }

    /**
     * Определяет локализованное название услуги по коду в ресурсах приложения.
     * Если ресурс не найден — используется title из deeplink.
     *
     * @return локализованное название услуги.
     */
    private fun getPaymentName() = with(context.resources) {
        // The resource name is "mfs_" plus the code, e.g. code "123" gives "mfs_123".
        // getIdentifier returns 0 when there is no such string.
        val titleId = getIdentifier("mfs_${getCode()}", "string", context.packageName)
        // When no local string exists, the title from the deeplink is shown as is.
        if (titleId != 0) context.getString(titleId) else getTitle()
    }

    /**
     * Формирует объект ServiceNavigationArgs для операций SIM-to-Card.
     *
     * @return ServiceNavigationArgs для SIM-to-Card перехода.
     */
    private fun getSimToCardNavigationArgs(): ServiceNavigationArgs = ServiceNavigationArgs(
        type = FinanceOperationType.SIM_TO_CARD,
        mtn = getCode()
    )
}
