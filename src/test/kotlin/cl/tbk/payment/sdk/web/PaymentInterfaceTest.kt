/*
 * Tests the JavaScript bridge that addPaymentInterface adds to a WebView. Each call runs on a
 * background thread, as page script does, and the test thread answers the started intent once
 * PaymentImpl waits. The returned JSON string is then parsed and checked.
 */
package cl.tbk.payment.sdk.web

import android.webkit.WebView
import cl.tbk.apos.stub.PosAppStandIn
import cl.tbk.payment.sdk.MerchantActivity
import cl.tbk.payment.sdk.Payment.Companion.addPaymentInterface
import cl.tbk.payment.sdk.base.PaymentImpl
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PaymentInterfaceTest {
    private val posApp = PosAppStandIn()
    private val activity = Robolectric.buildActivity(MerchantActivity::class.java).setup().get()
    /**
     * Fetches the object registered under the name Payment through Robolectric's shadow of the
     * WebView.
     */
    private val bridge = WebView(activity).run {
        addPaymentInterface(activity.payment)
        shadowOf(this).getJavascriptInterface("Payment") as PaymentInterface
    }

    /** Whether the Payment has started waiting for the POS app's result. */
    private fun waitsForResult() = PaymentImpl::class.java.getDeclaredField("completable")
        .apply { isAccessible = true }.get(activity.payment) != null

    /**
     * Calls the bridge from a background thread, as a page's script does, and plays the host's part
     * on the test thread: once the call waits, the POS app stand-in answers the intent it started.
     */
    private fun fromPage(call: PaymentInterface.() -> String): String {
        var json = ""
        val page = thread { json = bridge.call() }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 5 ms for up to 10 s, stopping early once the page thread ends or the Payment
        // starts waiting.
        while (page.isAlive && !waitsForResult() && System.currentTimeMillis() < deadline) Thread.sleep(5)
        // Answers only when a result is awaited; a call that ended without waiting has no started
        // intent to answer.
        if (waitsForResult()) activity.answerStarted(posApp::answer)
        page.join(10_000)
        return json
    }

    @Test
    fun pageCallsReturnJson() {
        // Arguments arrive as strings, as page script passes them.
        val sale = JsonParser.parseString(fromPage { launchSale("2500", "CLP", "NORMAL") }).asJsonObject
        assertEquals(2500L, sale["amount"].asLong)
        assertEquals("PESO", sale["currency"].asString)

        val totals = JsonParser.parseString(fromPage { launchTotalSales() }).asJsonObject
        assertEquals(2500, totals["totalAmount"].asInt)
    }

    @Test
    fun failuresReturnAnErrorObject() {
        val badAmount = JsonParser.parseString(fromPage { launchSale("abc", null, null) }).asJsonObject
        // The error text is expected to name the bad input.
        assertTrue(badAmount["error"].asString.contains("abc"))

        val refused = JsonParser.parseString(fromPage { launchSale("0", null, null) }).asJsonObject
        assertTrue(refused["error"].asString.contains("responseCode: 72"))
    }
}
