package com.welvarel

import android.view.View
import com.welvarel.controller.dlink.R

/** Tells a listener a view's size once the view has one, and again whenever it changes. */
object ViewSizeObserver {

    /** A new listener for a view replaces the one observing it before. */
    @JvmStatic
    fun observe(view: View, listener: ViewSizeListener) {
        val observer = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val width = right - left
            val height = bottom - top
            // Zero sizes and unchanged sizes, as from a mere move, are not reported.
            if (width > 0 && height > 0 && (width != oldRight - oldLeft || height != oldBottom - oldTop)) {
                listener.onSizeChanged(v, width, height)
            }
        }
        // The tag holds the current listener, so a new observe() removes the old one.
        view.removeOnLayoutChangeListener(view.getTag(R.id.view_size_observer) as View.OnLayoutChangeListener?)
        view.setTag(R.id.view_size_observer, observer)
        view.addOnLayoutChangeListener(observer)
        // A view already laid out is reported at once.
        if (view.width > 0 && view.height > 0) {
            listener.onSizeChanged(view, view.width, view.height)
        }
    }

    interface ViewSizeListener {
        fun onSizeChanged(view: View?, width: Int, height: Int)
    }
}
