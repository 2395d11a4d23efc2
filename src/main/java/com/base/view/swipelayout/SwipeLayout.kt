package com.base.view.swipelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The item layout that SwipeItemManager opens and closes; as a view it is a FrameLayout.
 */
open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
