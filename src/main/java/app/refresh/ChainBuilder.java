/*
 * Fluent builder for refresh chains; each setter returns the builder so calls can be chained.
 */
package app.refresh;

/**
 * 刷新链条建造者
 */
public interface ChainBuilder {

    RefreshKernel getKernel();

    ChainBuilder reset();

    ChainBuilder setOffset(int offset);

    ChainBuilder setDuration(int duration);

    int getOffset();

    ChainBuilder setFlags(int flags);
}
