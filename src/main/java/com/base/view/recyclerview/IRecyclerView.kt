/*
 * Declares a FrameLayout subclass with no behaviour of its own; its three constructors only
 * forward to FrameLayout.
 */
package com.base.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class IRecyclerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
