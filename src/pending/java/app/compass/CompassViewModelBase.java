package app.compass;

import A8.C_2;
import A8.t_2;

import app.orientation.BaseViewModel;

public abstract class CompassViewModelBase extends BaseViewModel {

   public abstract C_2 getCompassData();

   public abstract t_2 getDistanceTextFlow();

   public abstract t_2 getSensorFlow();
}
