package cl.tbk.payment.sdk.base

/**
 * Aliases in this package for the response classes of cl.tbk.payment.sdk.response.
 */
typealias SaleResponse = cl.tbk.payment.sdk.response.SaleResponse

typealias ProcessResponse = cl.tbk.payment.sdk.response.ProcessResponse

typealias AnnulmentResponse = cl.tbk.payment.sdk.response.AnnulmentResponse

typealias ReprintVoucherResponse = cl.tbk.payment.sdk.response.ReprintVoucherResponse

typealias TotalSalesResponse = cl.tbk.payment.sdk.response.TotalSalesResponse
