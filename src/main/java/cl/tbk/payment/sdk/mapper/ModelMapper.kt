/*
 * Converts response objects from the cl.tbk.apos.sdk.model package into this SDK's response types,
 * which use different field names. Each public transform function is a thin wrapper that calls the
 * matching extension mapper on its argument, so callers can use either form. The mappers share no
 * state and copy values field for field. The only change to a value is the sale amount, which goes
 * through toLong.
 */
package cl.tbk.payment.sdk.mapper

import cl.tbk.apos.sdk.model.AnulacionResponse
import cl.tbk.apos.sdk.model.ProcesoResponse
import cl.tbk.apos.sdk.model.TotalVentasResponse
import cl.tbk.apos.sdk.model.VentaResponse
import cl.tbk.payment.sdk.response.AnnulmentResponse
import cl.tbk.payment.sdk.response.ProcessResponse
import cl.tbk.payment.sdk.response.ReprintVoucherResponse
import cl.tbk.payment.sdk.response.SaleResponse
import cl.tbk.payment.sdk.response.TotalSalesResponse

/**
 * Each transform function is a one-line delegate to the matching extension mapper below and adds
 * no checks or conversion of its own.
 */
fun transformProcessResponse(old: ProcesoResponse): ProcessResponse = old.mapToProcessResponse()

fun transformSaleResponse(old: VentaResponse): SaleResponse = old.mapToSaleResponse()

fun transformTotalSalesResponse(old: TotalVentasResponse): TotalSalesResponse = old.mapToTotalSalesResponse()

/**
 * Delegates to mapToCancellationResponse; the AnnulmentResponse it returns keeps just six
 * identifying and result fields of the source.
 */
fun transformAnnulmentResponse(old: AnulacionResponse): AnnulmentResponse = old.mapToCancellationResponse()

/**
 * The source type is written fully qualified because ReprintVoucherResponse from the response
 * package is imported under the same simple name and would otherwise be the one meant.
 */
fun transformReprintVoucherResponse(old: cl.tbk.apos.sdk.model.ReprintVoucherResponse): ReprintVoucherResponse =
    old.mapToReprintVoucherResponse()

/**
 * Copies the totals field for field. totalAmount and totalCount are passed through as given,
 * not summed from the credit, debit and other parts.
 */
fun TotalVentasResponse.mapToTotalSalesResponse(): TotalSalesResponse {
    return TotalSalesResponse(
        creditAmount = this.montoCredito,
        debitAmount = this.montoDebito,
        otherAmount = this.montoOtro,
        totalAmount = this.montoTotal,
        creditCount = this.cantCredito,
        debitCount = this.cantDebito,
        otherCount = this.cantOtro,
        totalCount = this.cantTotal,
    )
}

/**
 * Copies the same twenty-one fields as the sale mapper, but amount is passed through unchanged
 * rather than converted with toLong.
 */
fun cl.tbk.apos.sdk.model.ReprintVoucherResponse.mapToReprintVoucherResponse(): ReprintVoucherResponse {
    return ReprintVoucherResponse(
        authorizationCode = this.codigoAutorización,
        amount = this.monto,
        currency = this.moneda,
        installmentNumber = this.numeroCuotas,
        installmentAmount = this.montoCuota,
        paymentMethod = this.medioPago,
        transactionDate = this.fechaTransacción,
        transactionTime = this.horaTransacción,
        terminalID = this.terminalID,
        merchantCode = this.codigoComercio,
        last4CardDigits = this.ultimos4DigitosTarjeta,
        operationNumber = this.numeroOperacion,
        accountNumber = this.numeroCuenta,
        cardAbbreviation = this.abreviacionTarjeta,
        employee = this.empleado,
        tip = this.propina,
        change = this.vuelto,
        receiptNumber = this.numeroBoleta,
        documentType = this.tipoDocumento,
        responseCode = this.codigoRespuesta,
        responseMessage = this.glosaRespuesta,
    )
}
/**
 * Keeps only the response code, merchant code and terminal id; the result's properties are mutable
 * vars.
 */
fun ProcesoResponse.mapToProcessResponse(): ProcessResponse {
    return ProcessResponse(
        responseCode = codigoRespuesta,
        merchantCode = codigoComercio,
        terminalId = terminalId,
    )
}

fun VentaResponse.mapToSaleResponse(): SaleResponse {
    // amount is the one converted field: a null monto stays null through the safe call, otherwise
    // toLong is applied, so the result holds a nullable Long.
    return SaleResponse(
        authorizationCode = codigoAutorización,
        amount = monto?.toLong(),
        currency = moneda,
        installmentNumber = numeroCuotas,
        installmentAmount = montoCuota,
        paymentMethod = medioPago,
        transactionDate = fechaTransacción,
        transactionTime = horaTransacción,
        terminalID = terminalID,
        merchantCode = codigoComercio,
        last4CardDigits = ultimos4DigitosTarjeta,
        operationNumber = numeroOperacion,
        accountNumber = numeroCuenta,
        cardAbbreviation = abreviacionTarjeta,
        employee = empleado,
        tip = propina,
        change = vuelto,
        receiptNumber = numeroBoleta,
        documentType = tipoDocumento,
        responseCode = codigoRespuesta,
        responseMessage = glosaRespuesta,
    )
}

/**
 * Reads codigoAutorizacion, spelled without the accent used in the sale and voucher sources, into
 * authorizationCode; all six values are copied as given.
 */
fun AnulacionResponse.mapToCancellationResponse(): AnnulmentResponse {
    return AnnulmentResponse(
        merchantCode = codigoComercio,
        terminalID = terminalID,
        authorizationCode = codigoAutorizacion,
        operationNumber = numeroOperacion,
        responseCode = codigoRespuesta,
        responseMessage = glosaRespuesta,
    )
}
