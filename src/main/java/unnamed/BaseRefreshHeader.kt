package unnamed

/** The pull-to-refresh header the app's RefreshHeader builds on: SmartRefreshLayout's material spinner. */
typealias BaseRefreshHeader = com.scwang.smart.refresh.header.MaterialHeader
