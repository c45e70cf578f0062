/*
 * Pairs each kind of sale with the string value sent for it.
 */
package cl.tbk.payment.sdk

enum class SaleType(val value: String) {
    NORMAL("VENTA_NORMAL"),
    EXEMPT("VENTA_EXENTA"),
    INVOICE("VENTA_FACTURA"),
    TAXABLE("VENTA_AFECTA"),
    RECEIPT("VENTA_BOLETA"),
}
