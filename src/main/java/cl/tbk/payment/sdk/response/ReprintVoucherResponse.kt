/*
 * Carries the data of a voucher reprint response as one immutable value. Every field, amounts,
 * dates and codes included, is a nullable String, so callers parse and null-check each value
 * themselves.
 */
package cl.tbk.payment.sdk.response

/**
 * Being a data class, equals, hashCode, toString and copy are built from every constructor
 * property, so two responses with the same field values compare equal.
 */
data class ReprintVoucherResponse(
    val authorizationCode: String?,
    val amount: String?,
    val currency: String?,
    val installmentNumber: String?,
    val installmentAmount: String?,
    val paymentMethod: String?,
    val transactionDate: String?,
    val transactionTime: String?,
    val terminalID: String?,
    val merchantCode: String?,
    val last4CardDigits: String?,
    val operationNumber: String?,
    val accountNumber: String?,
    val cardAbbreviation: String?,
    val employee: String?,
    val tip: String?,
    val change: String?,
    val receiptNumber: String?,
    val documentType: String?,
    val responseCode: String?,
    val responseMessage: String?
)
