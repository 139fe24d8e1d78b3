/*
 * Runs each page's setup in a fixed order from onCreate: the layout through initDataBind,
 * mViewModel from the subclass's VM type argument, initView, then createObserver. createViewModel
 * is shared with BaseNoDbFragment. typefaceContext is applied in attachBaseContext here and in
 * BaseReplaceFragmentActivity.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType
import unnamed.MmkvStore

/**
 * Activity base without data binding. onCreate: content view from [layoutId], then mViewModel of
 * the VM type argument, then initView and createObserver.
 */
abstract class BaseNoDbActivity<VM : ViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /** Puts the layout on screen; the data-binding base binds it instead. */
    open fun initDataBind() {
        setContentView(layoutId())
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapped before the base context is attached, so every resource the page loads uses the
        // stored font scale.
        super.attachBaseContext(typefaceContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBind()
        // Made after the layout, so initView can use both the views and the view model.
        mViewModel = createViewModel(this)
        initView(savedInstanceState)
        createObserver()
    }

    /** The page is no longer in front: paused, finishing or destroyed. */
    fun isPageHidden() = isFinishing || isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Unlike isPageHidden, a page that is only paused still counts as alive.
     */
    fun isDestroyedState() = isFinishing || isDestroyed

    fun replaceFragment(fragment: Fragment, containerId: Int) {
        // commit() runs the replace later, and throws if called after the activity has saved its
        // state.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}

/** Creates the view model of the first type argument of [owner]'s generic base class. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner): VM {
    var type = owner.javaClass.genericSuperclass
    // Walks up from, e.g., MainActivity : BaseDbActivity<MainVM, MainBinding> to that base, whose
    // first argument is MainVM.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // ViewModelProvider keeps the instance in the owner's store, so a recreated page gets the same
    // one.
    return ViewModelProvider(owner).get(type.actualTypeArguments[0] as Class<VM>)
}

/**
 * The context a page draws with: text scaled to KEY_TYPEFACE_SIZE, which the typeface setting derives
 * from KEY_NORMAL_TYPEFACE_SIZE (the system's own scale, recorded here the first time).
 */
fun typefaceContext(base: Context): Context {
    val config = base.resources.configuration
    // 0.0 means not recorded yet, so the system scale seen on first launch is kept.
    if (MmkvStore.getDouble("KEY_NORMAL_TYPEFACE_SIZE") == 0.0) {
        MmkvStore.putDouble("KEY_NORMAL_TYPEFACE_SIZE", config.fontScale.toDouble())
    }
    val size = MmkvStore.getDouble("KEY_TYPEFACE_SIZE").toFloat()
    // Unset or equal to the system scale leaves the context as is; a stored 1.3 over a system 1.0
    // gives a copy of the configuration with fontScale 1.3.
    if (size <= 0f || size == config.fontScale) return base
    return base.createConfigurationContext(Configuration(config).apply { fontScale = size })
}
