package kz.talrevia.settings.impl.presentation.utils

import kz.zalvafen.core.domain.util.ext.empty

object UINUtils {
    fun getCleanUINNumber(text: String): String {
        return text
            .replace("-", String.empty)
            .replace("_", String.empty)
            .replace(" ", String.empty)
    }

    fun isValidUIN(inn: String): Boolean {
        /*
        Алгоритм проверки контрольной цифры ИИН/БИН

        12 разрядный ИИН/БИН: 12 разряд считается контрольным.
        1. Берем первые 11 цифр и умножаем на весовые коэффициенты 1..11.
        Делим полученную сумму на 11:
        остаток менее 10 - контрольная цифра равна остатку
        остаток 10 - перейти к п. 2
        2.
        Берем первые 11 цифр и умножаем на весовые коэффициенты 3, 4, ..., 11, 1, 2.
        Делим полученную сумму на 11:
        остаток 10 - ИИН не верен;
        остаток менее 10 - контрольная цифра равна остатку.
         */
        if (inn.length < 12) {
            // Only shorter input is rejected. Characters after the twelfth are ignored.
            return false
        }

        var sum = 0

        for (i in 0..10) {
            // A non-digit among the first twelve characters makes toInt throw
            // NumberFormatException instead of returning false.
            sum += (i + 1) * inn[i].toString().toInt()
        }

        val mod = sum % 11

        if (mod == 10) {
            sum = 0
            for (i in 0..10) {
                // Weights for i = 0..10 come out as 3..11, 1, 2. At i = 8, (8+3) % 11 is 0, which
                // becomes 11.
                var j: Int = (i + 3) % 11
                if (j == 0) j = 11
                sum += j * inn[i].toString().toInt()
            }

            val mod2 = sum % 11
            if (mod2 == 10) {
                return false
            }

            val mod2str = inn.substring(11, 12)
            return mod2 == mod2str.toInt()
        } else {
            val modstr = inn.substring(11, 12)
            return mod == modstr.toInt()
        }
    }
}
