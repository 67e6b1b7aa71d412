/*
 * Draws the settings screen: a profile card with avatar, editable name and alias, a list of menu
 * rows, two text buttons that open confirmation dialogs, and a loading dialog that can't be
 * dismissed. ProfileScreen reads the view model's uiState, keeps its dialog flags and local copies
 * of forceLogin and isLoadings in Compose state, and puts UserProfileCard first in its list. The
 * card and the dialogs change no data themselves; every outcome reaches the view model through
 * onAction (UpdateModifiedProfile, SyncProfile, RefreshProfile). The caller-owned isEditState is
 * the one flag shared by screen and card, and it switches the card between viewing and editing.
 */
package app.ui.helpers

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import java.util.Locale
import app.auth.ui.CaptureViewModel as ProfileViewModel
import app.auth.ui.LoginStateCoroutine
import app.auth.ui.NavigateHomeCoroutine
import app.auth.ui.ProfileLogCoroutine
import app.auth.ui.RefreshProfile
import app.auth.ui.SettingClickAction as ProfileMenuAction
import app.auth.ui.SettingItem as ProfileMenuItem
import app.auth.ui.SyncProfile
import app.auth.ui.UpdateModifiedProfile
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import modifiers.clickableWithInterval
import theme.AppColors
import theme.AppTypography as AppTextStyles
import photography.event.photo.sharing.R

/**
 * The settings (profile) screen and its pieces, which the build merged into UiHelpers' companion
 * (a class that also holds library internals and doesn't build); the bodies are that code.
 */
object ProfileComposables {
    /**
     * Shows the avatar and name from uiState and lets the user change both while isEditState is
     * true. Edits live only in nameState and avatarState until Save sends them as
     * UpdateModifiedProfile.
     */
    @Composable
    @JvmStatic
    fun UserProfileCard(
        isEditState: MutableState<Boolean>,
        viewModel: ProfileViewModel
    ) {
        val context = LocalContext.current
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on the profile name, so a new name arriving from the view model replaces whatever
        // was typed; with no profile yet the field shows "USER".
        val nameState = remember(uiState.value.userProfile?.name) {
            mutableStateOf(uiState.value.userProfile?.name ?: "USER")
        }
        val focusRequester = remember { FocusRequester() }
        // Keyed on the profile image the same way; after a pick it holds the picked content Uri as
        // a string until Save or a new image from the view model.
        val avatarState = remember(uiState.value.userProfile?.image) {
            mutableStateOf(uiState.value.userProfile?.image ?: "")
        }
        val permissionDenied = remember { mutableStateOf(false) }
        // GetContent gives null when the user backs out, which leaves the avatar unchanged.
        val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
            if (result != null) avatarState.value = result.toString()
        }
        // Reached only below API 33; a grant opens the picker at once, a denial only raises
        // permissionDenied.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted == true) imagePicker.launch("image/*") else permissionDenied.value = true
        }
        // Clears permissionDenied as soon as it turns true, so a later denial flips it again and
        // restarts this effect; nothing else reads the flag.
        LaunchedEffect(permissionDenied.value) {
            if (permissionDenied.value) permissionDenied.value = false
        }

        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .size(90.dp)
            ) {
                AsyncImage(
                    avatarState.value,
                    null,
                    Modifier
                        .fillMaxSize()
                        .clip(CircleShape),
                    painterResource(R.drawable.ic_avatar_placeholder),
                    painterResource(R.drawable.ic_avatar_placeholder),
                    null,
                    alignment = Alignment.Center
                )
                if (isEditState.value) {
                    // On API 33 (TIRAMISU) and up the picker opens with no permission request;
                    // older versions ask for READ_EXTERNAL_STORAGE first and continue in
                    // permissionLauncher.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(AppColors.EditBadge, CircleShape)
                            .clickableWithInterval(onClick = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) imagePicker.launch("image/*")
                                else permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_add),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(AppColors.PrimaryText, BlendMode.SrcIn)
                        )
                    }
                }
            }

            Box(modifier = Modifier.height(70.dp)) {
                // Editable only while isEditState is true; the Done key leaves edit mode without
                // calling onAction, so the typed name stays local and is replaced if the profile
                // name changes before Save.
                TextField(
                    value = nameState.value,
                    onValueChange = { nameState.value = it },
                    modifier = Modifier
                        .width(170.dp)
                        .align(Alignment.TopCenter)
                        .focusRequester(focusRequester),
                    enabled = isEditState.value,
                    textStyle = AppTextStyles.typography().headlineLarge.copy(
                        color = AppColors.NameText,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { isEditState.value = false }),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = AppColors.NameText,
                        unfocusedTextColor = AppColors.NameText,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        cursorColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent
                    )
                )
                // Keyed on the MutableState object, not its value, so the effect starts once;
                // snapshotFlow then emits each change of isEditState, and focus is requested every
                // time editing turns on.
                LaunchedEffect(isEditState) {
                    snapshotFlow { isEditState.value }.collect { editing ->
                        if (editing) focusRequester.requestFocus()
                    }
                }
                // The alias comes from uiState.profile, a different field from the userProfile
                // that the name and avatar read; "username" is shown while it is null.
                Text(
                    text = "@" + (uiState.value.profile?.alias ?: "username"),
                    modifier = Modifier.align(Alignment.BottomCenter),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.medium(AppTextStyles.typography().bodyMedium)
                        .copy(color = AppColors.SecondaryText)
                )
            }

            // Outside edit mode this pill turns editing on; in edit mode the same place holds
            // Save.
            if (!isEditState.value) {
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 20.dp)
                        .wrapContentSize()
                        .background(AppColors.ButtonBackground, RoundedCornerShape(100.dp))
                        .clip(RoundedCornerShape(100.dp))
                        .border(1.dp, AppColors.Border, RoundedCornerShape(100.dp))
                        .clickable { isEditState.value = true }
                ) {
                    Text(
                        text = stringResource(R.string.edit_profile),
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.semiBold(AppTextStyles.typography().bodyLarge)
                            .copy(color = AppColors.NameText)
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 20.dp)
                        .wrapContentSize()
                        .background(Color.White, RoundedCornerShape(100.dp))
                        .clip(RoundedCornerShape(100.dp))
                        .clickable {
                            // Edit mode ends before the action is sent; the values sent are the
                            // local copies, whether or not the user changed them.
                            isEditState.value = false
                            viewModel.onAction(UpdateModifiedProfile(context, avatarState.value, nameState.value))
                        }
                ) {
                    Text(
                        text = stringResource(R.string.save),
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextStyles.semiBold(AppTextStyles.typography().bodyLarge)
                            .copy(color = AppColors.AccentText)
                    )
                }
            }
        }
    }

    /**
     * viewModel defaults to the Hilt-provided instance; onSendEvent is only handed to
     * ProfileLogCoroutine.
     */
    @Composable
    @JvmStatic
    fun ProfileScreen(
        navController: NavHostController,
        isEditState: MutableState<Boolean>,
        viewModel: ProfileViewModel = hiltViewModel(),
        onSendEvent: (Any) -> Unit
    ) {
        val context = LocalContext.current
        // The actions get the indexes 0 to 4 in this order. Each is remembered per context, so it
        // survives recomposition and is rebuilt only when the context changes, while the list
        // itself is rebuilt on every composition.
        val menuItems = listOf(
            ProfileMenuItem(R.drawable.ic_terms, R.string.terms_of_use, remember(context) { ProfileMenuAction(context, 0) }),
            ProfileMenuItem(R.drawable.ic_privacy, R.string.privacy_policy, remember(context) { ProfileMenuAction(context, 1) }),
            ProfileMenuItem(R.drawable.ic_rate, R.string.rate_us, remember(context) { ProfileMenuAction(context, 2) }),
            ProfileMenuItem(R.drawable.ic_share, R.string.share_app, remember(context) { ProfileMenuAction(context, 3) }),
            ProfileMenuItem(R.drawable.ic_contact, R.string.contact_us, remember(context) { ProfileMenuAction(context, 4) })
        )

        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Local copy of forceLogin, reset whenever uiState's forceLogin changes, and passed to
        // NavigateHomeCoroutine.
        val isLoggedOut = remember(uiState.value.forceLogin) { mutableStateOf(uiState.value.forceLogin) }
        val showDeleteDialog = remember { mutableStateOf(false) }
        val showConfirmDialog = remember { mutableStateOf(false) }
        // Re-keyed on isLoadings, so each new value from the view model replaces the local one and
        // shows or hides the loading dialog below.
        val isLoading = remember(uiState.value.isLoadings) { mutableStateOf(uiState.value.isLoadings) }
        val screenEventSent = remember { mutableStateOf(false) }

        // Reports the PROFILE screen once (ProfileLogCoroutine).
        LaunchedEffect(screenEventSent.value) {
            (ProfileLogCoroutine(onSendEvent, screenEventSent, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        // Restarts, cancelling the previous run, each time forceLogin changes; the coroutine runs
        // in this effect's scope by being invoked with this.
        LaunchedEffect(uiState.value.forceLogin) {
            (NavigateHomeCoroutine(navController, null, isLoggedOut) as suspend CoroutineScope.() -> Unit)(this)
        }

        // The card is the first item, then one row per menu item, then the two buttons, all in one
        // scroll.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { UserProfileCard(isEditState, viewModel) }
            // A tap anywhere in a row calls that item's function.
            items(menuItems) { menuItem ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { menuItem.function() }
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(menuItem.icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = stringResource(menuItem.title),
                        modifier = Modifier.padding(start = 16.dp),
                        style = AppTextStyles.typography().bodyLarge.copy(color = AppColors.PrimaryText)
                    )
                }
            }
            // This button, labelled with the contact_us text, opens ConfirmActionDialog; only its
            // OK sends RefreshProfile.
            item {
                TextButton(onClick = { showConfirmDialog.value = true }) {
                    Text(stringResource(R.string.contact_us))
                }
            }
            // Opens ConfirmDialog; only a confirmed dialog sends SyncProfile.
            item {
                TextButton(onClick = { showDeleteDialog.value = true }) {
                    Text(stringResource(R.string.delete))
                }
            }
        }

        // Each dialog flag is cleared before its action is sent, so the dialog leaves composition
        // on the same tap.
        if (showDeleteDialog.value) {
            ConfirmDialog(
                onConfirm = {
                    showDeleteDialog.value = false
                    viewModel.onAction(SyncProfile)
                },
                onDismiss = { showDeleteDialog.value = false }
            )
        }
        if (showConfirmDialog.value) {
            ConfirmActionDialog(
                onConfirm = {
                    showConfirmDialog.value = false
                    viewModel.onAction(RefreshProfile)
                },
                onDismiss = { showConfirmDialog.value = false }
            )
        }
        // Back press, outside taps and onDismissRequest all do nothing, so the spinner stays until
        // isLoadings turns false in uiState.
        if (isLoading.value) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            ) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Typed confirmation: the confirm button is enabled only once the input matches the delete
     * label, ignoring case. The dialog closes only when the caller stops composing it, as both
     * callbacks here are the caller's.
     */
    @Composable
    @JvmStatic
    fun ConfirmDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // Both sides are upper-cased with Locale.ROOT, so the match ignores case the same way on
        // every device locale; e.g. a label "Delete" becomes "DELETE", and typing "delete" enables
        // the button while "delete " with a trailing space does not.
        val confirmText = stringResource(R.string.delete).uppercase(Locale.ROOT)
        // Unkeyed, but the caller composes the dialog only while its flag is true, so the input
        // starts empty each time the dialog opens.
        val confirmInput = remember { mutableStateOf("") }

        // Back press or a tap outside calls onDismiss.
        Dialog(onDismissRequest = { onDismiss() }) {
            Column(
                modifier = Modifier
                    .background(AppColors.ButtonBackground, RoundedCornerShape(16.dp))
                    .padding(20.dp)
            ) {
                TextField(
                    value = confirmInput.value,
                    onValueChange = { confirmInput.value = it },
                    singleLine = true
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    TextButton(
                        onClick = onConfirm,
                        enabled = confirmInput.value.uppercase(Locale.ROOT) == confirmText
                    ) {
                        Text(confirmText)
                    }
                }
            }
        }
    }

    /**
     * Cancel and OK with no message text; Cancel, back press and an outside tap call onDismiss, OK
     * calls onConfirm.
     */
    @Composable
    @JvmStatic
    fun ConfirmActionDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        Dialog(onDismissRequest = { onDismiss() }) {
            Row(
                modifier = Modifier
                    .background(AppColors.ButtonBackground, RoundedCornerShape(16.dp))
                    .padding(20.dp),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.cancel))
                }
                TextButton(onClick = onConfirm) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
