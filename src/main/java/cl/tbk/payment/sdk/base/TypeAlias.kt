package cl.tbk.payment.sdk.base

/**
 * Short aliases for the bundle wrapper types, so callers can skip the long names.
 */
typealias SaleResponse = SaleResponseBundleWrapper

typealias ProcessResponse = ProcessResponseBundleWrapper

typealias AnnulmentResponse = AnnulmentResponseBundleWrapper

typealias ReprintVoucherResponse = ReprintVoucherResponseBundleWrapper

typealias TotalSalesResponse = TotalSalesResponseBundleWrapper
