/*
 * Coroutine body that syncs focus with an EventController's visibility: when the controller is
 * visible and the stored FocusStatus is not focused it calls the requester's b(), and when it is
 * hidden while the status is focused it clears focus from the requester's nodes and hides the
 * keyboard. create copies the captured controller, requester, context and state onto a new
 * continuation, and invoke runs that copy once. The clearing search walks each requester node, its
 * delegates and its descendants, and stops at the first target whose focus is released.
 */
package ui;

import android.content.Context;

import collection.MutableVector;

import coroutines.Continuation;

import focus.FocusActions;
import focus.FocusRequester;
import focus.FocusRequesterModifierNode;
import focus.FocusStatus;
import focus.FocusTargetNode;

import kotlin.jvm.functions.Function2;

import helpers.ColorFactory;

import coroutine.wrapper.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.CoroutineScope;

import lambdas.SuspendLambda;

import material.EventController;

import modifier.ModifierNode;

import node.DelegatableNodes;
import node.DelegatingNode;

import runtime.MutableState;
import runtime.ObservableState;

public final class RequestFocusAction extends SuspendLambda implements Function2 {
    /**
     * isVisible() on this controller decides which branch invokeSuspend takes.
     */
    public final EventController focusState;
    public final Context context;
    public final FocusRequester focusRequesterNode;
    /**
     * Holds the last known FocusStatus, or null.
     */
    public final MutableState focusRequesterState;

    /**
     * Arity 2 matches the scope and continuation arguments of invoke.
     */
    public RequestFocusAction(
            EventController focusController,
            FocusRequester focusRequester,
            Context context,
            MutableState state,
            Continuation continuation) {
        super(2, continuation);
        this.focusState = focusController;
        this.focusRequesterNode = focusRequester;
        this.context = context;
        this.focusRequesterState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Context context2 = this.context;
        MutableState state = focusRequesterState;
        return new RequestFocusAction(
                focusState, focusRequesterNode, context2, state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RequestFocusAction actionObj = (RequestFocusAction) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        actionObj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        EventController controller = focusState;
        boolean isFocused = controller.isVisible();
        FocusRequester requester = focusRequesterNode;
        ObservableState computedState = focusRequesterState;
        // Visible with a null or unfocused status: call b() and stop. Visible with a focused
        // status falls through, and the second check does nothing while the controller stays
        // visible.
        if (isFocused) {
            FocusStatus status = (FocusStatus) computedState.getValue();
            if (status == null || !status.isFocused()) {
                requester.b();
                return Unit.INSTANCE;
            }
        }
        // Hidden with a focused status is the only case that clears focus and hides the keyboard;
        // a null or unfocused status ends with no action.
        if (!controller.isVisible()) {
            FocusStatus status = (FocusStatus) computedState.getValue();
            if (status != null && status.isFocused()) {
                MutableVector requesterNodes = requester.focusRequesterNodes;
                // A requester with no nodes throws IllegalStateException carrying setup guidance.
                if (!requesterNodes.isNotEmpty()) {
                    throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n".toString());
                }
                int i = requesterNodes.size;
                if (i > 0) {
                    Object[] content = requesterNodes.content;
                    int j = 0;
                    // Visits the focus targets of every requester node (0x400 is the focus target kind bit)
                    // and stops at the first one for which releaseFocus succeeds.
                    search: do {
                        ModifierNode requesterNode = (ModifierNode) (FocusRequesterModifierNode) content[j];
                        // First pass: a depth-first search over this node and the delegates of any
                        // DelegatingNode with the 0x400 bit, with pending as a stack created only
                        // when needed.
                        ModifierNode current = requesterNode.node;
                        MutableVector pending = null;
                        while (current != null) {
                            if (current instanceof FocusTargetNode) {
                                if (FocusActions.releaseFocus((FocusTargetNode) current)) {
                                    break search;
                                }
                            } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) current).delegate;
                                int k = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++k == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // Only the single-delegate case skips the pop; a node without the
                                // bit, a target that did not release, or zero or several delegates
                                // take the next node from pending, and the loop ends once pop
                                // yields null.
                                if (k == 1) {
                                    continue;
                                }
                            }
                            current = DelegatableNodes.pop(pending);
                        }
                        ModifierNode self = requesterNode.node;
                        // The descendant walk needs an attached node; otherwise it throws
                        // IllegalStateException.
                        if (!self.isAttached) {
                            throw new IllegalStateException("visitChildren called on an unattached node".toString());
                        }
                        // Second pass: branches is an explicit stack seeded with the node's child
                        // or, when it has none, the children of its layout node.
                        MutableVector branches = new MutableVector(new ModifierNode[16]);
                        ModifierNode child = self.child;
                        if (child == null) {
                            DelegatableNodes.addLayoutNodeChildren(branches, self);
                        } else {
                            branches.add(child);
                        }
                        while (branches.isNotEmpty()) {
                            // Removing the last element makes the walk last-in, first-out.
                            ModifierNode branch = (ModifierNode) branches.removeAt(branches.size - 1);
                            // When no node below this branch carries the 0x400 bit, its chain is
                            // skipped and only its layout node's children are queued.
                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                DelegatableNodes.addLayoutNodeChildren(branches, branch);
                                continue;
                            }
                            // Walks down the chain to the first node with the bit and searches it
                            // and its delegates as in the first pass; the break then leaves the
                            // chain, so nodes further down and this branch's layout children are
                            // not visited from here.
                            for (; branch != null; branch = branch.child) {
                                if ((branch.kindSet & 0x400) != 0) {
                                    MutableVector targets = null;
                                    while (branch != null) {
                                        if (branch instanceof FocusTargetNode) {
                                            if (FocusActions.releaseFocus((FocusTargetNode) branch)) {
                                                break search;
                                            }
                                        } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                            ModifierNode delegate = ((DelegatingNode) branch).delegate;
                                            int k = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x400) != 0) {
                                                    if (++k == 1) {
                                                        branch = delegate;
                                                    } else {
                                                        if (targets == null) {
                                                            targets = new MutableVector(new ModifierNode[16]);
                                                        }
                                                        if (branch != null) {
                                                            targets.add(branch);
                                                            branch = null;
                                                        }
                                                        targets.add(delegate);
                                                    }
                                                }
                                            }
                                            if (k == 1) {
                                                continue;
                                            }
                                        }
                                        branch = DelegatableNodes.pop(targets);
                                    }
                                    break;
                                }
                            }
                        }
                    } while (++j < i);
                }

                // Runs after the search whether or not any releaseFocus returned true.
                ColorFactory.hideKeyboard(this.context);
            }
        }

        return Unit.INSTANCE;
    }
}
