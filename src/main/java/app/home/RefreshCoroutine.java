/*
 * Keeps a remembered page index in step with a pager. When the pager's current page already equals
 * appState, nothing happens. Otherwise it clears loadingState, records the new page in appState,
 * and launches a PagerScrollToPageEffect in the captured scope. Unlike most sibling bodies, invoke
 * returns whatever invokeSuspend returns.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState repository;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final MutableIntState appState;

    public RefreshCoroutine(PagerState scrollScopeImpl, MutableState mutableState, CoroutineScope coroutineScope, MutableIntState intState, Continuation continuation) {
        super(2, continuation);
        this.repository = scrollScopeImpl;
        this.loadingState = mutableState;
        this.scope = coroutineScope;
        this.appState = intState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RefreshCoroutine((PagerState)this.repository, this.loadingState, this.scope, this.appState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RefreshCoroutine)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        PagerState scrollScope = this.repository;
        // For example, current page 2 with stored 2 returns at once, while current page 3 with
        // stored 2 records 3 and then launches the effect.
        if (scrollScope.getCurrentPage() == this.appState.getIntValue()) {
            return Unit.INSTANCE;
        }
        int i = 0;
        this.loadingState.setValue(Boolean.FALSE);
        // The page is stored before the launch, so running this body again for the same page takes
        // the early return.
        this.appState.setIntValue(scrollScope.getCurrentPage());
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, PagerScrollToPageEffectKt.PagerScrollToPageEffect(scrollScope, this.appState, null));
        return Unit.INSTANCE;
    }
}
