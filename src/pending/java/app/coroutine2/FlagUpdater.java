/*
 * Producer that reads a flag through RemoteConfig's static readFlag, dispatches it to
 * engineChannel, and returns Unit.INSTANCE.
 */
package app.coroutine2;

import app.functional.Producer;

import app.core.Unit;

import app.config.RemoteConfig;

import app.flow.MessageDispatcher;

public final class FlagUpdater implements Producer {

    public final MessageDispatcher engineChannel;

    public final RemoteConfig flags;

    public FlagUpdater(MessageDispatcher engineChannel, RemoteConfig flags) {
        this.engineChannel = engineChannel;
        this.flags = flags;
    }

    @Override
    public final Object compute() {
        Boolean flag = RemoteConfig.readFlag();
        this.engineChannel.dispatch(flag);
        return Unit.INSTANCE;
    }
}
