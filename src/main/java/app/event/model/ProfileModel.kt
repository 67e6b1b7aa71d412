/*
 * Plain holder for a user's avatar, name, optional alias and email.
 */
package app.event.model

data class ProfileModel(
    val avatar: String,
    val name:String,
    val alias:String?,
    val email: String?)
