package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import pager.ScrollScope;
import pager.ScrollScopeImpl;

import compose.MutableState;
import compose.IntState;

import scope.CoroutineScope;
import scope.CoroutineBuilders;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Syncs the stored page index with the pager and scrolls when they differ.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final ScrollScope repository;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final IntState appState;

    public RefreshCoroutine(ScrollScopeImpl scrollScopeImpl, MutableState mutableState, CoroutineScope coroutineScope, IntState intState, Continuation continuation) {
        this.repository = scrollScopeImpl;
        this.loadingState = mutableState;
        this.scope = coroutineScope;
        this.appState = intState;
        // Captured fields are assigned before the superclass is set up, so create() can copy them.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RefreshCoroutine((ScrollScopeImpl)this.repository, this.loadingState, this.scope, this.appState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RefreshCoroutine)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any state is touched.
        android.support.v4.media.session.b_2.l0(object);
        ScrollScope scrollScope = this.repository;
        // Does nothing when the page is already recorded, so a repeated run neither scrolls nor
        // clears the flag.
        if (scrollScope.getCurrentPage() == this.appState.getIntValue()) {
            return Unit.INSTANCE;
        }
        int i = 0;
        // Clears the flag and records the new page before the scroll starts, so the effect reads
        // the updated index.
        this.loadingState.setValue(Boolean.FALSE);
        this.appState.setIntValue(scrollScope.getCurrentPage());
        PagerScrollToPageEffect scrollToPageEffect = new PagerScrollToPageEffect((ScrollScopeImpl)scrollScope, this.appState, null);
        CoroutineBuilders.launch(this.scope, null, i, scrollToPageEffect, 3);
        return Unit.INSTANCE;
    }
}
