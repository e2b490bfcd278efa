package com.hm.base.utils.ex

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Finds the view model class a screen is declared with: the first type argument, up the
 * screen's class chain, that is a ViewModel class. For example, class A : BaseFlowActivity<B>()
 * gives B.
 */
object ViewModelClassHelper {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> getViewModelClass(owner: Any): Class<VM> {
        var type: Class<*>? = owner.javaClass
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    val cls = when (arg) {
                        is Class<*> -> arg
                        is ParameterizedType -> arg.rawType as? Class<*>
                        else -> null
                    }
                    if (cls != null && ViewModel::class.java.isAssignableFrom(cls)) {
                        return cls as Class<VM>
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("No ViewModel type argument on ${owner.javaClass.name}")
    }
}
