package app.event;

import androidx.compose.runtime.MutableIntState;
import app.pager.PhotoPagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler for a thumbnail. It selects the index and scrolls the pager to it.
 */
public final class ExpiredEventToastAction implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final MutableIntState indexState;
    public final PhotoPagerState photoGroup;

    public ExpiredEventToastAction(int i2, Dc.e_2 contextScope, MutableIntState intState, PhotoPagerState photoPagerState) {
        this.index = i2;
        this.scope = contextScope;
        this.indexState = intState;
        this.photoGroup = photoPagerState;
    }

    @Override
    public Object invoke() {
        // The state is updated before the scroll starts, so the highlight changes without waiting
        // for the animation.
        this.indexState.setIntValue(this.index);
        yc.E_2.v(this.scope, null, 0, new ScrollToItem(this.photoGroup, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
