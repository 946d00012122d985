/*
 * Receivers of DetalleStore's load results, each called on the main thread, because every load
 * observes there.
 */
package com.telrivan.marchantetienda.tabs.detalle;

/**
 * Each method receives one query result from the matching consumer in DetalleStore.
 */
public interface DetalleStoreListener {
    void showMensajeria(float mensajeria);
    void showCantidad(int cantidad);
    void showPagado(Boolean pagado);
    void showObservaciones(String observaciones);
    void showTotal(float total);
    void showIva(int iva);
}
