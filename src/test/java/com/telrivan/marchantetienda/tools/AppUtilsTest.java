/*
 * Checks AppUtils' date and currency text formatting, and that an order's total is summed through
 * the content provider. The formatting tests call static methods directly. The total test first
 * fills the puesto, cliente, pedido and detalle tables through the resolver, then reads totals
 * back for a given order id.
 */
package com.telrivan.marchantetienda.tools;

import android.content.ContentResolver;
import android.content.Context;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.values;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void formatDateBothWaysAndOnBadInput() {
        // The false direction turns a full timestamp into day/month-abbreviation/year and drops
        // the time of day.
        assertEquals("05/Dec/2026", AppUtils.formatDate("2026-12-05 10:30:00", false));
        assertEquals("2026-12-05", AppUtils.formatDate("05/Dec/2026", true));
        // Text that does not parse gives an empty string rather than an exception.
        assertEquals("", AppUtils.formatDate("ayer", false));
        // The true direction only accepts the display form, so an ISO date is rejected and gives
        // "".
        assertEquals("", AppUtils.formatDate("2026-12-05", true));
    }

    @Test
    public void formatCurrencyGroupsThousandsWithTwoDecimals() {
        // 1234.5 gets a thousands comma, a dollar sign and is padded to two decimals.
        assertEquals("$1,234.50", AppUtils.formatCurrency(1234.5f));
        assertEquals("$0.00", AppUtils.formatCurrency(0f));
    }

    @Test
    public void orderTotalSumsTheOrderLinesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(MarchanteProvider.puestoUri, values("id", 7, "nombre", "Puesto"));
        resolver.insert(MarchanteProvider.clienteUri,
                values("id", 40, "nombre", "Ana", "email", "a@example.com", "telefono", "5", "estatus", "A"));
        // Two orders, 100 and 101, share client and stall, so a total that ignored idpedido would
        // also count the 99 on order 101.
        for (int pedido = 100; pedido <= 101; pedido++) {
            resolver.insert(MarchanteProvider.pedidoUri,
                    values("id", pedido, "idcliente", 40, "estatus", "E", "seq", 1, "idpuesto", 7));
        }
        resolver.insert(MarchanteProvider.detalleUri, values("idarticulo", 1, "cantidad", 1, "monto", 20.5f, "idpedido", 100));
        resolver.insert(MarchanteProvider.detalleUri, values("idarticulo", 2, "cantidad", 3, "monto", 30f, "idpedido", 100));
        resolver.insert(MarchanteProvider.detalleUri, values("idarticulo", 1, "cantidad", 1, "monto", 99f, "idpedido", 101));
        // 20.5 + 30 = 50.5: monto is added as stored and not multiplied by cantidad, which would
        // give 110.5.
        assertEquals(50.5f, AppUtils.getOrderTotal(100, context), 0.001f);
        // Order 102 has no detail rows, so its total is 0.
        assertEquals(0f, AppUtils.getOrderTotal(102, context), 0f);
    }
}
