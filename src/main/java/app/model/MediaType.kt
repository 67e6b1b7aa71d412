package app.model

/** The media kinds MediaQuerySelector can query. Written from its caller. */
enum class MediaType { PHOTOS, VIDEOS, PHOTOS_VIDEOS }
