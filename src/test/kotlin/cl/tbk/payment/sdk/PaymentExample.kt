/*
 * Runs each POS job once, in order, against one PosAppStandIn, so later jobs see the sale made
 * earlier; each Result is printed.
 */
package cl.tbk.payment.sdk

import cl.tbk.apos.stub.PosAppStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The library's example: mvn -q test -Dtest=PaymentExample -Damount=2500
 * A merchant's activity runs each job against the POS app stand-in and prints each Result.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentExample {
    @Test
    fun run() {
        // Without -Damount the sale uses 2500; a non-numeric value makes toLong throw before any
        // job runs.
        val amount = System.getProperty("amount", "2500").toLong()
        val posApp = PosAppStandIn()
        val activity = Robolectric.buildActivity(MerchantActivity::class.java).setup().get()
        println("load keys: " + activity.pay(posApp::answer) { launchLoadKeys() })
        val sale = activity.pay(posApp::answer) { launchSale(amount) }
        println("sale: $sale")
        println("total sales: " + activity.pay(posApp::answer) { launchTotalSales() })
        println("reprint: " + activity.pay(posApp::answer) { launchRePrint() })
        // If the sale failed, the annulment is sent an empty operation number.
        val operation = sale.getOrNull()?.operationNumber.orEmpty()
        println("annulment: " + activity.pay(posApp::answer) { launchAnnulment(operation) })
        // Runs again after the annulment so the two printed totals can be compared.
        println("total sales: " + activity.pay(posApp::answer) { launchTotalSales() })
        println("batch closure: " + activity.pay(posApp::answer) { launchBatchClosure() })
    }
}
