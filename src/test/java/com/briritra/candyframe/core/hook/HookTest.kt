/*
 * Tests the hook API by calling hooked members through XposedBridge.callHooked. That call runs
 * each before callback, then the member unless a callback set a result, then each after callback.
 * Each test registers its hooks through a requester or a BaseHooker subclass, then checks the
 * value callHooked returns. Callbacks stay in XposedBridge's static map once added, so each test
 * hooks members that no other test touches.
 */
package com.briritra.candyframe.core.hook

import com.briritra.candyframe.core.basic.BaseHooker
import com.briritra.candyframe.core.reflect.request.RequestHook
import com.briritra.candyframe.core.reflect.request.requestConstructor
import com.briritra.candyframe.core.reflect.request.requestMethod
import de.robv.android.xposed.XposedBridge
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

/**
 * Each method here is hooked by one test only, so callbacks left over from other tests never reach
 * it.
 */
class Shop(var stock: Int = 2) {
    /**
     * The String constructor gives Shop a second constructor, so signInt has to choose among
     * several.
     */
    constructor(name: String) : this(name.length)

    fun price(n: Int) = n * 10

    fun order(n: Int) = n

    /**
     * Throws if its body ever runs, so the test passes only when the replace hook keeps the body
     * from running.
     */
    fun open(): String = error("the original ran")

    fun label() = "label"

    fun first() = 1

    fun second() = 2

    fun discount() = 5

    /**
     * Reads stock after the before callbacks have run. The restock hook's +5 therefore shows up,
     * and Shop(3) returns 8.
     */
    fun restock() = stock

    companion object {
        /**
         * The backing field of a companion property lives as a static field of Shop, which the
         * hooker's opened binding writes without an instance.
         */
        @JvmStatic
        var opened = 0
    }
}

/**
 * Box has two declared constructors, (Int) and (), which is why allByBeforeHook returns two
 * unhooks.
 */
class Box(val size: Int) {
    constructor() : this(1)
}

class ShopHooker : BaseHooker(Shop::class.java) {
    /**
     * Records the order in which startHook calls mainHook and extHook.
     */
    val steps = mutableListOf<String>()

    /**
     * An extension on Any, so reading or writing stock on any receiver, such as thisObject, goes
     * through that receiver's field named stock.
     */
    var Any.stock: Int by bindField(name = "stock")

    /**
     * Has no receiver; the test writes 4 here and reads it back from Shop.opened, so this binding
     * reaches the static field.
     */
    var opened: Int by bindField(name = "opened")

    override fun RequestHook.mainHook() {
        steps += "main"
        // Setting result in an after callback replaces the 5 that discount returned with 0.
        method("discount").afterHook { it.result = 0 }
        // Runs before the body, so with Shop(3) the stock becomes 8 before restock reads it.
        method("restock").beforeHook { it.thisObject.stock += 5 }
    }

    override fun extHook() {
        steps += "ext"
    }
}

class HookTest {

    /**
     * Matches on the name alone; Shop's method names are unique, and first throws if none matches.
     */
    private fun method(name: String) = Shop::class.java.declaredMethods.first { it.name == name }

    @Test
    fun afterHookChangesTheResult() {
        // price(2) returns 20; the after callback adds 1 to that result, giving 21.
        requestMethod(Shop::class.java) { name("price") }.afterHook { it.result = it.result as Int + 1 }
        assertEquals(21, XposedBridge.callHooked(method("price"), Shop(), 2))
    }

    @Test
    fun beforeHookSeesTheArguments() {
        var seen: Any? = null
        // Records 7, then puts 8 in args[0]; callHooked invokes the method with the same array, so
        // order returns 8.
        requestMethod(Shop::class.java) { name("order") }.beforeHook { seen = it.args[0]; it.args[0] = 8 }
        assertEquals(8, XposedBridge.callHooked(method("order"), Shop(), 7))
        assertEquals(7, seen)
    }

    @Test
    fun replaceAndInterceptSkipTheOriginal() {
        requestMethod(Shop::class.java) { name("open") }.replaceHook { "replaced" }
        assertEquals("replaced", XposedBridge.callHooked(method("open"), Shop()))
        requestMethod(Shop::class.java) { name("label") }.interceptHook()
        // The test expects null, so interceptHook stops label without supplying a value.
        assertNull(XposedBridge.callHooked(method("label"), Shop()))
    }

    @Test
    fun hooksConstructors() {
        val byInt = requestConstructor(Shop::class.java) { signInt() }
        byInt.afterHook { (it.thisObject as Shop).stock = 9 }
        // For a constructor, the after callbacks see the new object as thisObject, so stock
        // becomes 9 over the 1 that was passed.
        assertEquals(9, (XposedBridge.callHooked(byInt.result, null, 1) as Shop).stock)
        var built = 0
        // An empty requester block lets allByBeforeHook hook every constructor of Box.
        val unhooks = requestConstructor(Box::class.java) { }.allByBeforeHook { built++ }
        assertEquals(2, unhooks.size)
        XposedBridge.callHooked(Box::class.java.getDeclaredConstructor(), null)
        XposedBridge.callHooked(Box::class.java.getDeclaredConstructor(Int::class.java), null, 3)
        assertEquals(2, built)
    }

    @Test
    fun hooksAnArrayOfRequesters() {
        // replaceHook on the array applies the same replacement to each requester in it.
        arrayOf(requestMethod(Shop::class.java) { name("first") }, requestMethod(Shop::class.java) { name("second") })
            .replaceHook { -1 }
        assertEquals(-1, XposedBridge.callHooked(method("first"), Shop()))
        assertEquals(-1, XposedBridge.callHooked(method("second"), Shop()))
    }

    @Test
    fun hookerRunsMainHookThenExtHookAndBindsFields() {
        // startHook runs mainHook against Shop, the class given to BaseHooker.
        val hooker = ShopHooker().apply { startHook() }
        assertEquals(listOf("main", "ext"), hooker.steps)
        assertEquals(0, XposedBridge.callHooked(method("discount"), Shop()))
        assertEquals(8, XposedBridge.callHooked(method("restock"), Shop(3)))
        hooker.opened = 4
        assertEquals(4, Shop.opened)
    }

    @Test
    fun hooksNothingWhenNothingIsFoundOrNoClassIsSet() {
        assertNull(requestMethod(Shop::class.java) { name("missing") }.afterHook { })
        // With no class set, the test expects mainHook to be skipped while extHook still runs,
        // leaving ran as "ext".
        val hooker = object : BaseHooker() {
            var ran = ""

            override fun RequestHook.mainHook() {
                ran += "main"
            }

            override fun extHook() {
                ran += "ext"
            }
        }
        hooker.startHook()
        assertEquals("ext", hooker.ran)
    }
}
