/*
 * Stand-in for the terminal's POS payment app, a device's app that can't be had here. It is not the
 * app: given the Intent that the SDK started, it answers as the app does, with a result code and a
 * data Intent computed from that request and from the sales it approved since the last batch closure.
 */
package cl.tbk.apos.stub

import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.Intent
import android.os.Parcelable
import cl.tbk.apos.sdk.model.AnulacionResponse
import cl.tbk.apos.sdk.model.ErrorResponse
import cl.tbk.apos.sdk.model.ErrorResponseCodes
import cl.tbk.apos.sdk.model.ProcesoResponse
import cl.tbk.apos.sdk.model.ReprintVoucherResponse
import cl.tbk.apos.sdk.model.TotalVentasResponse
import cl.tbk.apos.sdk.model.VentaResponse
import java.text.SimpleDateFormat
import java.util.Date

class PosAppStandIn(
    private val merchantCode: String = "597000000001",
    private val terminalId: String = "T0000001",
    private val paymentMethod: String = "CREDITO",
) {
    private val sales = mutableListOf<VentaResponse>()
    private var lastOperation = 0

    fun answer(request: Intent): ActivityResult = when (request.action?.substringAfterLast('.')) {
        "LibreriaVentaActivity" -> sale(request)
        "LibreriaAnulacionActivity" -> annul(request.getStringExtra("APP_VA_NUM_ANULACION"))
        "LibreriaReimprimirVentaActivity" -> reprint()
        "LibreriaTotalVentasActivity" -> ok("APP_VA_REPORTE_TOTALES", totals())
        "LibreriaCargaLLavesActivity" -> ok("APP_VA_CARGA_LLAVES", process())
        "LibreriaCierreTerminalActivity" -> ok("APP_VA_CIERRE_TERMINAL", process()).also { sales.clear() }
        else -> throw IllegalArgumentException("No POS activity for ${request.action}")
    }

    private fun sale(request: Intent): ActivityResult {
        val amount = request.getStringExtra("APP_VA_HOME_MONTO")?.toLongOrNull() ?: 0
        if (amount <= 0) {
            return refused("APP_VA_VENTA", ErrorResponseCodes.EEROR_AMMOUNT_SALE_MUST_GREATER_THAN_ZERO, "Monto debe ser mayor a cero")
        }
        val now = Date()
        val operation = (++lastOperation).toString()
        val sale = VentaResponse(operation.padStart(6, '0'), amount.toString(), request.getStringExtra("APP_VA_HOME_TIPO_MONEDA"),
            null, null, paymentMethod, SimpleDateFormat("dd/MM/yyyy").format(now), SimpleDateFormat("HH:mm:ss").format(now),
            terminalId, merchantCode, null, operation, null, null, null, null, null, null, null,
            ErrorResponseCodes.APPROVED.toString(), "Aprobado")
        sales += sale
        return ok("APP_VA_VENTA", sale)
    }

    private fun annul(operation: String?): ActivityResult {
        val sale = sales.find { it.numeroOperacion == operation }
            ?: return refused("APP_VA_ANULACION", ErrorResponseCodes.ERROR_SALE_NOT_EXIST, "Venta no existe")
        sales -= sale
        return ok("APP_VA_ANULACION", AnulacionResponse(merchantCode, terminalId, sale.codigoAutorización, operation,
            ErrorResponseCodes.APPROVED.toString(), "Aprobado"))
    }

    private fun reprint(): ActivityResult {
        val s = sales.lastOrNull()
            ?: return refused("APP_VA_TRX_REIMPRIMIR_ULT", ErrorResponseCodes.LAST_VOUCHER_DOES_NOT_EXIST, "No existe ultimo voucher")
        return ok("APP_VA_TRX_REIMPRIMIR_ULT", ReprintVoucherResponse(s.codigoAutorización, s.monto, s.moneda, s.numeroCuotas,
            s.montoCuota, s.medioPago, s.fechaTransacción, s.horaTransacción, s.terminalID, s.codigoComercio,
            s.ultimos4DigitosTarjeta, s.numeroOperacion, s.numeroCuenta, s.abreviacionTarjeta, s.empleado, s.propina,
            s.vuelto, s.numeroBoleta, s.tipoDocumento, s.codigoRespuesta, s.glosaRespuesta))
    }

    private fun totals(): TotalVentasResponse {
        val credit = sales.filter { it.medioPago == "CREDITO" }
        val debit = sales.filter { it.medioPago == "DEBITO" }
        val other = sales.filter { it !in credit && it !in debit }
        fun sum(list: List<VentaResponse>) = list.sumOf { it.monto!!.toInt() }
        return TotalVentasResponse(sum(credit), sum(debit), sum(other), sum(sales),
            credit.size, debit.size, other.size, sales.size)
    }

    private fun process() = ProcesoResponse(ErrorResponseCodes.APPROVED.toString(), merchantCode, terminalId)

    private fun ok(key: String, answer: Parcelable) = ActivityResult(Activity.RESULT_OK, Intent().putExtra(key, answer))

    private fun refused(key: String, code: Int, message: String) =
        ActivityResult(Activity.RESULT_CANCELED, Intent().putExtra(key, ErrorResponse(message, code)))
}
