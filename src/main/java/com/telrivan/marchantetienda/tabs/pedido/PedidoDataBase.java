/*
 * AutoValue-annotated shape of one pedido row as twelve abstract getters. PedidoDataModel
 * implements it, and its equals compares with any PedidoDataBase through these getters.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class PedidoDataBase {
    abstract int getId();
    abstract int getIdServer();
    abstract int getIdPuesto();
    abstract String getFecha();
    abstract float getMonto();
    abstract int getIdCliente();
    abstract String getUltimoEstatus();
    abstract String getNombre();
    abstract int getTipo();
    abstract int getSendFlag();
    abstract int getVerificacion();
    abstract String getPago();
}
