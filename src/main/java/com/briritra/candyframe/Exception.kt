/*
 * Offers one function that always throws an Exception asking that this package be imported with
 * compileOnly or provided.
 */
package com.briritra.candyframe

fun unsupported(): Any? {
    throw Exception("请使用 compileOnly 或 provided 导入此包。")
}
