/*
 * Exercises the reflection helpers (call, get, set, newInstance and requesters) on Target and its
 * superclass Base. The tests cover instance and static members and an inherited private field.
 * They also cover matching by name, return type and parameter types. When nothing matches, methods
 * and constructors give null and fields throw NoSuchFieldException. The last test picks the name
 * or argument slot that fits hostVersion, a shared global it resets in finally.
 */
package com.briritra.candyframe.core.reflect

import com.briritra.candyframe.core.helper.hostVersion
import com.briritra.candyframe.core.reflect.api.call
import com.briritra.candyframe.core.reflect.api.callMethod
import com.briritra.candyframe.core.reflect.api.get
import com.briritra.candyframe.core.reflect.api.new
import com.briritra.candyframe.core.reflect.api.newInstance
import com.briritra.candyframe.core.reflect.api.set
import com.briritra.candyframe.core.reflect.request.MethodRequester
import com.briritra.candyframe.core.reflect.request.request
import com.briritra.candyframe.core.reflect.request.requestField
import com.briritra.candyframe.core.reflect.request.requestMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

open class Base {
    /**
     * Private to the superclass; the test reads it through a Target, so field lookup is expected
     * to search superclasses.
     */
    private val secret = "base"
}

class Target(var count: Int = 0) : Base() {
    /**
     * Declared as CharSequence: get<String> by name is expected to fail, while a requester given
     * only the name reaches it.
     */
    private var label: CharSequence = "x"

    fun add(a: Int, b: Int) = a + b

    fun greet(name: String) = "hi $name"

    companion object {
        @JvmStatic
        var total = 1

        @JvmStatic
        fun twice(n: Long) = n * 2
    }
}

class ReflectTest {

    @Test
    fun callsMethods() {
        val target = Target()
        assertEquals(5, target.call<Int>("add", 2, 3))
        // A static method called on the Class object with no instance: 4L times 2 is 8L.
        assertEquals(8L, Target::class.java.call<Long>("twice", 4L))
        // signString and asString narrow the match to a String parameter and a String return
        // before invoke passes "bob".
        assertEquals("hi bob", target.callMethod { name("greet"); signString(); asString(); invoke("bob") })
    }

    @Test
    fun readsAndWritesFields() {
        val target = Target(1)
        assertEquals(1, target.get<Int>("count"))
        // set is expected to return the value it wrote.
        assertEquals(7, target.set<Int>("count", 7))
        assertEquals(7, target.count)
        Target::class.java.set<Int>("total", 5)
        assertEquals(5, Target.total)
        assertEquals("base", target.get<String>("secret"))
        val label = requestField(Target::class.java) { name("label") }
        label.set(target, "y")
        assertEquals("y", label.get<CharSequence>(target))
    }

    @Test
    fun createsInstances() {
        assertEquals(3, (Target::class.java.newInstance(3) as Target).count)
        assertEquals(4, (Target::class.java.new { signInt(); invoke(4) } as Target).count)
        // The class is named by a string, and the argument "ab" selects StringBuilder's String
        // constructor.
        assertEquals("ab", "java.lang.StringBuilder".newInstance("ab").toString())
    }

    @Test
    fun resolvesRequesterMadeInRequest() {
        lateinit var add: MethodRequester
        // The requester built inside the block is expected to be resolved once request returns.
        request(Target::class.java) { add = method("add") }
        assertEquals("add", add.result?.name)
        assertEquals(3, add.call<Int>(Target(), 1, 2))
    }

    @Test
    fun matchesTypesBoxedBySupertypeAndByName() {
        val target = Target()
        // The Int field matches get<Any>, because a boxed Integer is an Any.
        assertEquals(0, target.get<Any>("count"))
        // A wider return type, CharSequence, still matches greet's String return.
        assertEquals("hi a", target.callMethod { name("greet"); returnType(CharSequence::class.java); invoke("a") })
        assertEquals("hi b", target.callMethod { name("greet"); parameterTypes("java.lang.String"); invoke("b") })
        // The test expects no match, so a wider parameter type is not accepted the way a wider
        // return type is.
        assertNull(target.callMethod { name("greet"); parameterTypes("java.lang.Object"); invoke("c") })
        assertFailsWith<NoSuchFieldException> { target.get<String>("label") }
    }

    @Test
    fun reportsWhatIsNotFound() {
        val target = Target()
        // The strings "1" and "2" do not fit add's Int parameters, so no method is found and the
        // result is null.
        assertNull(target.callMethod { name("add"); invoke("1", "2") })
        assertNull(requestMethod(Target::class.java) { name("missing") }.result)
        assertNotNull(requestMethod(Target::class.java) { name("add") }.result)
        val error = assertFailsWith<NoSuchFieldException> { target.get<Int>("missing") }
        // The message is expected to name both the missing field and the class that was searched.
        assertTrue("missing" in error.message!! && Target::class.java.name in error.message!!)
        // Target has no String constructor, so newInstance gives null instead of throwing.
        assertNull(Target::class.java.newInstance("no such constructor"))
    }

    @Test
    fun picksTheHostVersionSlot() {
        try {
            hostVersion = "8.1.0"
            // On 8.1.0 the v810 slots win: the name "add" replaces "none" and the arguments (1, 2)
            // give 3.
            assertEquals(3, Target().callMethod { name("none", v810 = "add"); invokeCompat(arrayOf(0, 0), v810 = arrayOf(1, 2)) })
            // A v805 slot does not apply on 8.1.0, so the default name "add" is used.
            assertEquals(3, Target().callMethod { name("add", v805 = "none"); parameterTypesCompat(arrayOf(Int::class.java, Int::class.java)); invoke(1, 2) })
            hostVersion = null
            // With no host version the default slots apply: add(0, 0) gives 0.
            assertEquals(0, Target().callMethod { name("add", v810 = "none"); invokeCompat(arrayOf(0, 0), v810 = arrayOf(1, 2)) })
        } finally {
            // Cleared even if an assertion fails, so no other test sees the changed version.
            hostVersion = null
        }
    }
}
