/*
 * Checks small shared conversion rules in isolation, with literal inputs and the exact outputs
 * expected: how failures map to the error kinds screens present, how amounts and masked input are
 * formatted, how deep links are built and how feature flags are read. Nothing here starts the
 * app's Koin modules or a backend; each test builds its helper directly and calls it.
 */
package kz.zalvafen.core

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import java.io.IOException
import java.math.BigDecimal
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.error.ParseError
import kz.zalvafen.core.domain.error.UnauthorizedError
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.buildDeeplinkUri
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.feature.toggle.impl.data.mapper.FeatureToggleMapper
import kz.zalvafen.feature.toggle.impl.data.model.FeatureToggleApiModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * Config swaps in the plain Application, so the app's own start-up does not run around these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {

    /**
     * Builds the HttpException that a failed Retrofit call throws, with the given status code and
     * raw body.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun `errors map to the kind that the screens present`() {
        val mapper = DefaultBaseErrorMapper()
        // A 401 maps to UnauthorizedError even with an empty body; a 500 whose body is not JSON
        // still maps to an ApiError with code UNEXPECTED.
        assertTrue(mapper.map(httpError(401, "")) is UnauthorizedError)
        assertEquals(ApiErrorCode.FORBIDDEN, (mapper.map(httpError(403, "{}")) as ApiError).code)
        assertEquals(ApiErrorCode.UNEXPECTED, (mapper.map(httpError(500, "not json")) as ApiError).code)
        // Any IOException counts as having no connection, and an unrelated exception becomes a
        // ParseError.
        assertEquals(DataConnectionErrorCode.NO_CONNECTION, (mapper.map(IOException()) as DataConnectionError).code)
        assertTrue(mapper.map(IllegalStateException()) is ParseError)

        // A 400 with a JSON body: "code" becomes backendErrorCode, "message" becomes the message,
        // and data.screen.title becomes the title of an ErrorState.Screen.
        val validation = mapper.map(
            httpError(400, """{"code":"WRONG_CODE","message":"Wrong code","data":{"screen":{"title":"Try again"}}}""")
        ) as ApiError
        assertEquals(ApiErrorCode.VALIDATION, validation.code)
        assertEquals("Wrong code", validation.message)
        assertEquals("WRONG_CODE", validation.backendErrorCode)
        assertEquals("Try again", (validation.errorState as ErrorState.Screen).title)
    }

    @Test
    fun `amounts are grouped with spaces and take a comma before the fraction`() {
        val formatter = DecimalFormatter()
        // "12345.5" is grouped in threes from the right with spaces and padded to two fraction
        // digits after a comma, giving "12 345,50"; "1500.00" drops its all-zero fraction.
        assertEquals("12 345,50", formatter.format(BigDecimal("12345.5")))
        assertEquals("1 500", formatter.format(BigDecimal("1500.00")))
        // cleanText drops the trailing zero of the fraction, "1 500,50" becoming "1 500,5", and
        // formatText leaves text without digits unchanged.
        assertEquals("1 500,5", formatter.cleanText("1 500,50"))
        assertEquals("abc", formatter.formatText("abc"))
    }

    @Test
    fun `a phone mask fills its slots after the prefix and maps the cursor`() {
        // The mask's five slots after the 4-character prefix "+7 (" take "70112" as "701) 12", and
        // the slots still empty show "_".
        val mask = MaskVisualTransformation(mask = "###) ### ## ##", color = Color.Black, prefix = "+7 (")
        val shown = mask.filter(AnnotatedString("70112"))
        assertEquals("+7 (701) 12_ __ __", shown.text.text)
        // Cursor 0 maps to 4, just past the prefix; cursor 5 maps to 11, the length of "+7 (701)
        // 12".
        assertEquals(4, shown.offsetMapping.originalToTransformed(0))
        assertEquals(11, shown.offsetMapping.originalToTransformed(5))
        // An empty, unfocused field shows nothing, neither the prefix nor the mask.
        assertEquals("", MaskVisualTransformation("###", Color.Black, isFocused = false).filter(AnnotatedString("")).text.text)
    }

    @Test
    fun `deep links carry the operator's scheme and leave out empty subs`() {
        // The scheme comes from the operator type, and sub1 becomes deep_link_sub1; sub2 is not
        // given, so its parameter is absent.
        val uri = buildDeeplinkUri(OperatorType.Talrevia, "tariffs", sub1 = "42")
        assertEquals("talrevia", uri.scheme)
        assertEquals("tariffs", uri.getQueryParameter("deep_link_value"))
        assertEquals("42", uri.getQueryParameter("deep_link_sub1"))
        assertNull(uri.getQueryParameter("deep_link_sub2"))
    }

    @Test
    fun `feature toggles read from the answer take missing flags as off and the last key as the one that wins`() {
        val toggles = FeatureToggleMapper().map(
            FeatureToggleApiModel(
                listOf(
                    FeatureToggleApiModel.FeatureToggleItem("eshop", true),
                    FeatureToggleApiModel.FeatureToggleItem("roaming", null),
                    FeatureToggleApiModel.FeatureToggleItem("eshop", false),
                )
            )
        )
        // The duplicate "eshop" keeps the later false over the earlier true, and "roaming", whose
        // value is null, reads as off.
        assertEquals(mapOf("eshop" to false, "roaming" to false), toggles)
        // An answer with no list at all gives null rather than an empty map.
        assertNull(FeatureToggleMapper().map(FeatureToggleApiModel(null)))
    }
}
