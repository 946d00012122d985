/*
 * Fixed table mapping 36 integer keys to arrays of four ints, built once in the constructor.
 * Lookups go through the public table map, and HashMap.get returns null for any key not in the
 * list. The keys array only supplies the map keys during construction.
 */
package com.telrivan.marchantetienda.tools;

import java.util.HashMap;

/*
    Tabla con configuraciones de paquete indexadas por una llave numerica
 */

public final class LookupTable {

    /**
     * 36 ascending keys between 21 and 66, with gaps. Index i pairs with the i-th array put into
     * the table below.
     */
    private int keys []; // Utilizadas como llave en la tabla

    public HashMap<Integer, int[]> table; // Tabla donde se consultan

    public LookupTable() {
        keys = new int [36];

        keys [0] = 21; keys [1] = 22; keys [2] = 24;
        keys [3] = 25; keys [4] = 26; keys [5] = 27;

        keys [6] = 29; keys [7] = 30; keys [8] = 32;
        keys [9] = 33; keys [10] = 34; keys [11] = 35;

        keys [12] = 37; keys [13] = 38; keys [14] = 40;
        keys [15] = 41; keys [16] = 42; keys [17] = 43;

        keys [18] = 45; keys [19] = 46; keys [20] = 48;
        keys [21] = 49; keys [22] = 50; keys [23] = 51;

        keys [24] = 52; keys [25] = 53; keys [26] = 55;
        keys [27] = 56; keys [28] = 57; keys [29] = 58;

        keys [30] = 60; keys [31] = 61; keys [32] = 63;
        keys [33] = 64; keys [34] = 65; keys [35] = 66;

        table = new HashMap<>();

        // Entries come in pairs that differ only in the first value: 0 for the even index and 1
        // for the odd one. Within each group of six, the second value runs 1, 4, 6 across the
        // three pairs. Example: keys[14] is 40 and maps to {0, 4, 6, 30}.
        table.put(keys[0],new int[] {0, 1, 6, 14});
        table.put(keys[1],new int[] {1, 1, 6, 14});

        table.put(keys[2],new int[] {0, 4, 6, 14});
        table.put(keys[3],new int[] {1, 4, 6, 14});

        table.put(keys[4],new int[] {0, 6, 6, 14});
        table.put(keys[5],new int[] {1, 6, 6, 14});

        // The third value is 6 for the first six entries and 14 for the next six, and that
        // alternation repeats in each block of twelve.
        table.put(keys[6],new int[] {0, 1, 14, 14});
        table.put(keys[7],new int[] {1, 1, 14, 14});

        table.put(keys[8],new int[] {0, 4, 14, 14});
        table.put(keys[9],new int[] {1, 4, 14, 14});

        table.put(keys[10],new int[] {0, 6, 14, 14});
        table.put(keys[11],new int[] {1, 6, 14, 14});

        // The fourth value is 14 for entries 0 to 11, 30 for entries 12 to 23 and 45 for entries
        // 24 to 35.
        table.put(keys[12],new int[] {0, 1, 6, 30});
        table.put(keys[13],new int[] {1, 1, 6, 30});

        table.put(keys[14],new int[] {0, 4, 6, 30});
        table.put(keys[15],new int[] {1, 4, 6, 30});

        table.put(keys[16],new int[] {0, 6, 6, 30});
        table.put(keys[17],new int[] {1, 6, 6, 30});

        table.put(keys[18],new int[] {0, 1, 14, 30});
        table.put(keys[19],new int[] {1, 1, 14, 30});

        table.put(keys[20],new int[] {0, 4, 14, 30});
        table.put(keys[21],new int[] {1, 4, 14, 30});

        table.put(keys[22],new int[] {0, 6, 14, 30});
        table.put(keys[23],new int[] {1, 6, 14, 30});

        table.put(keys[24],new int[] {0, 1, 6, 45});
        table.put(keys[25],new int[] {1, 1, 6, 45});

        table.put(keys[26],new int[] {0, 4, 6, 45});
        table.put(keys[27],new int[] {1, 4, 6, 45});

        table.put(keys[28],new int[] {0, 6, 6, 45});
        table.put(keys[29],new int[] {1, 6, 6, 45});

        table.put(keys[30],new int[] {0, 1, 14, 45});
        table.put(keys[31],new int[] {1, 1, 14, 45});

        table.put(keys[32],new int[] {0, 4, 14, 45});
        table.put(keys[33],new int[] {1, 4, 14, 45});

        table.put(keys[34],new int[] {0, 6, 14, 45});
        table.put(keys[35],new int[] {1, 6, 14, 45});
    }

}
