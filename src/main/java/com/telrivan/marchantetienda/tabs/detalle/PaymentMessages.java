/*
 * Holds the 18 instruction templates and the payment-note strings that
 * DetallePresenter.showCantidad formats. Every template takes the item count as %1$s; entries 0 to
 * 5 (cash) stop there, while 6 to 11 (deposit to an account) and 12 to 17 (credit card) also take
 * a payment note as %2$s. Each group of six covers in-store pickup, delivery in Mexico City and
 * out-of-town delivery, each with and without a tax receipt.
 */
package com.telrivan.marchantetienda.tabs.detalle;

public final class PaymentMessages {
    /**
     * Indexed by number in showCantidad, so moving an entry changes which row gets which text;
     * e.g. column values 1, 14, 14 select entry 2, in-store pickup with receipt and cash.
     */
    String[] mensajes = new String[18];
    private String pagoRealizadoText = "(PAGO REALIZADO)";
    private String pagoPendienteText = "(PAGO AUN NO REALIZADO)";
    /**
     * Filled with the view's payment code and used as the %2$s note when verification mode is 1.
     */
    String pagoConCodigoText = "(PAGO CON CODIGO: %1$s )";
    /**
     * Note for a column 3 of 45 with status R when verification mode is not 1.
     */
    String verificarPagoText = "(VERIFICAR PAGO CON MARCHANTE)";
    /**
     * Note for a column 3 of 30 when verification mode is not 1.
     */
    String pagoPorVerificarText = "(PAGO POR VERIFICAR)";

    //constructor
    PaymentMessages() {
        mensajes[0] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio (Cd México)\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará en Efectivo";

        mensajes[1] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio Foraneo\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará en Efectivo";

        mensajes[2] = "Cantidad de Artículos: %1$s\n" +
                "Entrega en Tienda\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará en Efectivo";

        mensajes[3] = "Cantidad de Artículos: %1$s\n" +
                "Entrega en Tienda\n" +
                "Pagará en Efectivo";

        mensajes[4] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio (Cd México)\n" +
                "Pagará en Efectivo";

        mensajes[5] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio Foraneo\n" +
                "Pagará en Efectivo";

        // From here the templates end in %2$s; an empty note leaves the text ending in a space,
        // e.g. "Pagará con Abono a Cuenta ".
        mensajes[6] = "Cantidad de Artículos: %1$s\n" +
                "Entrega en Tienda\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará con Abono a Cuenta %2$s";

        mensajes[7] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio (Cd México)\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará con Abono a Cuenta %2$s";

        mensajes[8] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio Foráneo\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará con Abono a Cuenta %2$s";

        mensajes[9] = "Cantidad de Artículos: %1$s\n" +
                "Entrega en Tienda\n" +
                "Pagará con Abono a Cuenta %2$s";

        mensajes[10] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio (Cd México)\n" +
                "Pagará con Abono a Cuenta %2$s";

        mensajes[11] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio Foráneo\n" +
                "Pagará con Abono a Cuenta %2$s";

        mensajes[12] = "Cantidad de Artículos: %1$s\n" +
                "Entrega en Tienda\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará con Tarjeta de Crédito %2$s";

        mensajes[13] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio (Cd México)\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará con Tarjeta de Crédito %2$s";

        mensajes[14] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio Foráneo\n" +
                "Requiere Comprobante Fiscal\n" +
                "Pagará con Tarjeta de Crédito %2$s";

        mensajes[15] = "Cantidad de Artículos: %1$s\n" +
                "Entrega en Tienda\n" +
                "Pagará con Tarjeta de Crédito %2$s";

        mensajes[16] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio (Cd México)\n" +
                "Pagará con Tarjeta de Crédito %2$s";

        mensajes[17] = "Cantidad de Artículos: %1$s\n" +
                "Envío a Domicilio Foráneo\n" +
                "Pagará con Tarjeta de Crédito %2$s";
    }
}
