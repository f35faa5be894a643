/*
 * Finds a field and reads or writes it on one instance. The constructor takes either a Class,
 * which leaves the instance null as static access needs, or an object, whose class is searched and
 * which becomes the target. requester then replaces class, name and type with a FieldRequester's
 * values, and every get or set repeats the search in field().
 */
package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.unsupported
import com.briritra.candyframe.core.helper.matchesType
import com.briritra.candyframe.core.reflect.base.Field
import com.briritra.candyframe.core.reflect.request.FieldRequester

class FieldReflect(fromObject: Any?) : Field() {

    private var instance: Any? = null

    init {
        if (fromObject != null) fromClass = fromObject as? Class<*> ?: fromObject.javaClass
        // A Class argument sets only fromClass, so a Class object itself can never become the
        // target; any other non-null object sets both fromClass and instance.
        if (fromObject !is Class<*>) instance = fromObject
    }


    fun requester(requester: FieldRequester?) {
        requester ?: return
        fromClass = requester.fromClass
        fieldName = requester.fieldName
        fieldType = requester.fieldType
    }

    fun instance(instance: Any?) {
        this.instance = instance
    }


    /**
     * Writes fieldValue into instance; instance stays null for static fields, and an instance
     * field with a null target makes Field.set throw.
     */
    fun set() {
        field().set(instance, fieldValue)
    }

    /**
     * 获取[field]成员变量的值
     */
    fun <T> get(): T = field().get(instance) as T

    fun field(): java.lang.reflect.Field {
        // Looks in fromClass, then its superclasses, for a field of any visibility that matches the
        // name and the type, each where given.
        return generateSequence(fromClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .firstOrNull { (fieldName == null || it.name == fieldName) && (fieldType == null || fieldType.matchesType(it.type)) }
            ?.apply { isAccessible = true } ?: throw NoSuchFieldException("$fieldName in ${fromClass.name}")
    }

}
