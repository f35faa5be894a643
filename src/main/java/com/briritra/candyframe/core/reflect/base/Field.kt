/*
 * Records how a field of fromClass is picked and what value is written to it. The name comes from
 * versioned over per-version candidates. The type is a Class or a class-name string, and the value
 * is kept for set(). No lookup happens here; the class only stores these settings for code that
 * reads its internal fields.
 */
package com.briritra.candyframe.core.reflect.base

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.helper.versioned

/**
 * The builder methods set the name and type that pick the field, and the value that set() writes.
 */
open class Field internal constructor() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fromClass: Class<*>

    internal var fieldName: String? = null

    /**
     * Holds a Class from type(Class) or a qualified name string from the as* helpers.
     */
    internal var fieldType: Any? = null

    /**
     * null is both the starting value and a value that value() can set, so this field alone cannot
     * show whether value() was called.
     */
    internal var fieldValue: Any? = null

    /**
     * With JvmOverloads, Java callers can pass only the leading names, and unpassed names stay
     * null before versioned picks one.
     */
    @JvmOverloads
    fun name(
        default: String? = null,
        v805: String? = null,
        v808: String? = null,
        v810: String? = null,
        v815: String? = null,
        v818: String? = null
    ) {
        fieldName = versioned(default, v805, v808, v810, v815, v818)
    }

    fun type(type: Class<*>) {
        fieldType = type
    }

    /**
     * Private, so string types come only from the fixed as* helpers.
     */
    private fun type(name: String) {
        fieldType = name
    }

    fun value(value: Any?) {
        fieldValue = value
    }

    fun asRelativeLayout() = type("android.widget.RelativeLayout")

    fun asContext() = type("android.content.Context")

    fun asActivity() = type("android.app.Activity")

    fun asLinearLayout() = type("android.widget.LinearLayout")

    fun asFrameLayout() = type("android.widget.FrameLayout")

    /**
     * Long::class.java is the primitive long type; the same holds for asInt, asFloat and
     * asBoolean.
     */
    fun asLong() = type(Long::class.java)

    fun asInt() = type(Int::class.java)

    fun asString() = type(String::class.java)

    fun asFloat() = type(Float::class.java)

    fun asBitmap() = type("android.graphics.Bitmap")

    fun asImageView() = type("android.widget.ImageView")

    fun asView() = type("android.view.View")

    fun asTextView() = type("android.widget.TextView")

    fun asViewGroup() = type("android.view.ViewGroup")

    fun asButton() = type("android.widget.Button")

    fun asQQAppInterface() = type("com.tencent.mobileqq.app.QQAppInterface")

    fun asAppInterface() = type("com.tencent.common.app.AppInterface")

    fun asChatMessage() = type("com.tencent.mobileqq.data.ChatMessage")

    fun asIntent() = type("android.content.Intent")

    fun asBaseChatPie() = type("com.tencent.mobileqq.activity.BaseChatPie")

    fun asArrayList() = type("java.util.ArrayList")

    fun asBoolean() = type(Boolean::class.java)
}
