package unnamed

/** A time of day, as the sunrise/sunset view takes it. */
data class ClockTime(val hour: Int, val minute: Int)
