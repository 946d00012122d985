/*
 * Immutable value for one row of the pedido view, built by PedidoCursorSubscriber. The constructor
 * rejects null in its four string fields, so equals, hashCode and toString can use them without
 * null checks. All three cover the twelve fields in the same order, so models built from identical
 * rows are equal and hash alike.
 */
package com.telrivan.marchantetienda.tabs.pedido;

final class PedidoDataModel extends PedidoDataBase {
    /**
     * Arguments follow the cursor order in PedidoCursorSubscriber: column _id fills id and column
     * id fills idServer.
     */
    PedidoDataModel(int pedido_view_id, int pedido_view_idserver,
                    int pedido_view_idpuesto, String pedido_view_fecha,
                    float pedido_view_monto, int pedido_view_idcliente,
                    String pedido_view_ultimoestatus,
                    String pedido_view_nombre,
                    int pedido_view_tipo, int pedido_view_sendflag,
                    int pedido_view_verificacion,
                    String pedido_view_pago) {
        this.id = pedido_view_id;
        this.idServer = pedido_view_idserver;
        this.idPuesto = pedido_view_idpuesto;
        // Strings are checked in argument order, and the first null one stops construction with a
        // NullPointerException naming that parameter.
        if (pedido_view_fecha == null) {
            throw new NullPointerException("Null pedido_view_fecha");
        } else {
            this.fecha = pedido_view_fecha;
            this.monto = pedido_view_monto;
            this.idCliente = pedido_view_idcliente;
            if (pedido_view_ultimoestatus == null) {
                throw new NullPointerException("Null pedido_view_ultimoestatus");
            } else {
                this.ultimoEstatus = pedido_view_ultimoestatus;
                if (pedido_view_nombre == null) {
                    throw new NullPointerException("Null pedido_view_nombre");
                } else {
                    this.nombre = pedido_view_nombre;
                    this.tipo = pedido_view_tipo;
                    this.sendFlag = pedido_view_sendflag;
                    this.verificacion = pedido_view_verificacion;
                    // pago may be empty but not null; onPedidoSelected passes an empty pago on
                    // unchanged.
                    if (pedido_view_pago == null) {
                        throw new NullPointerException("Null pedido_view_pago");
                    } else {
                        this.pago = pedido_view_pago;
                    }
                }
            }
        }
    }

    /**
     * Package-visible fields are read directly by Pedido, e.g. idServer, monto, ultimoEstatus,
     * tipo, verificacion and pago in onPedidoSelected.
     */
    final int id;
    final int idServer;
    /**
     * Private, so read only through getIdPuesto.
     */
    private final int idPuesto;
    final String fecha;
    final float monto;
    private final int idCliente;
    final String ultimoEstatus;
    final String nombre;
    final int tipo;
    final int sendFlag;
    final int verificacion;
    final String pago;

    @Override
    final int getId() {
        return this.id;
    }

    @Override
    final int getIdServer() {
        return this.idServer;
    }

    @Override
    final int getIdPuesto() {
        return this.idPuesto;
    }

    @Override
    final String getFecha() {
        return this.fecha;
    }

    @Override
    final float getMonto() {
        return this.monto;
    }

    @Override
    final int getIdCliente() {
        return this.idCliente;
    }

    @Override
    final String getUltimoEstatus() {
        return this.ultimoEstatus;
    }

    @Override
    final String getNombre() {
        return this.nombre;
    }

    @Override
    final int getTipo() {
        return this.tipo;
    }

    @Override
    final int getSendFlag() {
        return this.sendFlag;
    }

    @Override
    final int getVerificacion() {
        return this.verificacion;
    }

    @Override
    final String getPago() {
        return this.pago;
    }

    /**
     * The labels use the constructor's pedido_view_ parameter names, not the field names.
     */
    @Override
    public final String toString() {
        return "PedidoDataModel{pedido_view_id="
                + this.id + ", pedido_view_idserver="
                + this.idServer + ", pedido_view_idpuesto="
                + this.idPuesto + ", pedido_view_fecha="
                + this.fecha + ", pedido_view_monto="
                + this.monto + ", pedido_view_idcliente="
                + this.idCliente + ", pedido_view_ultimoestatus="
                + this.ultimoEstatus + ", pedido_view_nombre="
                + this.nombre + ", pedido_view_tipo="
                + this.tipo + ", pedido_view_sendflag="
                + this.sendFlag + ", pedido_view_verificacion="
                + this.verificacion + ", pedido_view_pago="
                + this.pago + "}";
    }

    /**
     * Any PedidoDataBase can be equal to this one, since the other side is compared only through
     * its getters.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (other instanceof PedidoDataBase) {
            PedidoDataBase that = (PedidoDataBase) other;
            // monto is compared by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f,
            // which matches hashCode.
            result = this.id == that.getId() && this.idServer == that.getIdServer()
                    && this.idPuesto == that.getIdPuesto()
                    && this.fecha.equals(that.getFecha())
                    && Float.floatToIntBits(this.monto) == Float.floatToIntBits(that.getMonto())
                    && this.idCliente == that.getIdCliente() && this.ultimoEstatus
                    .equals(that.getUltimoEstatus()) && this.nombre.equals(that.getNombre())
                    && this.tipo == that.getTipo()
                    && this.sendFlag == that.getSendFlag()
                    && this.verificacion == that.getVerificacion()
                    && this.pago.equals(that.getPago());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Starts from id ^ 1000003, then for each later field multiplies by 1000003 and xors in
        // that field, letting int overflow wrap; for id 1 the start is 1 ^ 1000003 = 1000002.
        return (((((((((((this.id ^ 1000003) * 1000003 ^ this.idServer)
                * 1000003 ^ this.idPuesto) * 1000003 ^ this.fecha.hashCode())
                * 1000003 ^ Float.floatToIntBits(this.monto))
                * 1000003 ^ this.idCliente) * 1000003 ^ this.ultimoEstatus.hashCode())
                * 1000003 ^ this.nombre.hashCode()) * 1000003 ^ this.tipo)
                * 1000003 ^ this.sendFlag) * 1000003 ^ this.verificacion)
                * 1000003 ^ this.pago.hashCode();
    }


}
