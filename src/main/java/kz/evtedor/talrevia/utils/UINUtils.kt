/*
 * Checks a 12-digit identifier against its control digit; getCleanUINNumber strips dashes and
 * spaces first so formatted input can be checked.
 */
package kz.evtedor.talrevia.utils

object UINUtils {

    fun getCleanUINNumber(text: String): String {
        return text.replace("-", "").replace(" ", "")
    }

    /**
     * Only the first 12 characters are read, so longer input is judged by its prefix, and a
     * non-digit among the first 11 makes digitToInt throw.
     */
    fun isValidUIN(inn: String): Boolean {
        if (inn.length < 12) {
            return false
        }

        var controlSum = 0
        for (i in 0..10) {
            controlSum += inn[i].digitToInt() * (i + 1)
        }
        controlSum %= 11
        if (controlSum == 10) {
            // Second pass with shifted weights when the first control sum gives 10
            controlSum = 0
            for (i in 0..10) {
                // Weights run 3 to 10, then i=8 gives 0, which becomes 11, then i=9 and i=10 give
                // 1 and 2.
                var multiplier = (i + 3) % 11
                if (multiplier == 0) {
                    multiplier = 11
                }
                controlSum += inn[i].digitToInt() * multiplier
            }
            controlSum %= 11
            // A second result of 10 rejects the number outright instead of comparing it.
            return if (controlSum == 10) {
                false
            } else {
                controlSum == inn.substring(11, 12).toInt()
            }
        }
        return controlSum == inn.substring(11, 12).toInt()
    }

}
