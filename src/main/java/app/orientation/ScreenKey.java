package app.orientation;

/** Identifies a screen (ClickableMenuFragment.getSessionKey); a Navigation also carries its menu and orientation. */
public interface ScreenKey {
}
