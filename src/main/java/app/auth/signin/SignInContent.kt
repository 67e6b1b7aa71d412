/*
 * Defines two composables for the sign-in screen. SignInContent draws a full-width pill with a
 * three-color vertical gradient and a centered single-line welcome title. Tapping the pill sets
 * the shared dialogVisible flag to true. TextTrailingIcon watches a text field's state and shows a
 * small tinted circular image that empties the field on tap.
 */
package app.auth.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import photography.event.photo.sharing.R
import theme.AppColors as ColorConstants
import theme.appTypography

@Composable
fun SignInContent(dialogVisible: MutableState<Boolean>) {

    // Modifier order matters: padding comes before background so the gradient is inset, and clip
    // comes before clickable so the touch ripple stays inside the rounded shape.
    Box(
        modifier = Modifier
            .padding(bottom = 40.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFFE1A32B),
                        Color(0xFFF17FAD),
                        Color(0xFF0075FF),
                    )
                ),
                shape = RoundedCornerShape(100.dp)
            )
            .clip(RoundedCornerShape(100.dp))
            .clickable { dialogVisible.value = true }
    ) {
        // maxLines = 1 keeps the pill one line tall, and longer text is cut off instead of
        // wrapping.
        Text(
            text = stringResource(R.string.welcome_to_pg),
            modifier = Modifier.padding(vertical = 16.dp).wrapContentSize().align(Alignment.Center),
            maxLines = 1,
            style = appTypography().titleLarge.copy(color = ColorConstants.buttonText),
        )
    }
}

@Composable
fun TextTrailingIcon(textState: MutableState<TextFieldValue>) {

    // Reading through the delegate makes this composable recompose whenever textState is given a
    // new value.
    val text by textState

    // Only shown while the field holds some text
    if (text.text != "") {
        val image = R.drawable.baseline_photo_camera_24
        // contentDescription is null, so accessibility services announce no label for this
        // clearing image.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.size(20.dp).clip(CircleShape).clickable { textState.value = TextFieldValue("") },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(color = ColorConstants.clearIconTint, blendMode = BlendMode.SrcIn) // Tint the image
        )
    }
}
