/*
 * One row of the location problems list, held as a value: two items are equal, and hash alike,
 * only when title, status and problem all match.
 */
package app.locationproblems;

/** One row of the location problems list: its text, its state and the problem it stands for. */
public final class StatusItem {
    public final String title;
    public final FixStatus status;
    public final LocationProblem problem;

    public StatusItem(String title, FixStatus status, LocationProblem problem) {
        this.title = title;
        this.status = status;
        this.problem = problem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusItem)) {
            return false;
        }
        StatusItem item = (StatusItem) other;
        // The title is compared with equals and the two enums by identity; title must be non-null,
        // since equals and hashCode call its methods directly.
        return this.title.equals(item.title) && this.status == item.status && this.problem == item.problem;
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31 + this.status.hashCode()) * 31 + this.problem.hashCode();
    }

    @Override
    public String toString() {
        return "StatusItem(title=" + this.title + ", status=" + this.status + ", problem=" + this.problem + ")";
    }
}
