/*
 * Web view scroll listener that ignores scroll start and end; each scroll change only builds a
 * description string, which is then discarded.
 */
package com.torrelia.care.viewer.main

import com.torrelia.framwork.view.NewWebView

class ScrollListener : NewWebView.OnScrollChangeListener {
    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        //滚动change
        "滚动  l:$scrollX   t:$scrollY   " + "old:$scrollX   oldt:$oldScrollY"
    }

    override fun onScrollStart(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    override fun onScrollEnd(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

    }
}
