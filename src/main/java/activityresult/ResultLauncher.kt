package activityresult

/** The event card's camera-permission launcher (app.album.EventItemContent): the permission's name goes in. */
typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<String>
