/*
 * Carries the outcome of a sale as an immutable value. Every field is nullable, so callers must
 * handle any detail being absent. Only amount is numeric; installment, tip and change values stay
 * strings.
 */
package cl.tbk.payment.sdk.response

data class SaleResponse(
    val authorizationCode: String ?,
    val amount: Long ?,
    val currency: String ?,
    val installmentNumber: String ?,
    val installmentAmount: String ?,
    val paymentMethod: String ?,
    val transactionDate: String?,
    val transactionTime: String?,
    val terminalID: String ?,
    val merchantCode: String ?,
    val last4CardDigits: String ?,
    val operationNumber: String ?,
    val accountNumber: String ?,
    val cardAbbreviation: String ?,
    val employee: String?,
    val tip: String?,
    val change: String?,
    val receiptNumber: String ?,
    val documentType: String ?,
    val responseCode: String ?,
    val responseMessage: String ?
)
