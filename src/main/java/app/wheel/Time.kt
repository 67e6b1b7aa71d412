package app.wheel

// nav: The time of day as a wheel model.
data class Time(
    // nav: hour of the selected time
    val hour: Int,

    // nav: minute of the selected time
    val minute: Int,

    // nav: format label of the selected time
    val format: String?,
)
