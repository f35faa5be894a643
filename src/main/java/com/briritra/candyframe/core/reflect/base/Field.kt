package com.briritra.candyframe.core.reflect.base

import com.briritra.candyframe.unsupported

/**
 * Every builder method throws through unsupported(); only fromClass holds state.
 */
open class Field internal constructor() {

    lateinit var fromClass: Class<*>

    /**
     * Each parameter defaults to null, and JvmOverloads generates shorter overloads for Java
     * callers.
     */
    @JvmOverloads
    fun name(
        default: String? = null,
        v805: String? = null,
        v808: String? = null,
        v810: String? = null,
        v815: String? = null,
        v818: String? = null
    ) = unsupported()

    fun type(type: Class<*>) = unsupported()

    fun value(value: Any?) = unsupported()

    fun asRelativeLayout() = unsupported()

    fun asContext() = unsupported()

    fun asActivity() = unsupported()

    fun asLinearLayout() = unsupported()

    fun asFrameLayout() = unsupported()

    fun asLong() = unsupported()

    fun asInt() = unsupported()

    fun asString() = unsupported()

    fun asFloat() = unsupported()

    fun asBitmap() = unsupported()

    fun asImageView() = unsupported()

    fun asView() = unsupported()

    fun asTextView() = unsupported()

    fun asViewGroup() = unsupported()

    fun asButton() = unsupported()

    fun asQQAppInterface() = unsupported()

    fun asAppInterface() = unsupported()

    fun asChatMessage() = unsupported()

    fun asIntent() = unsupported()

    fun asBaseChatPie() = unsupported()

    fun asArrayList() = unsupported()

    fun asBoolean() = unsupported()
}
