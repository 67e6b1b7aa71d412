/*
 * Click handler that selects the photo at a fixed index and scrolls the photo pager to it.
 */
package app.event;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ExpiredEventToastAction implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final MutableIntState indexState;
    public final PagerState photoGroup;

    public ExpiredEventToastAction(int i2, CoroutineScope contextScope, MutableIntState intState, PagerState photoPagerState) {
        this.index = i2;
        this.scope = contextScope;
        this.indexState = intState;
        this.photoGroup = photoPagerState;
    }

    @Override
    public Object invoke() {
        // The index state is set at once on the calling thread. The scroll runs later in a
        // coroutine launched in scope, so the selection changes even if that scroll is cancelled
        // with the scope.
        this.indexState.setIntValue(this.index);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ScrollToItem(this.photoGroup, this.index).run(c));
        return Unit.INSTANCE;
    }
}
