/*
 * Declares a factory that builds a ThrowingStub footer for a given adapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterFooterFactory {
    fun createFooter(adapter: BaseQuickAdapter<*, *>): ThrowingStub
}
