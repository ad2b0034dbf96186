package app.message;

import java.io.Serializable;

/**
 * A message the remote config asks the app to show on start (RemoteMessageFragment): html header
 * and body, a button text and the url the button opens. With observeClicks, back is blocked and
 * only the button leads on.
 */
public final class RemoteMessageConfig implements Serializable {
    /**
     * Serializable so it can sit in a Bundle. Every field must stay serializable; all are String
     * or boolean.
     */
    public final String primaryText;
    public final String secondaryText;
    public final String buttonText;
    public final String url;
    public final boolean observeClicks;

    public RemoteMessageConfig(String primaryText, String secondaryText, String buttonText, String url, boolean observeClicks) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.buttonText = buttonText;
        this.url = url;
        this.observeClicks = observeClicks;
    }
}
