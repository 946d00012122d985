package com.telrivan.marchantetienda.tools;

public final class TableProvider implements dagger.internal.Factory<LookupTable> {
    /**
     * One provider is shared, but get() builds a new LookupTable on every call.
     */
    private static final TableProvider instance = new TableProvider();

    public static dagger.internal.Factory<LookupTable> getInstance() {
        return instance;
    }

    @Override
    public final LookupTable get() {
        return new LookupTable();
    }
}
