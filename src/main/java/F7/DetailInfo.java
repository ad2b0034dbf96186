package F7;

/**
 * The texts of a measurement's info card (map screen and saved detail): up to four lines, each
 * null when it has nothing to show (its row is then hidden).
 */
public final class DetailInfo {
    /**
     * The four lines are independent: any of them may be null while the others are set.
     */
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public DetailInfo(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
