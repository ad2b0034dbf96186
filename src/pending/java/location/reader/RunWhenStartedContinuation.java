package location.reader;

public final class RunWhenStartedContinuation extends f8.c_2 {
    public m8.l_2 result;
    public Object value;
    public int label;
    public final LocationReaderManager repository;

    public RunWhenStartedContinuation(LocationReaderManager locationReaderManager, f8.c_2 baseContinuation) {
        super(baseContinuation);
        this.repository = locationReaderManager;
    }

    @Override
    public final Object n(Object result) {
        // Unlike the other frames, stores the incoming result in value. runWhenStarted's result is
        // returned unwrapped.
        this.value = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        return this.repository.runWhenStarted(null, this);
    }
}
