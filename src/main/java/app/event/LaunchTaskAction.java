package app.event;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import functions.Function0;
import items.ItemRef;
import lang.Unit;
import state.MutableState;

/**
 * Click-style action that starts one of two background jobs in the given scope.
 */
public final class LaunchTaskAction implements Function0 {

    // selects which job gets launched
    public final int kind;

    public final CoroutineScope scope;

    public final ItemRef repository;

    public final MutableState state;

    public LaunchTaskAction(CoroutineScope scope, ItemRef repository, MutableState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.repository = repository;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Only kind 0 loads the next page; any other value, including negatives, starts the item
        // state job.
        switch (kind) {
            case 0:
                // The trailing 3 makes launch use its default context and start mode.
                CoroutineBuilders.launch(scope, null, 0,
                        new NextPageJob(repository, state, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(scope, null, 0,
                        new ItemStateJob(repository, state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
