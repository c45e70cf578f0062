/*
 * Bridges a web page's JavaScript to the payment SDK: each annotated method calls the matching
 * Payment operation and returns its outcome as a JSON string. Every call goes through baseLaunch,
 * which blocks the bridge thread while the work runs on the IO dispatcher. Failures come back as
 * an object with an "error" field, not as exceptions.
 */
package cl.tbk.payment.sdk.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import cl.tbk.payment.sdk.CurrencyType
import cl.tbk.payment.sdk.Payment
import cl.tbk.payment.sdk.SaleType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class PaymentInterface(private val payment: Payment) {
  private val gson: Gson = GsonBuilder().create()

  @JavascriptInterface
  fun launchTotalSales(): String = baseLaunch { payment.launchTotalSales() }

  @JavascriptInterface
  fun launchRePrint(): String = baseLaunch { payment.launchRePrint() }

  @JavascriptInterface
  fun launchBatchClosure(): String = baseLaunch { payment.launchBatchClosure() }

  @JavascriptInterface
  fun launchAnnulment(annulmentNumber: String): String =
      baseLaunch { payment.launchAnnulment(annulmentNumber) }

  @JavascriptInterface
  fun launchLoadKeys(): String = baseLaunch { payment.launchLoadKeys() }

  @JavascriptInterface
  fun launchSale(amount: String, currencyType: String?, saleType: String?): String =
      baseLaunch {
        // A non-numeric amount such as "12a" throws here and comes back from baseLaunch as an
        // error object.
        val amountLong = amount.toLong()
        // Null falls back to CLP; a name matching no constant throws and becomes an error object.
        val currency = currencyType?.let { CurrencyType.valueOf(it) } ?: CurrencyType.CLP
        val sale = saleType?.let { SaleType.valueOf(it) } ?: SaleType.NORMAL
        payment.launchSale(amountLong, currency, sale)
      }

  // Runs the task on the IO dispatcher, blocking the caller, and returns the result as JSON
  // or an error object carrying the failure message.
  private fun baseLaunch(task: suspend () -> Result<*>): String = runBlocking {
    withContext(Dispatchers.IO) {
      // Exceptions thrown inside the task, such as parsing errors, become a failure, so both kinds
      // share one error path.
      val result = runCatching { task() }.getOrElse { Result.failure<Unit>(it) }
      result.exceptionOrNull()?.let { exception ->
        return@withContext gson.toJson(mapOf("error" to exception.message))
      }
      // A serialization failure is also reported as an error object.
      runCatching { gson.toJson(result.getOrNull()) }
          .getOrElse { gson.toJson(mapOf("error" to it.message)) }
    }
  }

  companion object {
    private const val PAYMENT_SDK_INTERFACE_NAME = "Payment"

    internal fun WebView.addPaymentInterface(payment: Payment) {
      addJavascriptInterface(PaymentInterface(payment), PAYMENT_SDK_INTERFACE_NAME)
    }
  }
}
