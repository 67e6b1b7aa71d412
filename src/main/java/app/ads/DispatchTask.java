/*
 * Launches one of twenty coroutine bodies in a stored scope, picked by an integer kind. Each body
 * is built fresh on every call from the same controller and handed to CoroutineBuilders.launch
 * with identical trailing arguments, so the branches differ only in which body runs. invoke
 * returns Unit as soon as launch returns and does not keep what launch gives back.
 */
package app.ads;

import app.album.CollectEventsJob;
import app.event.EventFlowSource;
import app.event.EventFlowSubscriber;
import app.event.SyncCoroutine;
import app.gallery.DeleteImageTask;
import app.gallery.ExportImageTask;
import app.gallery.InitImageTask;
import app.gallery.ResumeScrollEffect;
import app.gallery.SaveImageTask;
import app.home.FetchMoreDataEffect;
import app.home.SyncDataEffect;
import app.imagepicker.ImagePickerLaunchTask;
import app.imagepicker.PageSaveLambda;
import sheet.SheetEffect;
import ui.SettleState;
import ui.SettleStateSuspendAlt;
import ui.SettleStateSuspendOnly;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import material.EventController;

public final class DispatchTask implements Function0 {
    /**
     * Values 0 to 18 each map to one body, and any other value, negative ones included, falls
     * through to SyncCoroutine. Callers pass raw numbers, so reordering the cases silently changes
     * which body a caller gets.
     */
    public final int kind;
    /**
     * Every branch launches into this one scope.
     */
    public final CoroutineScope scope;
    /**
     * The same controller instance goes to every body, so all bodies launched from one
     * DispatchTask act on one controller.
     */
    public final EventController controller;

    /**
     * Nothing here checks kind. An out-of-range value only shows by landing in the default branch
     * when invoke runs.
     */
    public DispatchTask(CoroutineScope scope, EventController controller, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.controller = controller;
    }

    /**
     * Calling invoke twice launches two separate body instances. This method does not cancel
     * earlier launches.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 2 use bodies from this package. Each body takes the controller and a null
            // continuation argument.
            case 0:
                SessionWatcherRetry sessionWatcherRetry = new SessionWatcherRetry(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, sessionWatcherRetry, 3);
                return Unit.INSTANCE;
            case 1:
                ControllerJob controllerJob = new ControllerJob(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, controllerJob, 3);
                return Unit.INSTANCE;
            case 2:
                ControllerWork controllerWork = new ControllerWork(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, controllerWork, 3);
                return Unit.INSTANCE;
            // Kind 3 uses the album package's CollectEventsJob, and kinds 4 and 5 use image picker
            // bodies.
            case 3:
                CollectEventsJob collectEventsJob = new CollectEventsJob(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, collectEventsJob, 3);
                return Unit.INSTANCE;
            case 4:
                PageSaveLambda pageSaveLambda = new PageSaveLambda(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, pageSaveLambda, 3);
                return Unit.INSTANCE;
            case 5:
                ImagePickerLaunchTask imagePickerLaunchTask = new ImagePickerLaunchTask(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, imagePickerLaunchTask, 3);
                return Unit.INSTANCE;
            // Kinds 6 to 8 use the three SettleState variants from the ui package. None of them
            // receives a callback here, unlike the settle bodies in DispatchTaskWithCallback.
            case 6:
                SettleState settleState = new SettleState(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, settleState, 3);
                return Unit.INSTANCE;
            case 7:
                SettleStateSuspendAlt settleStateSuspendAlt = new SettleStateSuspendAlt(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, settleStateSuspendAlt, 3);
                return Unit.INSTANCE;
            case 8:
                SettleStateSuspendOnly settleStateSuspendOnly = new SettleStateSuspendOnly(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, settleStateSuspendOnly, 3);
                return Unit.INSTANCE;
            // Kinds 9 to 13 use the five gallery package bodies.
            case 9:
                DeleteImageTask deleteImageTask = new DeleteImageTask(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, deleteImageTask, 3);
                return Unit.INSTANCE;
            case 10:
                ExportImageTask exportImageTask = new ExportImageTask(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, exportImageTask, 3);
                return Unit.INSTANCE;
            case 11:
                InitImageTask initImageTask = new InitImageTask(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, initImageTask, 3);
                return Unit.INSTANCE;
            case 12:
                ResumeScrollEffect resumeScrollEffect = new ResumeScrollEffect(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, resumeScrollEffect, 3);
                return Unit.INSTANCE;
            case 13:
                SaveImageTask saveImageTask = new SaveImageTask(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, saveImageTask, 3);
                return Unit.INSTANCE;
            // Kind 14 uses SheetEffect, and kinds 15 and 16 use the two home package effects.
            case 14:
                SheetEffect sheetEffect = new SheetEffect(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, sheetEffect, 3);
                return Unit.INSTANCE;
            case 15:
                FetchMoreDataEffect fetchMoreDataEffect = new FetchMoreDataEffect(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, fetchMoreDataEffect, 3);
                return Unit.INSTANCE;
            case 16:
                SyncDataEffect syncDataEffect = new SyncDataEffect(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, syncDataEffect, 3);
                return Unit.INSTANCE;
            // Kinds 17 and 18 use the event package's flow source and subscriber bodies.
            case 17:
                EventFlowSource eventFlowSource = new EventFlowSource(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, eventFlowSource, 3);
                return Unit.INSTANCE;
            case 18:
                EventFlowSubscriber eventFlowSubscriber = new EventFlowSubscriber(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, eventFlowSubscriber, 3);
                return Unit.INSTANCE;
            // Every kind outside 0 to 18 reaches this branch, so a mistyped kind still launches
            // SyncCoroutine instead of failing.
            default:
                SyncCoroutine syncCoroutine = new SyncCoroutine(this.controller, null);
                CoroutineBuilders.launch(this.scope, null, 0, syncCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
