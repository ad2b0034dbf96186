package app.lifecycle;

/** What an app start listener returns: DisplayingData, DisplayingDataWithPendingResult or ResultCode. */
public interface FlagParcelCreator {}
