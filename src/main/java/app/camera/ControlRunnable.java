/*
 * Runnable whose type picks one of five jobs, each using the target and boolean value set at
 * construction: type 0 switches a CameraControlImpl's active flag, type 1 shows the soft keyboard
 * for a View, type 2 switches a CameraSession's active flag and posts an event, type 3 brings a
 * Firebase installation entry up to date and reports the outcome, and any other type records a
 * Camera2Impl torch setting. The target is cast to the class the type expects, so a mismatched
 * pair throws ClassCastException on run.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.WindowDecorActionBar$$ExternalSyntheticThrowCCEIfNotNull0;

import app.callbacks.Callbacks;

import camerainternal.Camera2Impl;
import camerainternal.CameraExecutorHolder;
import camerainternal.ControlStartTask;

import compat.ContextCompat;

import firebase.FirebaseAppHolder;

import futures.Completer;

import installations.FirebaseInstallations;
import installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.Iterator;
import java.util.WeakHashMap;

import persisted.InstallationEntry;

import session.ActiveStateEvent;
import session.CameraHolder;
import session.CameraSession;

import shared.CameraException;

import storage.SettingsStore;

import viewcompat.InsetsHelper;
import viewcompat.ViewAction;
import viewcompat.ViewTags;

public final class ControlRunnable implements Runnable {

    public final int type;

    public final Object target;

    /**
     * Meaning depends on type: the requested active state, whether to show the keyboard,
     * forceRefresh for type 3, or the torch setting.
     */
    public final boolean value;

    /**
     * Leaves value false, so types that read it act as if false was requested.
     */
    public ControlRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
        this.value = false;
    }

    public ControlRunnable(Object target, boolean value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CameraControlImpl cameraControlImpl = (CameraControlImpl) this.target;
                boolean isActive = cameraControlImpl.active;
                boolean requested = this.value;
                // Nothing happens when the requested state already matches the current one.
                if (isActive != requested) {
                    cameraControlImpl.active = requested;
                    if (requested) {
                        // If pending is set, a type 1 ControlStartTask is queued on the holder's
                        // executor and pending is cleared, so becoming active again will not queue
                        // it twice.
                        if (cameraControlImpl.pending) {
                            CameraExecutorHolder holder = (CameraExecutorHolder) cameraControlImpl.cameraControl;
                            holder.getClass();
                            holder.executor.execute(new ControlStartTask(holder, 1));
                            cameraControlImpl.pending = false;
                            break;
                        }
                    } else {
                        // Going inactive fails any pending completer with a CameraException and
                        // drops it, so no later capture result can complete it.
                        Completer completer = (Completer) cameraControlImpl.completer;
                        if (completer != null) {
                            completer.setException(new CameraException("The camera control has became inactive."));
                            cameraControlImpl.completer = null;
                            break;
                        }
                    }
                }
                break;
            case 1:
                boolean showIme = this.value;
                View view = (View) this.target;
                ViewAction controller = null;
                // When value is false, or no window controller is found, the code falls through to
                // asking InputMethodManager directly.
                if (showIme) {
                    WeakHashMap viewMap = ViewTags.viewMap;
                    // Below API 30 the controller is built from the window of the first Activity
                    // found in the context chain; if the chain ends without one, controller stays
                    // null.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Walk up the context chain to the hosting activity's window.
                        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    controller = new ViewAction(window, view);
                                }
                                break;
                            }
                        }
                    } else {
                        controller = InsetsHelper.getController(view);
                    }
                    // A controller that is found shows the keyboard itself and the direct request
                    // below is skipped.
                    if (controller != null) {
                        controller.impl.show();
                        break;
                    }
                }
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                break;
            case 2:
                SettingsStore settingsStore = (SettingsStore) this.target;
                settingsStore.getClass();
                int id = Callbacks.id;
                CameraSession cameraSession = ((CameraHolder) settingsStore.holder).camera;
                boolean wasActive = cameraSession.active;
                boolean nowActive = this.value;
                // Event 23 with an ActiveStateEvent is sent only when the session's active flag
                // actually changes.
                if (wasActive != nowActive) {
                    cameraSession.active = nowActive;
                    ActiveStateEvent activeStateEvent = new ActiveStateEvent(nowActive);
                    cameraSession.eventHandler.sendEvent(23, activeStateEvent);
                    break;
                }
                break;
            case 3:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) this.target;
                boolean forceRefresh = this.value;
                firebaseInstallations.getClass();
                Object lock = FirebaseInstallations.LOCK;
                InstallationEntry entry;
                // The entry is read while holding both the shared LOCK and the lock opened through
                // SettingsStore, which is closed in finally even if reading throws.
                synchronized (lock) {
                    FirebaseAppHolder app = firebaseInstallations.app;
                    app.checkNotDeleted();
                    SettingsStore fileLock = SettingsStore.open(app.context);
                    try {
                        entry = firebaseInstallations.store.readEntry();
                    } finally {
                        if (fileLock != null) {
                            fileLock.close();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    int status = entry.registrationStatus;
                    // Status 3 or 5 makes a new FID via createFid; other statuses refresh the auth
                    // token only when forceRefresh is true or the validator says the entry needs
                    // it, otherwise the job ends with no callback.
                    if (status != 5 && status != 3) {
                        if (!forceRefresh && !firebaseInstallations.validator.needsRefresh(entry)) {
                            break;
                        }
                        updated = firebaseInstallations.refreshAuthToken(entry);
                    } else {
                        updated = firebaseInstallations.createFid(entry);
                    }
                } catch (FirebaseInstallationsException e10) {
                    // A failure from either server call is reported through onException and
                    // nothing is written back.
                    firebaseInstallations.onException(e10);
                    break;
                }
                // The updated entry is written back under the same two locks as the read.
                synchronized (lock) {
                    FirebaseAppHolder app = firebaseInstallations.app;
                    app.checkNotDeleted();
                    SettingsStore fileLock = SettingsStore.open(app.context);
                    try {
                        firebaseInstallations.store.writeEntry(updated);
                    } finally {
                        if (fileLock != null) {
                            fileLock.close();
                        }
                    }
                }
                synchronized (firebaseInstallations) {
                    if (firebaseInstallations.idListeners.size() != 0 && !TextUtils.equals(entry.fid, updated.fid)) {
                        Iterator iterator = firebaseInstallations.idListeners.iterator();
                        if (iterator.hasNext()) {
                            WindowDecorActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(iterator.next());
                            throw null;
                        }
                    }
                }
                // Only status 4 caches the FID on the instance, under its monitor.
                if (updated.registrationStatus == 4) {
                    String fid = updated.fid;
                    synchronized (firebaseInstallations) {
                        firebaseInstallations.fid = fid;
                    }
                }
                int newStatus = updated.registrationStatus;
                // Outcome by final status: 5 reports a FirebaseInstallationsException, 1 or 2 an
                // IOException asking for a retry, and every other status onSuccess with the
                // updated entry.
                if (newStatus == 5) {
                    firebaseInstallations.onException(new FirebaseInstallationsException());
                    break;
                } else if (newStatus != 2 && newStatus != 1) {
                    firebaseInstallations.onSuccess(updated);
                    break;
                } else {
                    firebaseInstallations.onException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    break;
                }
            default:
                Camera2Impl camera2Impl = (Camera2Impl) this.target;
                boolean enable = this.value;
                camera2Impl.torchEnabled = enable;
                // torchEnabled is always stored, but the torch is applied only when enabling while
                // state is 2; disabling just records the flag.
                if (enable && camera2Impl.state == 2) {
                    camera2Impl.applyTorch(false);
                    break;
                }
                break;
        }
    }
}
