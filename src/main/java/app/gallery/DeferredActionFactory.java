/*
 * Turns a Context and an ImageShareViewModel into a no-argument callback that sends the view model
 * one intent, chosen by the index fixed at construction.
 */
package app.gallery;

import android.content.Context;

import app.auth.ui.SettingClickAction;
import tabs.TabClickAction;

public final class DeferredActionFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int index;
    public final ImageShareViewModel viewModel;
    public final Context context;

    public DeferredActionFactory(ImageShareViewModel imageShareViewModel, Context context, int index) {
        this.index = index;
        this.viewModel = imageShareViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Index 0 sends a SaveImageAction built with a SettingClickAction of 11. Any other index,
        // such as 1 or -3, sends a ShareImageAction built with a TabClickAction of 4. Both paths
        // return Unit.
        switch (index) {
            case 0: {
                Context context = this.context;
                SettingClickAction settingClickAction = new SettingClickAction(context, 11);
                SaveImageAction saveImageAction = new SaveImageAction(context, settingClickAction);
                viewModel.handleIntent(saveImageAction);
                return unit;
            }
            default: {
                TabClickAction tabClickAction = new TabClickAction(4);
                Context context2 = this.context;
                ShareImageAction shareImageAction = new ShareImageAction(context2, tabClickAction);
                viewModel.handleIntent(shareImageAction);
                return unit;
            }
        }
    }
}
