/*
 * Builds a reflective method lookup: callers set a name, a return type and parameter types through
 * the fluent setters, then findMethod scans the class hierarchy for the first declared method that
 * fits. Types may be given as Class objects or as class-name strings, and any criterion left null
 * is skipped. The sign helpers append one parameter at a time, while parameterTypes and
 * parameterTypesCompat replace the whole list, so the order of calls matters.
 */
package com.briritra.candyframe.core.reflect.base

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.helper.matchesParameters
import com.briritra.candyframe.core.helper.matchesType
import com.briritra.candyframe.core.helper.versioned

/**
 * Open so that request types can inherit both the criteria and the lookup; fromClass must be
 * assigned before method() runs, or the lateinit read throws.
 */
open class Method {

  lateinit var fromClass: Class<*>

  /**
   * Null lets any method name match.
   */
  internal var methodName: String? = null

  /**
   * Entries are Class objects or name strings; a null list reaches matchesParameters unchanged,
   * while sign turns it into a list first.
   */
  internal var paramTypes: List<Any?>? = null

  /**
   * Null lets any return type match; otherwise matchesType compares it with each candidate's
   * return type.
   */
  internal var resultType: Any? = null

  /**
   * Passes no invoke arguments, so only the stored criteria decide the match; the hierarchy is
   * scanned again on every call.
   */
  open fun method(): java.lang.reflect.Method? = findMethod(null)

  /**
   * Looks in fromClass, then its superclasses, for a method of any visibility that matches name,
   * return type and parameters, each where given; [args] are invoke's arguments, null if none.
   */
  internal fun findMethod(args: Array<out Any?>?) = generateSequence(fromClass) { it.superclass }
    .flatMap { it.declaredMethods.asSequence() }
    .firstOrNull {
      (methodName == null || it.name == methodName) && (resultType == null || resultType.matchesType(it.returnType)) &&
        matchesParameters(paramTypes, args, it.parameterTypes)
    }?.apply { isAccessible = true }

  /**
   * Appends one type; on a null list orEmpty starts a new one, so signInt() then signString()
   * gives [int, String], since Int::class.java is the primitive int class.
   */
  private fun sign(type: Any) {
    paramTypes = paramTypes.orEmpty() + type
  }

  /**
   * JvmOverloads lets Java callers leave out trailing version arguments; whatever versioned
   * returns, including null, becomes the name.
   */
  @JvmOverloads
  public fun name(default: String? = null, v805: String? = null, v808: String? = null,v810: String? = null
                  ,v815: String?=null,v818: String?=null) {
    methodName = versioned(default, v805, v808, v810, v815, v818)
  }

  /**
   * Replaces the whole list, dropping types appended earlier by sign helpers; sign calls made
   * afterwards append to this list.
   */
  public fun parameterTypes(vararg types: Any?) {
    paramTypes = types.toList()
  }

  /**
   * Spreads the array that versioned picks into parameterTypes, so it also replaces any earlier
   * list; each default is an empty array.
   */
  @JvmOverloads
  public fun parameterTypesCompat(default: Array<Class<*>> = emptyArray(), v805: Array<Class<*>> = emptyArray(),
                                  v808: Array<Class<*>> = emptyArray(), v810: Array<Class<*>> = emptyArray(),
                                  v815: Array<Class<*>> = emptyArray(), v818: Array<Class<*>> = emptyArray()) =
    parameterTypes(*versioned(default, v805, v808, v810, v815, v818))

  /**
   * Each call overwrites the previous return type, and every as helper below goes through here.
   */
  public fun returnType(type: Any) {
    resultType = type
  }
  /**
   * Platform and application types are named by string and resolved during matching; Long, Int,
   * Float and Boolean map to primitive classes, and asVoid passes the string void.
   */
  public fun asRelativeLayout() = returnType("android.widget.RelativeLayout")
  public fun asContext() = returnType("android.content.Context")
  public fun asActivity() = returnType("android.app.Activity")
  public fun asLinearLayout() = returnType("android.widget.LinearLayout")
  public fun asFrameLayout() = returnType("android.widget.FrameLayout")
  public fun asLong() = returnType(Long::class.java)
  public fun asIntent() = returnType("android.content.Intent")
  public fun asInt() = returnType(Int::class.java)
  public fun asString() = returnType(String::class.java)
  public fun asFloat() = returnType(Float::class.java)
  public fun asBoolean() = returnType(Boolean::class.java)
  public fun asVoid() = returnType("void")
  public fun asBitmap() = returnType("android.graphics.Bitmap")
  public fun asImageView() = returnType("android.widget.ImageView")
  public fun asView() = returnType("android.view.View")
  public fun asTextView() = returnType("android.widget.TextView")
  public fun asViewGroup() = returnType("android.view.ViewGroup")
  public fun asButton() = returnType("android.widget.Button")
  public fun asQQAppInterface() = returnType("com.tencent.mobileqq.app.QQAppInterface")
  public fun asAppInterface() = returnType("com.tencent.common.app.AppInterface")
  public fun asChatMessage() = returnType("com.tencent.mobileqq.data.ChatMessage")
  public fun asBaseChatPie() = returnType("com.tencent.mobileqq.activity.BaseChatPie")
  public fun asArrayList() = returnType("java.util.ArrayList")



  /**
   * These calls fix the parameter order, since each one appends after the types already present.
   */
  public fun signRelativeLayout() = sign("android.widget.RelativeLayout")

  public fun signContext() = sign("android.content.Context")

  public fun signActivity() = sign("android.app.Activity")

  public fun signLinearLayout() = sign("android.widget.LinearLayout")

  public fun signFrameLayout() = sign("android.widget.FrameLayout")

  public fun signLong() = sign(Long::class.java)

  public fun signInt() = sign(Int::class.java)

  public fun signIntent() = sign("android.content.Intent")

  public fun signString() = sign(String::class.java)

  public fun signFloat() = sign(Float::class.java)

  public fun signBitmap() = sign("android.graphics.Bitmap")

  public fun signImageView() = sign("android.widget.ImageView")

  public fun signView() = sign("android.view.View")

  public fun signTextView() = sign("android.widget.TextView")

  public fun signViewGroup() = sign("android.view.ViewGroup")

  public fun signButton() = sign("android.widget.Button")

  public fun signQQAppInterface() = sign("com.tencent.mobileqq.app.QQAppInterface")

  public fun signAppInterface() = sign("com.tencent.common.app.AppInterface")

  public fun signChatMessage() = sign("com.tencent.mobileqq.data.ChatMessage")

  public fun signBaseChatPie() = sign("com.tencent.mobileqq.activity.BaseChatPie")

  public fun signBoolean() = sign(Boolean::class.java)

  public fun signArrayList() = sign("java.util.ArrayList")
}
