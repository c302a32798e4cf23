/*
 * Keeps portal records as four parallel arrays (packed position, name, dimension key, public flag)
 * that share one fill count, index, and grow in steps of DEFAULT_SIZE. Callers add entries, find
 * them by position or index, and read them back as PortalListEntry objects: get builds a fresh
 * one, while forEach reuses a single instance for every slot. The list saves to and loads from a
 * class_2487 tag as a length plus one list per field, and entries in those lists must line up by
 * position. A ReentrantLock guards adds, iteration and in-place writes, but get, indexOf and
 * length read the arrays without it.
 */
package com.jalsaria.netherportals;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;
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

public class PortalListv2 {

    public static class PortalListEntry {
        public class_2338.class_2339 pos;
        public String name;
        public class_5321<class_1937> dim;
        public boolean isPublic;
        /**
         * This makes a fresh mutable position so that reassign has something to copy, then
         * overwrites it from the packed long.
         */
        public PortalListEntry(long pos,String name,class_5321<class_1937> dim,boolean isPublic) {
            reassign(new class_2338.class_2339(),name,dim,isPublic);
            this.pos.method_16363(pos);
        }
        /**
         * pos is left null, so the long-form reassign fails on such an entry until the
         * position-form reassign has set pos.
         */
        public PortalListEntry() {
            
        }
        public PortalListEntry reassign(class_2338 pos,String name,class_5321<class_1937> dim,boolean isPublic) {
            this.pos = pos.method_25503();
            this.name = name;
            this.dim = dim;
            this.isPublic = isPublic;
            return this;
        }

        /**
         * It mutates the existing pos in place instead of allocating a new one, which is what lets
         * forEach reuse a single entry.
         */
        public PortalListEntry reassign(long pos,String name,class_5321<class_1937> dim,boolean isPublic) {
            this.pos.method_16363(pos);
            this.name = name;
            this.dim = dim;
            this.isPublic = isPublic;
            return this;
        }
    }

    /**
     * Combines the fill count, the capacity and the identity hash of the names array. Because
     * every resize and getCopy creates a new array, the value usually changes after those calls
     * even when the contents stay the same.
     */
    public int getSignature() {
        return index + poses.length + names.hashCode();
    }
    public static int DEFAULT_SIZE = 8;
    private ReentrantLock LOCK = new ReentrantLock();
    /**
     * Slots 0 to index-1 of each array hold the entries, and resize keeps all four arrays at one
     * length.
     */
    private long[] poses;
    private String[] names;
    private class_5321<class_1937>[] dims;
    private boolean[] isPublic;   

    /**
     * The number of filled slots, which is also the slot the next add writes to.
     */
    private int index = 0;

    public PortalListv2(int defaultSize) {
        poses = new long[defaultSize];
        names = new String[defaultSize];
        dims = new class_5321[defaultSize];
        isPublic = new boolean[defaultSize];
    }

    /** default size 8 */
    public PortalListv2() {
        this(DEFAULT_SIZE);
    }

    public boolean isEmpty() {
        // The result depends on capacity and slot 0 rather than on index, so an entry stored with
        // a null name at slot 0 makes the list report empty.
        return names.length == 0 || names[0] == null;
    }

    /**
     * Trims Array down to number of elements in it;
     */
    public void trim() {
        // The expansion passed here is negative: with 8 slots and 3 entries, resize(-5) shrinks
        // every array to 3.
        if(names.length > index) 
            resize(index - names.length);
    }


    public void clear() {
        // Capacity drops to zero, and the next add grows it back to DEFAULT_SIZE through
        // checkSize.
        reinit(0);
    }
    
    private void locker(Runnable r) {
        LOCK.lock();
        try {
            r.run();
        } finally {
            LOCK.unlock();
        }
    }

    /**
    *  <p> 
    *  This resets the collection. It does not go through the process of removing and adding so if your serializer has something linked to the index.. remove it.
    *  This exist for internal use and you probably should not use this outside re-initing your classes.
    *  </p>
    * @param size
    */
    public void reinit(int size) {
        locker( () -> {
            poses = new long[size];
            names = new String[size];
            dims = new class_5321[size];
            isPublic = new boolean[size];
            index = 0;
        });
    }

    /**
     * The growth check, the writes and the increment all happen under one lock, so two concurrent
     * adds cannot claim the same slot.
     */
    public final void add(class_2338 pos,String name,class_5321<class_1937> dim,boolean isPublic) {
        locker(() -> {
            this.checkSize();
            // The position is stored as the long that method_10063 returns, and indexOf and remove
            // compare positions by that long.
            this.poses[index] = pos.method_10063(); 
            this.names[index] = name;
            this.dims[index] = dim;
            this.isPublic[index] = isPublic;
            index++;
        });    
    }

    public final void add(PortalListEntry entry) {
        add(entry.pos,entry.name,entry.dim,entry.isPublic);
    }

    protected final void checkSize() {
        // The arrays grow only when completely full, and then by DEFAULT_SIZE: with 8 entries in 8
        // slots, the ninth add grows them to 16.
        if(index == names.length) {
            resize(DEFAULT_SIZE);
        }
    }

    public PortalListEntry get(int i) {
        if (i >= index || i < 0) {
            // Returns null outside the used slots, as getLatest does on an empty list.
            return null;
        }
        // Each call returns a new entry, so editing it leaves the list unchanged unless the change
        // is written back through modifyEntry.
        return new PortalListEntry(poses[i],names[i],dims[i],isPublic[i]);
    }

    public PortalListEntry getLatest() {
        return get(index-1);
    }

    public void revokeLatest() {
        // This only lowers the count. The dropped slot keeps its values until they are overwritten
        // or trimmed away.
        index--;
    }

    /**
    <p>Reallocate memory for the list;
    @param expansion length to add to Array
    */
    protected void resize(int expansion) {
        // The expansion may be negative, as trim uses it. A result below zero makes Arrays.copyOf
        // throw.
        int newSize = names.length + expansion;
        names = Arrays.copyOf(names, newSize);
        dims = Arrays.copyOf(dims, newSize);
        poses = Arrays.copyOf(poses, newSize);
        isPublic = Arrays.copyOf(isPublic, newSize);
    }

    /**
     * The copy gets its own arrays, though it shares the name strings and dimension keys, and its
     * clone counter is one higher than this list's.
     */
    public PortalListv2 getCopy() {
        PortalListv2 c = new PortalListv2();
        c.names = Arrays.copyOf(names, names.length);
        c.poses = Arrays.copyOf(poses, poses.length);
        c.dims = Arrays.copyOf(dims, dims.length);
        c.isPublic = Arrays.copyOf(isPublic, isPublic.length);
        c.index = index;
        c.clone = clone+1;
        return c;
    }
    int clone = 0;
    
    public static final String NAMES = "names";
    public static final String LENGTH = "length";
    public static final String POSITIONS = "poses";
    public static final String DIMENSIONS = "dims";
    public static final String PUBLICS = "pubs";


    public void forEach(Consumer<PortalListEntry> consumer) {
        // A single entry is reassigned for every slot, so consumers see the same object each time
        // and must copy any values they keep. Consumers run while the lock is held.
        PortalListEntry instance = new PortalListEntry(0,"",null,false);
        locker(() -> {
            for(int i = 0;i < index;i++) {
                instance.reassign(poses[i], names[i], dims[i], isPublic[i]);
                consumer.accept(instance); 
            }
        });
    }


    public class_2487 toTag(class_2487 tag) {
        // Trimming first makes the capacity equal to index before the list is saved.
        trim();
        tag.method_10569(LENGTH, index);
        tag.method_10564(POSITIONS, Arrays.copyOf(poses, index));
        class_2499 lt = new class_2499();
        for(int i = 0;i < index;i++) {
            lt.add(class_2519.method_23256(names[i]));
        }
        tag.method_10566(NAMES, lt);

        lt = new class_2499();
        for(int i = 0;i < index;i++) {
            // Each dimension is saved as the text of its method_29177 value, so a null dimension
            // in a used slot throws here.
            lt.add(class_2519.method_23256(dims[i].method_29177().toString()));
        }
        tag.method_10566(DIMENSIONS, lt);

        lt = new class_2499();
        for(int i = 0;i < index;i++) {
            // A true flag is saved as class_2481.field_21027, and fromTag restores true only for
            // tags equal to that constant.
            lt.add(isPublic[i] ? class_2481.field_21027 : class_2481.field_21026);
        }
        tag.method_10566(PUBLICS, lt);
        return tag;
    }

    public void fromTag(class_2487 tag) {
        int len = tag.method_10550(LENGTH);
        // reinit sizes the arrays to the saved length, so none of the lists read below may hold
        // more than len elements.
        reinit(len);
        index = len;

        // poses is replaced by the tag's array rather than filled, so its length follows the
        // stored array.
        poses = tag.method_10565(POSITIONS);

        // The one-element array gives the lambdas a counter they can change. It shadows the index
        // field, which is already set above.
        final int[] index = {0};
        ((class_2499) tag.method_10580(NAMES)).forEach(s -> {
            names[index[0]] = s.method_10714();
            index[0]++;
        });

        index[0] = 0;
        ((class_2499) tag.method_10580(DIMENSIONS)).forEach(s -> {
            // Each key is rebuilt against class_2378.field_25298 from the saved identifier text.
            dims[index[0]] = class_5321.method_29179(class_2378.field_25298, new class_2960(s.method_10714()));
            index[0]++;
        });

        index[0] = 0;
        ((class_2499) tag.method_10580(PUBLICS)).forEach(s -> {
            isPublic[index[0]] = s.equals(class_2481.field_21027);
            index[0]++;
        });
    }

    public static PortalListv2 fromTagStatic(class_2487 tag) {
        // The list starts at zero capacity because fromTag reallocates to the saved length anyway.
        PortalListv2 container = new PortalListv2(0);
        container.fromTag(tag);
        return container;
    }

    /**
     * RETURNS -1 IF NOT FOUND
     */
    public int indexOf(class_2338 pos) {
        // A linear scan over the used slots in which the first match wins, so a later entry with
        // the same position is never found.
        long p = pos.method_10063();
        for(int i = 0;i < index;i++) {
            if(poses[i] == p) {
                return i;
            }
        }
        return -1;
    }

    /** Just a note that this is NOT a thread safe method
     * @param pos position of the entry to remove
     */
    public void remove(class_2338 pos) {
        long p = pos.method_10063();
        // Only the first entry at that position is removed.
        for(int i = 0;i < index;i++) {
            if(poses[i] == p) {
                remove(i);
                return;
            }
        }
    }

    /** Just a note that this is NOT a thread safe method
     * @param index index of entry to remove
     */
    public void remove(int index) {
        
        locker(() -> {
            // Shifts every later slot down by one: with index 5, removing slot 1 copies slots 2 to
            // 4 onto 1 to 3. The old last slot keeps its value until trim cuts it off.
            System.arraycopy(names, index+1, names, index, this.index-(index+1));
            System.arraycopy(poses, index+1, poses, index, this.index-(index+1));
            System.arraycopy(dims, index+1, dims, index, this.index-(index+1));
            System.arraycopy(isPublic, index+1, isPublic, index, this.index-(index+1));

        });
        this.revokeLatest();
        // Trimming after each removal leaves capacity equal to the count, so the next add has to
        // grow the arrays again.
        this.trim();
    }

    public void modifyEntry(int index, Consumer<PortalListEntry> entry) {
        // The range is checked here because get would return null for these indices.
        if(index >= this.index || index < 0) throw new IllegalArgumentException("index out of range");

        PortalListEntry e = get(index);
        // The consumer edits a detached copy, and the arrays change only in the locked write
        // below.
        entry.accept(e);
        locker( () -> {
            poses[index] = e.pos.method_10063();
            names[index] = e.name; 
            dims[index] = e.dim;
            isPublic[index] = e.isPublic;
        });
    }

    public int length() {
        return index;
    }


    public PortalListv2 getPublics() {
        // The new list is sized to the whole list, so adding public entries never makes it grow.
        // Passing forEach's shared entry to add works because add stores its field values rather
        // than the entry itself.
        PortalListv2 pl = new PortalListv2(length());
        this.forEach((entry)->{
                if(entry.isPublic) pl.add(entry);
            }
        );
        return pl;
    }
}
