package app.home;

import app.album.ViewModelAction;

import functions.Function1;

import handlers.ListCallback;

import lang.Unit;

import scope.CoroutineBuilders;
import scope.Dispatchers;

import java.util.List;

/**
 * One handler class serves four callbacks, chosen by kind: 0 saves and shows a list, 1 reloads and
 * shows a message, 2 only shows a list, and any other value only shows a message.
 */
public final class ListEventHandler implements Function1 {
    public final int kind;
    public final HomeViewModel owner;

    public ListEventHandler(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.owner = homeViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                List list = (List)object;
                HomeViewModel homeViewModel = this.owner;
                // The list is saved on the IO dispatcher in the background while the in-memory
                // list updates at once.
                CoroutineBuilders.launch(androidx.lifecycle.a0_2.j(homeViewModel), Dispatchers.IO, 0, new SaveEventsTask(list, homeViewModel, null), 2);
                homeViewModel.updateItems(list, new ViewModelAction(homeViewModel, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String)object;
                HomeViewModel homeViewModel = this.owner;
                // Reload runs with false before the message is shown.
                HomeViewModel.reload(homeViewModel, false);
                homeViewModel.showMessage(message);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List)object;
                ListCallback callback = new ListCallback(4);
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
