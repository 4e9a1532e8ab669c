/*
 * Converts an order period response into OrderPeriod by parsing each unavailable date into a
 * LocalDate set. A missing period becomes 0.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.insurance

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderPeriodApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderPeriod

class OrderPeriodApiModelMapper : Mapper<OrderPeriodApiModel, OrderPeriod>() {

    /**
     * The formatter is built on the first map call and reused after that.
     */
    private val dateFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    override fun map(from: OrderPeriodApiModel?): OrderPeriod {
        // Repeated dates collapse in the set. Any string that does not match dd.MM.yyyy makes
        // parse throw DateTimeParseException, which fails the whole mapping.
        val unavailableDates = from?.unavailableDates?.map { LocalDate.parse(it.date, dateFormatter) }?.toSet().orEmpty()
        val period = from?.period ?: 0
        return OrderPeriod(unavailableDates, period)
    }
}
