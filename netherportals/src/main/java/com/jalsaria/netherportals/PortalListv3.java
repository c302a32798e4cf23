/*
 * Keeps portal records as four parallel columns (names, packed block positions, dimension keys and
 * public flags), where row i of each column forms one portal. New rows go in through add, which
 * writes all four columns at slot length() before raising index. get and modifyEntry build a fresh
 * entry from a row, while forEach refills one shared entry for each row. toTag and fromTag move
 * the columns to and from a tag, storing positions as a long array and the other columns as lists
 * in row order.
 */
package com.jalsaria.netherportals;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2481;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class PortalListv3 extends MultiList<PortalListv3.PortalListEntry> {
    public void add(String name, long pos, class_5321<class_1937> dim, boolean isPublic) {
        // Runs before writing so the columns have room at slot length(); index is raised only
        // after all four writes, so the row counts once it is complete.
        this.checkSize();
        this.borrow(() -> {
            this.getCollection(0)[this.length()] = name;
            this.getCollection(1)[this.length()] = pos;
            this.getCollection(2)[this.length()] = dim;
            this.getCollection(3)[this.length()] = isPublic;
        });
        this.index++;
    }

    public static class PortalListEntry {
        public PortalListEntry(String name, long pos, class_5321<class_1937> dim, boolean isPublic) {
            // The long overload writes into an existing pos, so the position overload installs a
            // fresh mutable position first.
            reassign(name, new class_2338.class_2339(), dim, isPublic);
            this.pos.method_16363(pos);
        }
        
        public PortalListEntry reassign(String name, class_2338 pos, class_5321<class_1937> dim, boolean isPublic) {
            this.pos = pos.method_25503();
            this.name = name;
            this.dim = dim;
            this.isPublic = isPublic;
            return this;
        }
        
        /**
         * Needs pos already set, since it changes the held position in place instead of replacing
         * it; the no-argument constructor leaves pos null.
         */
        public PortalListEntry reassign(String name, long pos, class_5321<class_1937> dim, boolean isPublic) {
            this.pos.method_16363(pos);
            this.name = name;
            this.dim = dim;
            this.isPublic = isPublic;
            return this;
        }
        
        public PortalListEntry() {}
    
        public class_2338.class_2339 pos;
        public String name;
        public class_5321<class_1937> dim;
        public boolean isPublic;
    }

    @Override
    protected Class<?>[] getTypes() {
        // Order must match the column indices used throughout: 0 String, 1 Long, 2 key, 3 Boolean.
        // Boxed, since getCollection reads every column as an object array.
        return new Class<?>[]{String.class, Long.class, class_5321.class, Boolean.class};
    }

    @Override
    public void forEach(Consumer<PortalListEntry> consumer) {
        // A single entry instance is reused for every element
        PortalListEntry instance = new PortalListEntry("", 0L, null, false);
        this.borrow(() -> {
            for(int i = 0; i < this.length(); i++) {
                // Long and Boolean cells are unboxed here. A consumer that keeps values past its
                // call must copy them, because the next row overwrites this instance.
                instance.reassign(this.<String>getCollection(0)[i], this.<Long>getCollection(1)[i], this.<class_5321<class_1937>>getCollection(2)[i], this.<Boolean>getCollection(3)[i]);
                consumer.accept(instance);
            }
        });
    }

    @Override
    public PortalListv3 getCopy() {
        PortalListv3 list = new PortalListv3();
        // resize(0) copies each column array, so writes through either list stay in that list.
        list.collections = Arrays.copyOf(this.collections, collections.length);
        list.resize(0);
        list.index = index;
        // The copy's clone count is one higher than its source's.
        list.clone = this.clone +1;
        return list;
    }

    @Override
    public class_2487 toTag(class_2487 tag) {
        // Only rows below index are written: the position array is cut to that length, and each
        // list gets exactly index items.
        this.trim();
        tag.method_10569(LENGTH, index);
        tag.method_10564(POSITIONS, Arrays.stream(this.<Long>getCollection(1), 0, index).mapToLong(Long::longValue).toArray());
        class_2499 lt = new class_2499();
        for(int i = 0; i < index; i++) {
            lt.add(class_2519.method_23256(this.<String>getCollection(0)[i]));
        }
        tag.method_10566(NAMES, lt);
        lt = new class_2499();
        for(int i = 0; i < index; i++) {
            // Each dimension is saved as the string of its identifier, and fromTag rebuilds the
            // key from that string.
            lt.add(class_2519.method_23256(this.<class_5321<class_1937>>getCollection(2)[i].method_29177().toString()));
        }
        tag.method_10566(DIMENSIONS, lt);
        lt = new class_2499();
        for(int i = 0; i < index; i++) {
            lt.add(this.<Boolean>getCollection(3)[i] ? class_2481.field_21027 : class_2481.field_21026);
        }
        tag.method_10566(PUBLICS, lt);
        return tag;
    }

    @Override
    public void fromTag(class_2487 tag) {
        int len = tag.method_10550(LENGTH);
        // Columns are reset for len rows before filling. The one-element counter lets each lambda
        // advance a row index, and it restarts at zero for each list.
        this.reinit(len);
        index = len;
        // The stored long array, boxed, becomes the position column.
        collections[1] = Arrays.stream(tag.method_10565(POSITIONS)).boxed().toArray(Long[]::new);
        int[] counter = new int[1];
        ((class_2499) tag.method_10580(NAMES)).forEach(element -> {
            this.getCollection(0)[counter[0]] = element.method_10714();
            counter[0]++;
        });
        counter[0] = 0;
        ((class_2499) tag.method_10580(DIMENSIONS)).forEach(element -> {
            this.getCollection(2)[counter[0]] = class_5321.method_29179(class_2378.field_25298, new class_2960(element.method_10714()));
            counter[0]++;
        });
        counter[0] = 0;
        ((class_2499) tag.method_10580(PUBLICS)).forEach(element -> {
            // A flag reads true only when the element equals the true constant that toTag writes.
            this.getCollection(3)[counter[0]] = element.equals(class_2481.field_21027);
            counter[0]++;
        });
    }

    @Override
    public PortalListEntry get(int i) {
        // Out-of-range indices give null instead of throwing. Each call builds a new entry, so
        // changes to it do not reach the list.
        if(i >= this.index || i < 0) return null;
        return new PortalListEntry(this.<String>getCollection(0)[i], this.<Long>getCollection(1)[i], this.<class_5321<class_1937>>getCollection(2)[i], this.<Boolean>getCollection(3)[i]);
    }

    @Override
    public void modifyEntry(int index, Consumer<PortalListEntry> entry) {
        // The consumer edits a detached copy from get, and then all four fields are written back,
        // the position as its packed long. For example, a rename alone still rewrites the whole
        // row.
        if(index >= this.index || index < 0) throw new IllegalArgumentException("index out of range");
        PortalListEntry current = this.get(index);
        entry.accept(current);
        this.borrow(() -> {
            this.getCollection(0)[index] = current.name;
            this.getCollection(1)[index] = current.pos.method_10063();
            this.getCollection(2)[index] = current.dim;
            this.getCollection(3)[index] = current.isPublic;
        });
    }
    
}
