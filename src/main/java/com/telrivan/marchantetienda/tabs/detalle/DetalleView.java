package com.telrivan.marchantetienda.tabs.detalle;

/**
 * Screen contract for the order detail. Detalle implements it, and the presenter drives
 * visibility, listeners and dialogs through it.
 */
public interface DetalleView {
    String getStatus();

    String getCodePago();

    /**
     * 0 and non-zero select different buttons and message handling in Detalle.
     */
    int getVerificacion();

    int getTipoAefp();

    /**
     * Muestra observaciones del pedido
     *
     * @param observaciones Observaciones del pedido (HTML)
     */
    void setObservaciones(String observaciones);

    /**
     * Muestra mensaje en el campo de mensaje
     *
     * @param mensaje Mensaje a mostrar (HTML)
     */
    void setMensaje(String mensaje);

    /**
     * Muestra monto total del pedido
     *
     * @param total Monto total del pedido
     */
    void setTotal(float total);

    /**
     * Muestra monto total final
     *
     * @param totalgral Monto total final de pedido
     */
    void setTotalGral(float totalgral);

    /**
     * Muestra monto IVA de pedido
     *
     * @param iva Monto IVA aplicable
     */
    void setIva(float iva);

    /**
     * Muestra monto envio de pedido
     *
     * @param cargoenvio Monto envio de pedido
     */
    void setEnvio(String cargoenvio);

    /**
     * Muestra indicaciones del pedido
     *
     * @param indicaciones Indicaciones del pedido
     */
    void setIndicaciones(String indicaciones);

    /**
     * Detalle passes 2 after an accepted amount and 4 after a rejection.
     */
    void startPullService(int accion, String datos);

    void showToast(final String message);

    /**
     * The dialogs below report back through request codes 182, 190, 186 and 188.
     */
    void showMontoDialog();

    void showRechazoDialog();

    void showEnvioDialog();

    void showCierreDialog();

    void showAlertDialog(final String message);

    int getPedidoId();

    String getMensaje();

    void showObservaciones();

    void setDetalleListener();

    void setRechazarListener();

    void setEnviarListener();

    void setNotificaEnvioListener();

    void setVerificarListener();

    void setVerificarPagoListener();

    void setCierrePedidoListener();

    void setTituloMsgGuia();

    void showMensaje();

    void setInfoFiscalListener();

    void setDireccionListener();

    void disableMensajeEdit();

    void enableNotificaEnvio();

    void hideTotal();

    void hideEnvio();

    void hideIva();

    void hideObservaciones();

    void refrescarObservaciones();

    void hideEnviar();

    void hideRechazar();

    void hideInfoFiscal();

    void hideDireccionEnvio();

    void hideNotificaEnvio();

    void showVerificar();

    void hideVerificar();

    void hideCierrePedido();

    void showCierrePedido();

    void showNotificaEnvio();

    void disableEnviar();

    void enableEnviar();

    void disableRechazar();

    void enableRechazar();

    void enableCierrePedido();
}
