/*
 * Drives the Payment of a MerchantActivity against PosAppStandIn and checks the mapped results,
 * the intent a sale starts, and the failure types. JUnit makes a new instance for each test, so
 * each test starts with an empty list of sales and a fresh activity.
 */
package cl.tbk.payment.sdk

import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.Intent
import cl.tbk.apos.sdk.model.ErrorResponseCodes
import cl.tbk.apos.sdk.model.ProcesoResponse
import cl.tbk.apos.stub.PosAppStandIn
import cl.tbk.payment.sdk.base.ErrorResponseException
import cl.tbk.payment.sdk.base.PaymentException
import cl.tbk.payment.sdk.base.PaymentNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val posApp = PosAppStandIn()
    private val activity = Robolectric.buildActivity(MerchantActivity::class.java).setup().get()

    /**
     * Makes an approved sale and unwraps it; getOrThrow fails the test on any refusal.
     */
    private fun sell(amount: Long) = activity.pay(posApp::answer) { launchSale(amount) }.getOrThrow()

    @Test
    fun saleSendsItsValuesAndMapsTheAmount() {
        val sale = activity.pay(posApp::answer) { launchSale(2500, CurrencyType.USD, SaleType.EXEMPT) }.getOrThrow()
        assertEquals(2500L, sale.amount)
        assertEquals("DOLAR", sale.currency)
        // Reads the intent the sale started, after it was answered, to check what was sent to the
        // POS app.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("cl.tbk.apos.dev.view.libreria.LibreriaVentaActivity", request.action)
        assertEquals("cl.tbk.apos", request.`package`)
        assertEquals("merchant-api-key", request.getStringExtra("apiKey"))
        assertEquals("VENTA_EXENTA", request.getStringExtra("APP_VA_HOME_TIPO_VENTA"))
    }

    @Test
    fun loadKeys() {
        val keys = activity.pay(posApp::answer) { launchLoadKeys() }.getOrThrow()
        assertEquals("0", keys.responseCode)
        assertEquals("T0000001", keys.terminalId)
    }

    @Test
    fun batchClosureClearsTheTotals() {
        sell(2500)
        assertEquals("597000000001", activity.pay(posApp::answer) { launchBatchClosure() }.getOrThrow().merchantCode)
        assertEquals(0, activity.pay(posApp::answer) { launchTotalSales() }.getOrThrow().totalCount)
    }

    @Test
    fun annulmentOfASale() {
        val sale = sell(2500)
        val annulment = activity.pay(posApp::answer) { launchAnnulment(sale.operationNumber!!) }.getOrThrow()
        assertEquals(sale.operationNumber, annulment.operationNumber)
        assertEquals(sale.authorizationCode, annulment.authorizationCode)
    }

    @Test
    fun reprintOfTheLastVoucher() {
        // Two sales are made so the reprint must pick the last one, 2500, and not the first, 1000.
        sell(1000)
        val last = sell(2500)
        val voucher = activity.pay(posApp::answer) { launchRePrint() }.getOrThrow()
        assertEquals("2500", voucher.amount)
        assertEquals(last.operationNumber, voucher.operationNumber)
        assertEquals(last.transactionTime, voucher.transactionTime)
    }

    @Test
    fun totalSales() {
        sell(1000)
        sell(2500)
        val totals = activity.pay(posApp::answer) { launchTotalSales() }.getOrThrow()
        // 1000 + 2500 = 3500, and both sales count as credit because PosAppStandIn's default
        // payment method is CREDITO.
        assertEquals(3500, totals.totalAmount)
        assertEquals(2, totals.creditCount)
        assertEquals(2, totals.totalCount)
    }

    /**
     * Skips PosAppStandIn and returns a fixed result code and data; the !! fails the test if the
     * sale succeeds.
     */
    private fun failureOf(resultCode: Int, data: Intent?) =
        activity.pay({ ActivityResult(resultCode, data) }) { launchSale(2500) }.exceptionOrNull()!!

    @Test
    fun failures() {
        // PosAppStandIn refuses a zero amount with RESULT_CANCELED and an ErrorResponse, which
        // should surface as an ErrorResponseException.
        val refused = activity.pay(posApp::answer) { launchSale(0) }.exceptionOrNull() as ErrorResponseException
        assertEquals(ErrorResponseCodes.EEROR_AMMOUNT_SALE_MUST_GREATER_THAN_ZERO, refused.responseCode)
        assertEquals("Monto debe ser mayor a cero", refused.responseMessage)

        val noData = failureOf(Activity.RESULT_OK, null)
        // Compares exact classes, so a subclass of PaymentException would fail here.
        assertEquals(PaymentException::class.java, noData.javaClass)
        assertEquals("data is null", noData.message)

        // A parcel of another type under the sale's key must be rejected.
        val otherParcel = Intent().putExtra("APP_VA_VENTA", ProcesoResponse("0", null, null))
        val wrongType = failureOf(Activity.RESULT_OK, otherParcel)
        assertEquals("could not get parcelable", wrongType.message)

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, so no host answer is needed. The call is expected to fail as a
        // PaymentNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val notFound = runBlocking { activity.payment.launchLoadKeys() }.exceptionOrNull()
        assertTrue(notFound is PaymentNotFoundException)
    }
}
