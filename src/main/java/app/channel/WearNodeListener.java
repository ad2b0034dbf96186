package app.channel;

/** A Wearable channel event as IdParcelCreator kind 25 reads it: the channel and three codes. */
public final class WearNodeListener {
    public final ChannelInfo channel;
    public final int first;
    public final int second;
    public final int third;

    /**
     * Stores the channel and the three codes in the order they are read; none of them is checked.
     */
    public WearNodeListener(ChannelInfo channel, int first, int second, int third) {
        this.channel = channel;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
