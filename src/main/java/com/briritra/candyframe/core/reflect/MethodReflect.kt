/*
 * Finds a method and calls it on a stored instance with stored arguments. Construction picks the
 * class and the instance the same way FieldReflect does. invoke or invokeCompat records the
 * arguments and marks them as given, and only after that does method() pass them to findMethod to
 * steer the match. call() runs the lookup and the invocation together, returning null when no
 * method is found.
 */
package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.helper.versioned
import com.briritra.candyframe.core.reflect.base.Method
import com.briritra.candyframe.core.reflect.request.MethodRequester

class MethodReflect(fromObject: Any?) : Method() {

    private var instance: Any? = null

    private var invokeArgs: Array<Any?> = emptyArray()

    private var invoked = false

    init {
        if (fromObject != null) fromClass = fromObject as? Class<*> ?: fromObject.javaClass
        if (fromObject !is Class<*>) instance = fromObject
    }

    fun call(): Any? = method()?.invoke(instance, *invokeArgs)

    override fun method(): java.lang.reflect.Method? {
        // Before any invoke, findMethod gets null rather than the empty default array, so a call
        // with no arguments is told apart from one whose arguments were never set.
        return findMethod(if (invoked) invokeArgs else null)
    }

    fun instance(instance: Any?) {
        this.instance = instance
    }

    @JvmOverloads
    fun invokeCompat(
        default: Array<Any> = arrayOf(),
        v805: Array<Any> = arrayOf(),
        v808: Array<Any> = arrayOf(),
        v810: Array<Any> = arrayOf(),
        v815: Array<Any> = arrayOf(),
        v818: Array<Any> = arrayOf()
    ) {
        // versioned picks one of the six arrays; the elements of the chosen array become the call
        // arguments.
        invoke(*versioned(default, v805, v808, v810, v815, v818))
    }

    fun invoke(vararg args: Any) {
        invokeArgs = arrayOf(*args)
        invoked = true
    }

    fun requester(requester: MethodRequester?) {
        requester ?: return
        fromClass = requester.fromClass
        methodName = requester.methodName
        paramTypes = requester.paramTypes
        resultType = requester.resultType
    }

}
