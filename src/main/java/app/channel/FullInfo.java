package app.channel;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable): the fields its creator
 * (ParcelableCreator kind 15) reads. No watch is connected here, so none is ever received.
 */
public final class FullInfo {
    public final int number;
    public final String text;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final byte firstByte;
    public final byte secondByte;
    public final byte thirdByte;
    public final byte fourthByte;
    public final String seventhText;

    /**
     * Many of these twelve positional arguments share a type, so swapping two strings or two bytes
     * still compiles but mixes up the fields.
     */
    public FullInfo(int number, String text, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, byte firstByte, byte secondByte, byte thirdByte, byte fourthByte, String seventhText) {
        this.number = number;
        this.text = text;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdByte = thirdByte;
        this.fourthByte = fourthByte;
        this.seventhText = seventhText;
    }
}
