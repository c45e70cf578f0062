/*
 * Groups nullable sale sums by kind; amounts are fixed, while counts stay reassignable.
 */
package cl.tbk.payment.sdk.response

data class TotalSalesResponse(
    val creditAmount: Int?,
    val debitAmount: Int?,
    val otherAmount: Int?,
    val totalAmount: Int?,
    var creditCount: Int?,
    var debitCount: Int?,
    var otherCount: Int?,
    var totalCount: Int?
)
