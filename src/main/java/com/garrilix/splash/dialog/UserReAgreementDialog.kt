/*
 * Only the three text hooks are overridden. Layout, buttons and listener calls come from the
 * parent, and the bean's title and content go unused.
 */
package com.garrilix.splash.dialog

/**
 * Shown when the user declines the agreement: asks once more; declining again closes the app.
 */
class UserReAgreementDialog : UserAgreementDialog() {
    companion object {
        @JvmStatic
        fun newInstance() = UserReAgreementDialog()
    }

    override fun title() = "温馨提示"

    override fun content() = "不同意用户协议与隐私政策将无法使用本应用的天气服务。是否再次查看并同意？"

    override fun disagreeText() = "退出应用"
}
