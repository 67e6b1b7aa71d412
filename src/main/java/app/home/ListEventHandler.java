package app.home;

import app.album.ViewModelAction;

import kotlin.jvm.functions.Function1;

import app.common.ItemTransform;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

/**
 * One handler class serves four callbacks, chosen by kind: 0 saves and shows a list, 1 ends loading and
 * shows a message, 2 only shows a list, and any other value only shows a message.
 */
public final class ListEventHandler implements Function1<Object, Unit> {
    public final int kind;
    public final HomeViewModel owner;

    public ListEventHandler(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.owner = homeViewModel;
    }

    @Override
    public final Unit invoke(Object object) {
        switch (this.kind) {
            case 0: {
                List list = (List)object;
                HomeViewModel homeViewModel = this.owner;
                // The list is saved on the IO dispatcher in the background while the in-memory
                // list updates at once.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SaveEventsTask(list, homeViewModel).execute((Continuation) continuation));
                homeViewModel.updateItems(list, new ViewModelAction(homeViewModel, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String)object;
                HomeViewModel homeViewModel = this.owner;
                // Loading is set to false before the message is shown.
                homeViewModel.setLoading(false);
                homeViewModel.showMessage(message);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List)object;
                ItemTransform callback = new ItemTransform(4);
                this.owner.updateItems(list, callback);
                return Unit.INSTANCE;
            }
            default: {
                String message = (String)object;
                this.owner.showMessage(message);
                return Unit.INSTANCE;
            }
        }
    }
}
