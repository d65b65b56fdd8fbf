/*
 * Holds four fixed 32-character hex strings as compile-time constants, which callers read by name
 * through one singleton object.
 */
package com.jw.sdk.heian.xieyi

object ConstantMsg {
    const val FILE_SP_GAME_SIGN: String = "9438a6f8b15319b7d25620d347ac0021"
    const val FILE_SP_CONF_NAME: String = "3a8e4c06e471595f6eb262bb9b5582d9"
    const val FILE_SP_Z: String = "cfcd208495d565ef66e7dff9f98764da"
    const val FILE_SP_O: String = "c4ca4238a0b923820dcc509a6f75849b"
}
