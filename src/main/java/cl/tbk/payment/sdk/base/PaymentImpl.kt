/*
 * Connects a host app to an external payment app: each operation launches one of that app's
 * activities for a result and turns the returned parcelable into an SDK response.
 * registerForPayment creates a PaymentImpl, registers an activity-result launcher whose callback
 * feeds results back into that same instance, and stores the launcher. That registration must
 * happen before any launch method runs. Every public launch method goes through baseLaunch, which
 * builds the intent, launches it, suspends on a CompletableDeferred that callback completes, then
 * maps the result code to a transformed response or an error.
 */
package cl.tbk.payment.sdk.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cl.tbk.apos.sdk.model.AnulacionResponse
import cl.tbk.apos.sdk.model.ErrorResponse
import cl.tbk.apos.sdk.model.ProcesoResponse
import cl.tbk.apos.sdk.model.TotalVentasResponse
import cl.tbk.apos.sdk.model.VentaResponse
import cl.tbk.payment.sdk.CurrencyType
import cl.tbk.payment.sdk.Environment
import cl.tbk.payment.sdk.Payment
import cl.tbk.payment.sdk.SaleType
import cl.tbk.payment.sdk.mapper.transformAnnulmentResponse
import cl.tbk.payment.sdk.mapper.transformProcessResponse
import cl.tbk.payment.sdk.mapper.transformReprintVoucherResponse
import cl.tbk.payment.sdk.mapper.transformSaleResponse
import cl.tbk.payment.sdk.mapper.transformTotalSalesResponse
import cl.tbk.payment.sdk.response.AnnulmentResponse
import cl.tbk.payment.sdk.response.ProcessResponse
import cl.tbk.payment.sdk.response.ReprintVoucherResponse
import cl.tbk.payment.sdk.response.SaleResponse
import cl.tbk.payment.sdk.response.TotalSalesResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal class PaymentImpl private constructor(
    val apiKey: String,
    val environment: Environment,
) : Payment {

    companion object {

        internal const val TAG = "Payment"
        private const val PACKAGE_NAME = "cl.tbk.apos"
        private const val LIBRARY_PATH = ".view.libreria"

        /**
         * AndroidX requires registerForActivityResult to be called before the activity reaches
         * STARTED, so this belongs in activity setup, not in a click handler or coroutine.
         */
        internal fun ComponentActivity.registerForPayment(
            apiKey: String,
            environment: Environment
        ): Payment {
            val logic = PaymentImpl(apiKey, environment)
            val launch =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // Every activity result from this launcher is handed to the instance, which
                    // resumes whichever launch is currently waiting.
                    logic.callback(it)
                }
            logic.enlaceRegister(launch)
            return logic
        }
    }

    /**
     * Set only by enlaceRegister; launching before it is set throws inside baseLaunch's
     * runCatching and comes back as a failed Result.
     */
    private lateinit var contractActivity: ActivityResultLauncher<Intent>
    /**
     * Holds the wait for the single outstanding launch; null when nothing is waiting, in which
     * case callback drops the result.
     */
    private var completable: CompletableDeferred<ActivityResult>? = null


    /**
     * ENLACE REGISTER ( REGISTRO DEL CALLBACK PARA EL MANEJO DE RESPUESTA DE APP )
     */
    fun enlaceRegister(contractActivity: ActivityResultLauncher<Intent>) {
        this.contractActivity = contractActivity
    }


    /**
     * CALLBACK
     */
    fun callback(activityResult: ActivityResult) {
        completable?.complete(activityResult)
        // Cleared so a later result cannot complete a wait that already finished.
        completable = null
    }


    /**
     * ESTA FUNCION NOS AYUDA A OBTENER EL RESULT DE FORMA SUSPEND
     */
    private suspend fun awaitResult(): ActivityResult {
        // A wait still pending from an earlier launch is failed first, so at most one caller waits
        // and only the newest launch receives the next result.
        completable?.completeExceptionally(IllegalStateException("No se recibio\u0301 respuesta"))
        completable = CompletableDeferred()
        return completable!!.await()
    }


    /**
     * SALE
     */
    override suspend fun launchSale(
        amount: Long,
        currencyType: CurrencyType,
        saleType: SaleType
    ): Result<SaleResponse> {
        // The amount travels as a decimal string, e.g. 1500 becomes "1500".
        return baseLaunch<VentaResponse, SaleResponse>(
            Action.SALE,
            transformation = ::transformSaleResponse,
            onIntent = { intent ->
                intent.putExtra(BundleKeys.SALES_AMOUNT_KEY, amount.toString())
                intent.putExtra(BundleKeys.SALES_CURRENCY_TYPE_KEY, currencyType.value)
                intent.putExtra(BundleKeys.SALES_TYPE_KEY, saleType.value)
            }
        )
    }


    /**
     * LOAD KEYS
     */
    override suspend fun launchLoadKeys(): Result<ProcessResponse> {
        return baseLaunch<ProcesoResponse, ProcessResponse>(
            Action.LOAD_KEYS,
            transformation = ::transformProcessResponse
        )
    }


    /**
     * BATCH CLOSURE
     */
    override suspend fun launchBatchClosure(): Result<ProcessResponse> {
        return baseLaunch<ProcesoResponse, ProcessResponse>(
            Action.BATCH_CLOSURE,
            transformation = ::transformProcessResponse
        )
    }


    /**
     * ANNULMENT
     */
    override suspend fun launchAnnulment(annulmentNumber: String): Result<AnnulmentResponse> {
        return baseLaunch<AnulacionResponse, AnnulmentResponse>(
            Action.ANNULMENT,
            transformation = ::transformAnnulmentResponse,
            onIntent = { intent ->
                intent.putExtra(BundleKeys.ANNULMENT_NUMBER_KEY, annulmentNumber)
            }
        )
    }


    /**
     * REPRINT
     */
    override suspend fun launchRePrint(): Result<ReprintVoucherResponse> {
        return baseLaunch<cl.tbk.apos.sdk.model.ReprintVoucherResponse, ReprintVoucherResponse>(
            Action.REPRINT,
            transformation = ::transformReprintVoucherResponse
        )
    }


    /**
     * TOTAL SALES
     */
    override suspend fun launchTotalSales(): Result<TotalSalesResponse> {
        return baseLaunch<TotalVentasResponse, TotalSalesResponse>(
            Action.TOTAL_SALES,
            transformation = ::transformTotalSalesResponse
        )
    }


    /**
     * key is the extra name under which the payment app returns its parcelable; activityName is
     * the last segment of the target name built by getActivityName.
     */
    enum class Action(val key: String, val activityName: String) {
        LOAD_KEYS("APP_VA_CARGA_LLAVES", "LibreriaCargaLLavesActivity"),
        BATCH_CLOSURE("APP_VA_CIERRE_TERMINAL", "LibreriaCierreTerminalActivity"),
        SALE("APP_VA_VENTA", "LibreriaVentaActivity"),
        ANNULMENT("APP_VA_ANULACION", "LibreriaAnulacionActivity"),
        REPRINT("APP_VA_TRX_REIMPRIMIR_ULT", "LibreriaReimprimirVentaActivity"),
        TOTAL_SALES("APP_VA_REPORTE_TOTALES", "LibreriaTotalVentasActivity");
    }


    /**
     * Inline with a reified T so the cast of the returned parcelable to T is checked at run time;
     * a wrong type fails there instead of later.
     */
    private suspend inline fun <reified T : Parcelable, Data> baseLaunch(
        action: Action,
        transformation: (T) -> Data,
        onIntent: (Intent) -> Unit = {},
    ): Result<Data> {
        val outcome = runCatching {
            Log.d(TAG, "baseLaunch() called with: action = $action")
            // The full name built by getActivityName is passed as the intent's action string.
            val intent = Intent(getActivityName(environment, action.activityName))
            // Restricting the package keeps the intent from resolving to any other app.
            intent.setPackage(PACKAGE_NAME)
            intent.putExtra(BundleKeys.API_KEY_KEY, apiKey)

            onIntent(intent)

            try {
                contractActivity.launch(intent)
            } catch (e: ActivityNotFoundException) {
                // Raised when no activity in the payment app handles the intent, e.g. when the app
                // is not installed.
                throw PaymentNotFoundException("Payment APP not found")
            }

            val result = awaitResult()

            // A missing data intent fails the call whatever the result code, including a cancel.
            val data = result.data ?: throw PaymentException("data is null")

            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val parcelable = runCatching {
                        // A missing extra or a parcelable of the wrong type ends here and is
                        // rethrown as a PaymentException.
                        data.tryToGetParcelable(3, action.key) as T
                    }.getOrElse { throw PaymentException("could not get parcelable", it) }
                    Log.d(TAG, "baseLaunch() parcelable = $parcelable")
                    transformation(parcelable)
                }

                Activity.RESULT_CANCELED -> {
                    val parcelable = runCatching {
                        // On cancel, the payment app is expected to return an ErrorResponse under
                        // the same key as a success.
                        data.tryToGetParcelable(3, action.key) as ErrorResponse
                    }.getOrElse { throw ResultCanceledException("could not get error parcelable", it) }
                    // Carries the payment app's own response text and code to the caller.
                    throw ErrorResponseException(parcelable.glosaRespuesta, parcelable.codigoRespuesta)
                }

                else -> throw IllegalArgumentException("Unknown result code: ${result.resultCode}")
            }
        }

        // Every failure but a cancellation is reported as a PaymentException
        val exception = outcome.exceptionOrNull()
        // Rethrown rather than wrapped so coroutine cancellation still reaches the caller's scope
        // instead of becoming a failed Result.
        if (exception is CancellationException) throw exception

        val ret = if (exception == null) {
            outcome
        } else {
            // Throwing inside runCatching turns the exception into a failed Result; a
            // PaymentException passes through unchanged, anything else is wrapped with its message
            // or "Unknown error".
            runCatching {
                if (exception is PaymentException) throw exception
                throw PaymentException(exception.message ?: "Unknown error", exception)
            }
        }


        ret.onSuccess {
            Log.d(TAG, "baseLaunch() onSuccess() called with: it = $it")
        }

        ret.onFailure {
            Log.d(TAG, "baseLaunch() onFailure() called with: it = $it")
        }

        return ret
    }


    /**
     * Builds a key-to-value string for the bundle; if reading values fails it falls back to the
     * keys alone, and if that also throws it returns "error".
     */
    private fun bundleToLogString(bundle: Bundle) = try {
        runCatching {
            bundle.keySet()?.associateWith { bundle.get(it) }.toString()
        }.getOrElse {
            bundle.keySet()?.joinToString().toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "error"
    }


    private fun getActivityName(environment: Environment, activityName: String): String {
        // E.g. an environment whose value is "dev" and SALE give
        // "cl.tbk.apos.dev.view.libreria.LibreriaVentaActivity".
        return "$PACKAGE_NAME.${environment.value}$LIBRARY_PATH.$activityName"
    }
}
