/*
 * Merges the Route and Destination contracts and requires each screen route to supply a Presenter.
 */
package app.screen;

import app.callbacks2.Presenter;
import app.callbacks2.Route;

import app.routing.Destination;

public interface ScreenRoute extends Route, Destination {

    Presenter getPresenter();
}
