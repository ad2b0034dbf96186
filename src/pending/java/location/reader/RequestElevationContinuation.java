package location.reader;

public final class RequestElevationContinuation extends f8.c_2 {
    public Object input;
    public int label;
    public final LocationReaderManager repository;

    public RequestElevationContinuation(LocationReaderManager locationReaderManager, f8.c_2 baseContinuation) {
        super(baseContinuation);
        this.repository = locationReaderManager;
    }

    @Override
    public final Object n(Object result) {
        this.input = result;
        // sign bit marks the call as a resumption of this frame
        this.label |= 0x80000000;
        // Re-enters requestElevation with false on every resumption. Non-suspended results are
        // wrapped in Z7.k_2.
        Object obj = this.repository.requestElevation(null, false, this);
        return obj == e8.a_2.COROUTINE_SUSPENDED ? obj : new Z7.k_2(obj);
    }
}
