/*
 * Callback interface whose one method is passed another Observer.
 */
package app.core3;

public interface Observer {
    void onUpdate(Observer subject);
}
