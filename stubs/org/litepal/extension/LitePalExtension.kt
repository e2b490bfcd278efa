// Stand-in for LitePal's Kotlin extensions: saves each model of a collection.
@file:JvmName("LitePalExtensionKt")

package org.litepal.extension

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = LitePal.saveAll(this)
