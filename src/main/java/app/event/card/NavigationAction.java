/*
 * Zero-argument navigation callback whose type picks the move: type 0 returns to home_screen, type
 * 1 opens the subscription screen with encoded arguments, types 2 to 4 go back, and any other type
 * sends ScreenRoute through EventTransport. Each branch returns Unit.INSTANCE.
 */
package app.event.card;

import android.net.Uri;

import weldevex.ScreenRoute;

import kotlin.jvm.functions.Function0;

import json.Json;

import navigation.NavigationController;

import shared.EventTransport;

import stdlib.Unit;

import app.subscription.SubscriptionArg;

public final class NavigationAction implements Function0 {

    public final int type;

    public final NavigationController navController;

    public NavigationAction(NavigationController navController, int type) {
        this.type = type;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        NavigationController navController = this.navController;
        switch (this.type) {
            case 0:
                // Pops back to home_screen with true passed as the third argument, then navigates
                // to home_screen.
                NavigationController.popTo(navController, "home_screen", true);
                navController.navigate("home_screen", null);
                return Unit.INSTANCE;
            case 1:
                SubscriptionArg subscriptionArg = new SubscriptionArg("SETTING", "USER_ACTION", false);
                Json json = Json.Default;
                json.getClass();
                // The argument is serialized to JSON and then URI-encoded so quotes, braces and
                // colons survive as a single parametersArg query value.
                String encode = Uri.encode(json.encodeToString(SubscriptionArg.Companion.serializer(), subscriptionArg));
                StringBuilder sb2 = new StringBuilder("subscription_screen?parametersArg=");
                sb2.append(encode);
                navController.navigate(sb2.toString(), null);
                return Unit.INSTANCE;
            case 2:
                // Cases 2, 3 and 4 behave the same.
                navController.goBack();
                return Unit.INSTANCE;
            case 3:
                navController.goBack();
                return Unit.INSTANCE;
            case 4:
                navController.goBack();
                return Unit.INSTANCE;
            default:
                EventTransport.send(navController, ScreenRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
