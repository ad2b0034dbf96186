package model;

import app.measurement.model.MeasurementRef;

/**
 * One row of the saved-measurements list, as its item binding shows it. The field names are the
 * row binding's: name is the measurement's name, email its date, phone its area (null: not an
 * area, hidden), address its distance from the current location (null: no location, hidden),
 * website its perimeter or length, count its kind; imagePath is its thumbnail. measurementRef is
 * the measurement the row stands for (opened, exported or deleted from the row).
 */
public final class ContactInfo {
    /**
     * measurementRef takes part in equals, so rows with the same text but different measurements
     * differ.
     */
    public final MeasurementRef measurementRef;
    public final String name;
    public final String email;
    public final String phone;
    public final String address;
    public final String website;
    public final String count;
    public final String imagePath;

    public ContactInfo(MeasurementRef measurementRef, String name, String email, String phone, String address, String website, String count, String imagePath) {
        this.measurementRef = measurementRef;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.website = website;
        this.count = count;
        this.imagePath = imagePath;
    }

    public MeasurementRef getMeasurementRef() {
        return measurementRef;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactInfo)) {
            return false;
        }
        ContactInfo o = (ContactInfo) other;
        // Objects.equals lets every field be null, as phone and address are when hidden.
        return java.util.Objects.equals(measurementRef, o.measurementRef) && java.util.Objects.equals(name, o.name)
                && java.util.Objects.equals(email, o.email) && java.util.Objects.equals(phone, o.phone)
                && java.util.Objects.equals(address, o.address) && java.util.Objects.equals(website, o.website)
                && java.util.Objects.equals(count, o.count) && java.util.Objects.equals(imagePath, o.imagePath);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so rows with hidden values still hash consistently with equals.
        return java.util.Objects.hash(measurementRef, name, email, phone, address, website, count, imagePath);
    }

    @Override
    public String toString() {
        return "ContactInfo(measurementRef=" + measurementRef + ", name=" + name + ", email=" + email + ", phone=" + phone
                + ", address=" + address + ", website=" + website + ", count=" + count + ", imagePath=" + imagePath + ")";
    }
}
