/*
 * Abstract view model that exposes the compass data as a StateFlow and the distance-text and
 * sensor flows as t_2 values.
 */
package app.compass;

import kotlinx.coroutines.flow.StateFlow;
import A8.t_2;

import app.orientation.BaseViewModel;

public abstract class CompassViewModelBase extends BaseViewModel {

   public abstract StateFlow getCompassData();

   public abstract t_2 getDistanceTextFlow();

   public abstract t_2 getSensorFlow();
}
