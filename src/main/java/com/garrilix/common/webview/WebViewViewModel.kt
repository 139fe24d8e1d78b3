package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The view model of the web pages; the page state lives in the web view itself. */
class WebViewViewModel : BaseViewModel()
