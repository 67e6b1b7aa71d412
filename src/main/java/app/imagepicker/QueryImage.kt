/*
 * ConsentType variant querying images in a time window, with default bounds.
 */
package app.imagepicker

import android.content.Context

data class QueryImage(
    val context: Context,
    val startTime: Long = 1721115892,
    val endTime: Long = 1721117962
) : ConsentType()
