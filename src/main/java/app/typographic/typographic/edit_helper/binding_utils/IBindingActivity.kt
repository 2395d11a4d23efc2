/*
 * Base activity that adds locale handling from ILanguageActivity and can be passed directly as an
 * observer of product id lists.
 */
package app.typographic.typographic.edit_helper.binding_utils

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.base.ui.mvvm.BindViewModel

abstract class IBindingActivity<VM : BindViewModel> : ILanguageActivity<VM>,
  Observer<List<String>> {
  constructor(@LayoutRes layoutId: Int, clazzViewModel: Class<VM>) : super(layoutId, clazzViewModel)

  /**
   * A no-op by default; subclasses override it to react when the list changes.
   */
  override fun onChanged(productIds: List<String>) {}

}
