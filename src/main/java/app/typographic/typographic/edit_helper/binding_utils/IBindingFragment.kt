/*
 * Base fragment that can be passed directly as an observer of product id lists, with a no-op
 * callback by default.
 */
package app.typographic.typographic.edit_helper.binding_utils

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.base.ui.mvvm.BindFragment
import com.base.ui.mvvm.BindViewModel

abstract class IBindingFragment<VM : BindViewModel> : BindFragment<VM>,
  Observer<List<String>> {
  constructor(@LayoutRes layoutId: Int, clazzViewModel: Class<VM>) : super(layoutId, clazzViewModel)

  /**
   * Subclasses override this to react when the observed list of ids changes.
   */
  override fun onChanged(productIds: List<String>) {}
}
