/*
 * Unit tests of the two portal list types. PortalListv2 is tested for growth past its capacity,
 * lookup by index and position, removal, filtering public entries and an NBT round trip.
 * PortalListv3 is tested for add, index removal and ordered iteration, and for reading and writing
 * the same tag layout as v2 in both directions.
 */
package com.jalsaria.netherportals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

class PortalListTest {
    static final class_5321<class_1937> NETHER = class_5321.method_29179(class_2378.field_25298, new class_2960("the_nether"));

    static PortalListv2 v2(int entries) {
        PortalListv2 list = new PortalListv2();
        // Entry i sits at (i+1, 64, -i), is named Pi and is public when i is odd, so v2(5) has
        // public entries P1 and P3.
        for (int i = 0; i < entries; i++) list.add(new class_2338(i + 1, 64, -i), "P" + i, NETHER, i % 2 == 1);
        return list;
    }

    @Test
    void v2GrowsPastItsCapacityAndFindsEntries() {
        PortalListv2 list = v2(9);
        assertEquals(9, list.length());
        assertEquals("P8", list.get(8).name);
        assertEquals(new class_2338(9, 64, -8), list.get(8).pos);
        assertNull(list.get(9));
        // (4, 64, -3) is entry 3, since it is i+1 = 4 with i = 3.
        assertEquals(3, list.indexOf(new class_2338(4, 64, -3)));
        // Spare slots hold position 0, which packs like the origin.
        assertEquals(-1, list.indexOf(class_2338.field_10980));
    }

    @Test
    void v2RemovesByPositionAndRejectsModifyOutOfRange() {
        PortalListv2 list = v2(4);
        // Removes P1; the origin on the next line is in no entry, so that removal changes nothing.
        list.remove(new class_2338(2, 64, -1));
        list.remove(class_2338.field_10980);
        assertEquals(List.of("P0", "P2", "P3"), names(list));
        // After one removal three entries remain, so index 3 is out of range.
        assertThrows(IllegalArgumentException.class, () -> list.modifyEntry(3, e -> e.isPublic = true));
        list.modifyEntry(2, e -> e.name = "Renamed");
        assertEquals("Renamed", list.get(2).name);
    }

    @Test
    void v2PublicsAndNbtRoundTrip() {
        PortalListv2 list = v2(5);
        assertEquals(List.of("P1", "P3"), names(list.getPublics()));
        PortalListv2 read = PortalListv2.fromTagStatic(list.toTag(new class_2487()));
        assertEquals(names(list), names(read));
        assertEquals(NETHER, read.get(4).dim);
        assertEquals(new class_2338(5, 64, -4), read.get(4).pos);
        assertTrue(read.get(3).isPublic);
        assertFalse(read.get(4).isPublic);
    }

    @Test
    void v3AddsRemovesAndRoundTripsInTheLayoutOfV2() {
        PortalListv3 list = new PortalListv3();
        // v3 takes the position packed as a long, and only entry 2 is public.
        for (int i = 0; i < 3; i++) list.add("P" + i, new class_2338(i, 70, i).method_10063(), NETHER, i == 2);
        // Unlike v2, v3 removes by index.
        list.remove(0);
        List<String> seen = new ArrayList<>();
        list.forEach(e -> seen.add(e.name + "@" + e.pos.method_23854() + (e.isPublic ? "+" : "")));
        assertEquals(List.of("P1@1, 70, 1", "P2@2, 70, 2+"), seen);

        PortalListv3 read = new PortalListv3();
        read.fromTag(list.toTag(new class_2487()));
        assertEquals(2, read.length());
        assertEquals(NETHER, read.get(1).dim);
        assertTrue(read.get(1).isPublic);
        PortalListv2 asV2 = PortalListv2.fromTagStatic(list.toTag(new class_2487()));
        assertEquals(new class_2338(2, 70, 2), asV2.get(1).pos);
        // Index 2 holding P2 shows that reading replaces the earlier two entries and does not
        // append to them.
        read.fromTag(v2(3).toTag(new class_2487()));
        assertEquals("P2", read.get(2).name);
    }

    static List<String> names(PortalListv2 list) {
        List<String> names = new ArrayList<>();
        list.forEach(e -> names.add(e.name));
        return names;
    }
}
