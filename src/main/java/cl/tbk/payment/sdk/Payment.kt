/*
 * Declares the public payment operations, each a suspend call that returns a Result, plus two
 * extension helpers that hand setup to internal implementations. An activity registers for a
 * Payment with an api key and environment through PaymentImpl. A WebView can then be given an
 * interface that wraps that Payment through PaymentInterface.
 */
package cl.tbk.payment.sdk

import android.webkit.WebView
import androidx.activity.ComponentActivity
import cl.tbk.payment.sdk.base.PaymentImpl
import cl.tbk.payment.sdk.response.AnnulmentResponse
import cl.tbk.payment.sdk.response.ProcessResponse
import cl.tbk.payment.sdk.response.ReprintVoucherResponse
import cl.tbk.payment.sdk.response.SaleResponse
import cl.tbk.payment.sdk.response.TotalSalesResponse
import cl.tbk.payment.sdk.web.PaymentInterface

interface Payment {
    /**
     * When omitted, the currency defaults to CLP and the sale type to NORMAL.
     */
    suspend fun launchSale(
        amount: Long,
        currencyType: CurrencyType = CurrencyType.CLP,
        saleType: SaleType = SaleType.NORMAL,
    ): Result<SaleResponse>

    suspend fun launchLoadKeys(): Result<ProcessResponse>

    suspend fun launchBatchClosure(): Result<ProcessResponse>

    suspend fun launchAnnulment(annulmentNumber: String): Result<AnnulmentResponse>

    suspend fun launchRePrint(): Result<ReprintVoucherResponse>

    suspend fun launchTotalSales(): Result<TotalSalesResponse>

    companion object {
        /**
         * Registers a payment instance for the given api key and environment
         */
        fun ComponentActivity.registerForPayment(
            apiKey: String,
            environment: Environment,
        ): Payment {
            return with(PaymentImpl) { registerForPayment(apiKey, environment) }
        }

        fun WebView.addPaymentInterface(payment: Payment) {
            with(PaymentInterface) { addPaymentInterface(payment) }
        }
    }
}
