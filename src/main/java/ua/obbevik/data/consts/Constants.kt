/*
 * Holds shared constants: nine-digit zero-padded string codes, two lowercase string codes ("paid",
 * "created") and a single Float, DASH_LENGTH.
 */
package ua.obbevik.data.consts

class Constants {
    companion object {
        const val WAITING = "000000002"
        const val PREPARING_TYPE = "000000003"
        const val BOXING_TYPE = "000000004"
        const val BOXED_TYPE = "000000005"
        const val ALREADY_BOXED_TYPE = "000000010"
        const val IN_DELIVERY = "000000006"
        const val GIVEN_FOR_BOXING_TYPE = "000000012"
        const val PRE_ORDER = "000000013"
        const val DELIVED = "000000007"
        const val CANCELED_TYPE = "000000008"
        const val COMPLETE = "000000009"
        const val PAID_TYPE = "paid"
        const val CREATED = "created"
        /**
         * The only non-String value here; the f suffix makes it a Float of 5.0.
         */
        const val DASH_LENGTH = 5f
    }
}
