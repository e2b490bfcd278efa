package com.torrelia.care.viewer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the fragments that a screen stacks in one container: the subclass names its layout,
 * finds its views in initView and wires its listeners in initEvent. addToBackStack replaces the
 * container's fragment with a new one; popBackStack goes back, and closes the screen when this
 * was its last fragment.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mView: View

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built once and kept while a fragment above it is shown: coming back, only
        // initEvent runs again (the subclasses refresh there), and the views keep their state.
        if (!::mView.isInitialized) {
            mView = inflater.inflate(getLayoutId(), container, false)
            initView()
        }
        initEvent()
        return mView
    }

    fun addToBackStack(containerViewId: Int, fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(containerViewId, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun popBackStack() {
        val manager = parentFragmentManager
        if (manager.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            manager.popBackStack()
        }
    }
}
