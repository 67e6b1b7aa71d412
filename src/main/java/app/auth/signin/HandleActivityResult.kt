/*
 * Screen event wrapping an activity result's two codes and its nullable data intent.
 */
package app.auth.signin

import android.content.Intent

data class HandleActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) :
    ScreenEvent()
