/*
 * A suspend lambda that copies the selected photo into the selected index and, when the last photo
 * is picked, scrolls the pager to the end. The index update happens on every run. The scroll is
 * launched as a separate coroutine in the captured scope, so this block returns without waiting
 * for it.
 */
package app.event;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.foundation.pager.PagerState;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PhotoSelectionObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $photos;
    public final PagerState $photosGroup;
    public final CoroutineScope $scope;
    public final MutableIntState $selectedIndex;
    public final MutableIntState $selectedPhoto;

    /**
     * The first int state becomes $selectedPhoto and the second becomes $selectedIndex. create
     * passes them back in that same order, so swapping the arguments would reverse which state is
     * copied into which.
     */
    public PhotoSelectionObserver(List list, PagerState photoPagerState, CoroutineScope contextScope, MutableIntState intState, MutableIntState intState2, Continuation continuation) {
        super(2, continuation);
        this.$photos = list;
        this.$photosGroup = photoPagerState;
        this.$scope = contextScope;
        this.$selectedPhoto = intState;
        this.$selectedIndex = intState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CoroutineScope contextScope = this.$scope;
        return new PhotoSelectionObserver(this.$photos, this.$photosGroup, contextScope, this.$selectedPhoto, this.$selectedIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhotoSelectionObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The copy happens before the check, so the index follows the selection even when no
        // scroll is started.
        this.$selectedIndex.setIntValue(this.$selectedPhoto.getIntValue());
        // The scroll only happens when the last photo is selected and the pager's page count
        // equals the list size. An empty list gives lastIndex -1, which no non-negative selection
        // matches.
        if (this.$selectedPhoto.getIntValue() == kotlin.collections.CollectionsKt.getLastIndex(this.$photos) && this.$photosGroup.getPageCount() == this.$photos.size()) {
            // Example: with five photos, selection 4 and page count 5 launch ScrollToLastItem.
            // Page count 4 with the same selection launches nothing.
            List list = this.$photos;
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ScrollToLastItem(this.$photosGroup, list).run(c));
        }
        return Unit.INSTANCE;
    }
}
