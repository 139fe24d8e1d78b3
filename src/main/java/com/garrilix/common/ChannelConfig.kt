package com.garrilix.common

/** Release channels, as the app's CHANNEL meta-data names them. */
object ChannelConfig {
    /** Only a build of this channel may switch to the test server. */
    const val TEST_CHANNEL = "test"
}
