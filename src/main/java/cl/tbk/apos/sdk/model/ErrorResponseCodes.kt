/*
 * Names integer result codes as compile-time constants, which are inlined where they are used, so
 * a changed value only takes effect in callers after they are recompiled. Negative and
 * non-negative codes form two separate blocks.
 */
package cl.tbk.apos.sdk.model

object ErrorResponseCodes {
    /**
     * The negative block, -1 to -6, cannot collide with APPROVED or any of the non-negative codes
     * below; every value in this object is distinct.
     */
    const val COULD_NOT_LOAD_KEYS = -1
    const val LAST_VOUCHER_DOES_NOT_EXIST = -2
    const val NOT_AUTHORIZED = -3
    const val COULD_NOT_START_PRINTER = -4
    const val COULD_NOT_FINISH_PRINTING = -5
    const val APP_NOT_EXIST = -6

    /**
     * The non-negative codes are not contiguous: 2, 14 to 17, 23 and other gaps have no name here,
     * so looking up an arbitrary value may find no constant.
     */
    const val APPROVED = 0
    const val REJECTED = 1
    const val ERROR_CONNECTION_FAIL = 3
    const val ERROR_TRANSACTION_WAS_CONSULTED_BEFORE = 4
    const val ERROR_TRANSACTION_NOT_EXIST_ANNULMENT = 5
    const val ERROR_CARD_NOT_SUPPORTED = 6
    const val ERROR_TRANSACTION_CANCEL_BY_POS = 7
    const val ERROR_TRANSACTION_CANT_ANNULMENT_DEBIT = 8
    const val ERROR_READ_CARD = 9
    const val ERROR_MINIMUM_AMOUNT = 10
    const val ERROR_SALE_NOT_EXIST = 11
    const val ERROR_TRANSACTION_NOT_SUPPORTED = 12
    /**
     * Three constants share the "must execute close" name but have different values, 13, 74 and
     * 77; only the numeric suffix tells them apart.
     */
    const val ERROR_MUST_EXECUTE_CLOSE_13 = 13
    const val ERROR_NOT_VALID_MENU = 18
    const val ERROR_DIFFERENT_CARD = 19
    const val ERROR_CARD_NOT_VALID = 20
    const val ERROR_ANNULMENT_NOT_ALLOW = 21
    const val ERROR_TIME_OUT = 22
    const val ERROR_PRINTER_WITHOUT_PAPER = 24
    const val ERROR_INVALID_DATE = 25
    const val ERROR_MUST_LOAD_KEYS = 26
    const val ERROR_MUST_UPDATE = 27
    const val ERROR_MUST_SEND_TRADE_LENDER = 28
    const val ERROR_NUMBER_DUES = 60
    const val ERROR_REQUEST_ASSEMBLY = 61
    const val ERROR_PROCESS_HOST_RESPONSE = 65
    const val ERROR_EXCEED_MAXIMUM_OF_SALES = 67
    const val ERROR_GENERIC_AMMOUNT = 68
    const val ERROR_FORMAT_BALLOT_FIELD = 70
    const val ERROR_LONG_FIELD_PRINT = 71
    const val EEROR_AMMOUNT_SALE_MUST_GREATER_THAN_ZERO = 72
    const val ERROR_TERMINAL_ID_NOT_CONFIGURED = 73
    const val ERROR_MUST_EXECUTE_CLOSE_74 = 74
    const val ERROR_TRADE_NOT_CONFIGURED_CARD = 75
    const val ERROR_EXCEED_MAXIMUM_SALES_MUST_EXECUTE_CLOSE = 76
    const val ERROR_MUST_EXECUTE_CLOSE_77 = 77
    const val ERROR_AMOUNT_OF_DUES = 88
    const val ERROR_DECLINED = 93
    const val ERROR_PROCESS_RESPONSE = 94
    const val ERROR_PRODUCT_NOT_AVAILABLE = 96
    const val ERROR_UNKNOWN = 99
}
