/*
 * Turns the insurance tabs domain model into its UI model. Product tabs keep their items
 * unchanged, order tabs become OrderUi items with a readable period, and tabs of unknown type are
 * dropped. Order dates arrive as dd.MM.yyyy text and are rendered with full month names in the
 * language the LanguageRepository reports. The locale and formatters are created lazily on first
 * use, so the current locale is read once per mapper instance, and later language changes do not
 * affect that instance.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance

import java.util.Locale

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.InsuranceTabsUi
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class InsuranceTabsUiMapper(
    private val languageRepository: LanguageRepository,
) : Mapper<InsuranceTabs, InsuranceTabsUi>() {

    private val locale by lazy {
        Locale(languageRepository.getCurrentLocale())
    }

    private val originalFormatter by lazy {
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    private val requiredFormatter by lazy {
        DateTimeFormatter.ofPattern("dd MMMM yyyy", locale)
    }

    override fun map(from: InsuranceTabs): InsuranceTabsUi =
        InsuranceTabsUi(
            title = from.title,
            tabs = from.tabs.mapNotNull { tab ->
                when (tab.type) {
                    InsuranceTabs.Tab.Type.PRODUCTS -> InsuranceTabsUi.TabUi.Products(
                        title = tab.title,
                        items = tab.products
                    )
                    InsuranceTabs.Tab.Type.ORDERS -> InsuranceTabsUi.TabUi.Orders(
                        title = tab.title,
                        items = tab.orders.map { order ->
                            toOrderUi(order)
                        }
                    )
                    // Unknown tab types map to null, so mapNotNull leaves them out of the
                    // resulting tab list while keeping the order of the rest.
                    InsuranceTabs.Tab.Type.UNKNOWN -> null
                }
            }
        )

    private fun toOrderUi(order: InsuranceTabs.Tab.Order) =
        OrderUi(
            id = order.id,
            productId = order.productId,
            title = order.title,
            imageLink = order.imageLink,
            period = formatDates(order.startDate, order.endDate).orEmpty(),
        )

    /**
     * Parses both dd.MM.yyyy strings and joins them as "dd MMMM yyyy — dd MMMM yyyy" with
     * localized month names. If either string fails to parse, runCatching yields null, and
     * toOrderUi shows an empty period instead of throwing.
     */
    private fun formatDates(
        startDate: String,
        endDate: String
    ) = runCatching {
        val dateFrom = LocalDate.parse(startDate, originalFormatter)
        val dateTo = LocalDate.parse(endDate, originalFormatter)
        requiredFormatter.format(dateFrom) + " — " + requiredFormatter.format(dateTo)
    }.getOrNull()
}
