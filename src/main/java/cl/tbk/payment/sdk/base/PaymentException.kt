/*
 * Base SDK exception; both the message and the cause are optional.
 */
package cl.tbk.payment.sdk.base

open class PaymentException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
