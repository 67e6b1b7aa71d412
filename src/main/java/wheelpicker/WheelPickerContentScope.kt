package wheelpicker

/** The receiver of a wheel picker's item content. */
interface WheelPickerContentScope
