package com.briritra.candyframe.core.reflect.base

import com.briritra.candyframe.unsupported

/**
 * Base for method lookups; fromClass is lateinit, so it must be set before any member reads it.
 */
open class Method {

  lateinit var fromClass: Class<*>

  open fun method(): java.lang.reflect.Method? = null

  @JvmOverloads
  public fun name(default: String? = null, v805: String? = null, v808: String? = null,v810: String? = null
                  ,v815: String?=null,v818: String?=null) = unsupported()

  public fun parameterTypes(vararg types: Any?) = unsupported()

  /**
   * Parameter-type arrays in the same slot order as name; each slot left out defaults to an empty
   * array.
   */
  @JvmOverloads
  public fun parameterTypesCompat(default: Array<Class<*>> = emptyArray(), v805: Array<Class<*>> = emptyArray(),
                                  v808: Array<Class<*>> = emptyArray(), v810: Array<Class<*>> = emptyArray(),
                                  v815: Array<Class<*>> = emptyArray(), v818: Array<Class<*>> = emptyArray()) = unsupported()

  /**
   * Takes Any, so the type may be given in more than one form.
   */
  public fun returnType(type: Any) = unsupported()
  /**
   * The as* members share the shown body pattern; which as* or sign* member applies is a separate
   * choice per type.
   */
  public fun asRelativeLayout() = unsupported()
  public fun asContext() = unsupported()
  public fun asActivity() = unsupported()
  public fun asLinearLayout() = unsupported()
  public fun asFrameLayout() = unsupported()
  public fun asLong() = unsupported()
  public fun asIntent() = unsupported()
  public fun asInt() = unsupported()
  public fun asString() = unsupported()
  public fun asFloat() = unsupported()
  public fun asBoolean() = unsupported()
  public fun asVoid() = unsupported()
  public fun asBitmap() = unsupported()
  public fun asImageView() = unsupported()
  public fun asView() = unsupported()
  public fun asTextView() = unsupported()
  public fun asViewGroup() = unsupported()
  public fun asButton() = unsupported()
  public fun asQQAppInterface() = unsupported()
  public fun asAppInterface() = unsupported()
  public fun asChatMessage() = unsupported()
  public fun asBaseChatPie() = unsupported()
  public fun asArrayList() = unsupported()



  /**
   * The sign* members mirror the as* set one for one; new types go in both lists.
   */
  public fun signRelativeLayout() = unsupported()

  public fun signContext() = unsupported()

  public fun signActivity() = unsupported()

  public fun signLinearLayout() = unsupported()

  public fun signFrameLayout() = unsupported()

  public fun signLong() = unsupported()

  public fun signInt() = unsupported()

  public fun signIntent() = unsupported()

  public fun signString() = unsupported()

  public fun signFloat() = unsupported()

  public fun signBitmap() = unsupported()

  public fun signImageView() = unsupported()

  public fun signView() = unsupported()

  public fun signTextView() = unsupported()

  public fun signViewGroup() = unsupported()

  public fun signButton() = unsupported()

  public fun signQQAppInterface() = unsupported()

  public fun signAppInterface() = unsupported()

  public fun signChatMessage() = unsupported()

  public fun signBaseChatPie() = unsupported()

  public fun signBoolean() = unsupported()

  public fun signArrayList() = unsupported()
}
