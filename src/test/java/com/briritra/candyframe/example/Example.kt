/*
 * Runs a hooker end to end on Greeter: startHook registers an after hook on greet, and callHooked
 * then calls greet as the host app would. Afterwards the reflection helpers read, write and call
 * on the same object. The hook changes both the result and the greeting field, so each later line
 * sees that state.
 */
package com.briritra.candyframe.example

import com.briritra.candyframe.core.basic.BaseHooker
import com.briritra.candyframe.core.helper.hostVersion
import com.briritra.candyframe.core.hook.afterHook
import com.briritra.candyframe.core.reflect.api.call
import com.briritra.candyframe.core.reflect.api.get
import com.briritra.candyframe.core.reflect.api.set
import com.briritra.candyframe.core.reflect.request.RequestHook
import de.robv.android.xposed.XposedBridge

/**
 * Stands for the hooked app's class.
 */
class Greeter(private var greeting: String = "Hello") {
    fun greet(name: String) = "$greeting, $name"
}

/**
 * The module: hooks Greeter.greet and binds Greeter's field greeting.
 */
class GreeterHooker : BaseHooker(Greeter::class.java) {
    /**
     * Reads and writes the field named greeting on whatever receiver the hook passes in.
     */
    var Any.greeting: String by bindField(name = "greeting")

    override fun RequestHook.mainHook() {
        method("greet").afterHook {
            // Reads greeting before the next line overwrites it, so the first call prints "Hello,
            // world! (hooked; greeting was Hello)".
            it.result = "${it.result}! (hooked; greeting was ${it.thisObject.greeting})"
            it.thisObject.greeting = "Welcome"
        }
    }
}

fun main() {
    hostVersion = "8.1.0"
    GreeterHooker().startHook()
    val greeter = Greeter()
    // The host app calls the hooked method.
    val greet = Greeter::class.java.getDeclaredMethod("greet", String::class.java)
    println("hooked call: " + XposedBridge.callHooked(greet, greeter, "world"))
    // Prints "Welcome", the value the hook wrote.
    println("read field: " + greeter.get<String>("greeting"))
    // set returns the value written, "Hi".
    println("write field: " + greeter.set<String>("greeting", "Hi"))
    // Runs after the write, so greeting is "Hi" when greet builds its text.
    println("call method: " + greeter.call<String>("greet", "reflection"))
}
