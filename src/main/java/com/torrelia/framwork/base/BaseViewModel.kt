/*
 * Common ViewModel supertype, which BaseVmActivity requires of its type parameter.
 */
package com.torrelia.framwork.base

import androidx.lifecycle.ViewModel

open class BaseViewModel:ViewModel()
