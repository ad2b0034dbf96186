package app.orientation;

/** The orientation a screen asks for (Navigation.orientationMode), applied by OrientationObserver. */
public enum OrientationMode {
    Unlocked,
    Portrait,
    Landscape,
    SmallScreenPortrait,
    SmallScreenLandscape
}
