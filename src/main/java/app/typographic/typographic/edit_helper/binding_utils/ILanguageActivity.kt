/*
 * Routes an activity's locale handling through a LocalizationActivityDelegate. The delegate
 * supplies the override configuration before the base context attaches, wraps the application
 * context and resources, and is told of onCreate and onResume. getCurrentLocale and setLocale
 * forward to it, and recreate restarts the screen with a custom transition.
 */
package app.typographic.typographic.edit_helper.binding_utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.typographic.typographic.R
import com.base.ui.mvvm.BindActivity
import com.base.ui.mvvm.BindViewModel
import java.util.Locale
import p382f.p383a.p384a.language.LocalizationActivityDelegate
import p382f.p383a.p384a.language.OnLocaleChangedListener

abstract class ILanguageActivity<VM : BindViewModel> : BindActivity<VM>,
  OnLocaleChangedListener {

  private val localizationDelegate: LocalizationActivityDelegate =
    LocalizationActivityDelegate(this)

  constructor(@LayoutRes layoutId: Int, clazzViewModel: Class<VM>) : super(layoutId, clazzViewModel)

  override fun attachBaseContext(newBase: Context) {
    // Must run before super.attachBaseContext, because an override configuration has to be applied
    // before the resources are first read.
    applyOverrideConfiguration(localizationDelegate.overrideConfiguration(newBase))
    super.attachBaseContext(newBase)
  }

  override fun getApplicationContext(): Context {
    return localizationDelegate.getApplicationContext(super.getApplicationContext())
  }

  override fun getResources(): Resources {
    return localizationDelegate.getResources(super.getResources())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The listener is registered first, so this activity is already listening when the delegate's
    // onCreate runs.
    localizationDelegate.addOnLocaleChangedListener(this)
    localizationDelegate.onCreate()
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    localizationDelegate.onResume(this)
  }

  override fun onLocaleChanged() {
  }

  fun getCurrentLocale(): Locale =
    localizationDelegate.getLocale(this)

  fun setLocale(locale: Locale) {
    localizationDelegate.setLocale(this, locale)
  }

  override fun onLocaleReset() {
  }

  /**
   * Finishes and relaunches the same class with a plain intent, so extras from the original intent
   * are not passed on. The R.anim.a/R.anim.b transition is played instead of the platform's
   * recreate.
   */
  override fun recreate() {
    val intent = Intent(this, javaClass)
    finish()
    startActivity(intent)
    overridePendingTransition(R.anim.a, R.anim.b)
  }
}
