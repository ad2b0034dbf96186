package model;

import com.google.android.gms.maps.model.LatLng;

/**
 * One point row of a saved measurement's detail list: its latitude and longitude as shown (title,
 * subtitle) and the point itself.
 */
public final class TextInfo {
    public final String title;
    public final String subtitle;
    public final LatLng position;

    public TextInfo(String title, String subtitle, LatLng position) {
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextInfo)) return false;
        TextInfo other = (TextInfo) obj;
        // Title, subtitle and position must not be null, or equals and hashCode throw
        // NullPointerException.
        return title.equals(other.title) && subtitle.equals(other.subtitle) && position.equals(other.position);
    }

    @Override
    public int hashCode() {
        // Combines the three fields in order: (title * 31 + subtitle) * 31 + position.
        return (title.hashCode() * 31 + subtitle.hashCode()) * 31 + position.hashCode();
    }

    @Override
    public String toString() {
        return "TextInfo(title=" + title + ", subtitle=" + subtitle + ", position=" + position + ")";
    }
}
