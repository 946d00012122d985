package com.telrivan.marchantetienda.tools;

public final class TableProvider implements a.b.b_2 {
    /**
     * One provider is shared, but a() builds a new LookupTable on every call.
     */
    private static final TableProvider instance = new TableProvider();

    public static a.b.b_2<LookupTable> getInstance() {
        return instance;
    }

    @Override
    public final Object a() {
        return new LookupTable();
    }
}
