/*
 * Subtype of PaymentException that takes the same optional message and cause.
 */
package cl.tbk.payment.sdk.base

class PaymentNotFoundException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    PaymentException(message, cause)
