package com.telrivan.marchantetienda.tabs.detalle;

/**
 * Each method receives one query result from the matching consumer in DetallePresenter.
 */
public interface DetalleView2 {
    void showMensajeria(float mensajeria);
    void showCantidad(int cantidad);
    void showPagado(Boolean pagado);
    void showObservaciones(String observaciones);
    void showTotal(float total);
    void showIva(int iva);
}
