package com.jalsaria.netherportals;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

import net.minecraft.class_2487;

/**
 * Each entry in collections is a parallel array: entry i sits at slot i in every one. index counts
 * the used slots, and the length of collection 0 is the capacity.
 */
public abstract class MultiList<T> {
    
    /**
     * Arrays hash by identity, so any resize or reinit changes the signature even when the
     * contents are equal.
     */
    public int getSignature() {
        return index + getCollection(0).length + getCollection(0).hashCode();
    }
    public final static int DEFAULT_SIZE = 8;
    private ReentrantLock LOCK = new ReentrantLock();
    /** Elements must be thread safe */
    protected Object[] collections;
    /** Returns types in order of collections */
    protected abstract Class<?> [] getTypes();
    public abstract void forEach(Consumer<T> consumer);

    protected int index = 0;

    /**
     * Copies the arrays of this object into a new one of the same type.
     * Does not duplicate the objects inside the arrays as this is questionably thread safe.
     * This all might not work entirely if you dont implement MultiList correctly
     * @return a new MultiList of same type sharing the elements of this one
     */
    @SuppressWarnings("unchecked")
    public <R extends MultiList<T>> R getCopy() {
        try {
            // The subclass needs an accessible no-arg constructor. Otherwise the failure is
            // rethrown unchecked.
            R r = (R) this.getClass().newInstance();
            // resize(0) copies each typed array, so the copy shares no array with this list.
            r.collections = Arrays.copyOf(this.collections, this.collections.length);
            r.resize(0);
            r.index = this.index;
            // Counts copy generations: the original is 0 and a copy of a copy is 2.
            r.clone = this.clone+1;
            return r;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    
    public abstract class_2487 toTag(class_2487 tag);
    public abstract void fromTag(class_2487 tag);
    public abstract T get(int index);
    public abstract void modifyEntry(int index,Consumer<T> value);


    /**
     * Gets the array for provided index acording to the Types position
     */
    @SuppressWarnings("unchecked")
    protected <R> R[] getCollection(int index) {
        return (R[]) collections[index];
    }

    /**
     * @param defaultSize initial size
     */
    public MultiList(int defaultSize) {
        reinit(defaultSize);
    }

     /** default size 8 */
     public MultiList() {
        this(DEFAULT_SIZE);
    }

    protected MultiList(int defaultSize,int loadFactor){
        reinit(defaultSize);
        this.loadFactor = loadFactor;
    }
     /** Amount the backing arrays grow by when they are full */
     public int loadFactor = DEFAULT_SIZE;

    public boolean isEmpty() {
        return this.length() == 0;
    }

    /**
     * Trims Array down to number of elements in it;
     */
    public void trim() {
        // A negative expansion shrinks the arrays. With capacity 16 and index 5 this calls
        // resize(-11), leaving length 5.
        if(getCollection(0).length > index) 
            resize(index - getCollection(0).length);
    }


    /** Removes all Elements from List and tries to trim the Array Length */
    public void clear() {
        reinit(this.loadFactor);
    }
    
    /**
     * Runs r while holding the list lock. ReentrantLock lets r call borrow again on the same
     * thread.
     */
    protected final void borrow(Runnable r) {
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
        borrow( () -> {
            // The arrays are built in getTypes order, so getCollection(i) must use the same order.
            this.collections = new Object[getTypes().length];
            int i = 0;
            for(Class<?> type :  getTypes()) {
                collections[i] = Array.newInstance(type, size);
                i++;
            }
            index = 0;
        });
    }


    protected final void add(Runnable r) {
        // Capacity is checked before r runs, so slot index exists when r writes it. index is
        // raised afterwards, outside the lock.
        this.checkSize();
        borrow(r);
        index++;
    }    

    protected final void checkSize() {
        // Grows only when the list is exactly full: capacity 8 and index 8 become capacity 16 with
        // the default loadFactor.
        if(index == getCollection(0).length) {
            resize(loadFactor);
        }
    }

    public final T getLatest() {
        return get(index-1);
    }

    public void revokeLatest() {
        index--;
    }

    /**
    <p>Reallocate memory for the MultiList;
    @param expansion length to add to Array
    */
    protected void resize(int expansion) {
        // Every array takes the new length of collection 0, so all of them keep equal lengths.
        int newSize = getCollection(0).length + expansion;
        for(int i = 0;i < getTypes().length;i++) {
            collections[i] = Arrays.copyOf(getCollection(i), newSize); 
        }
    }
    int clone = 0;
    
    public static final String NAMES = "names";
    public static final String LENGTH = "length";
    public static final String POSITIONS = "poses";
    public static final String DIMENSIONS = "dims";
    public static final String PUBLICS = "pubs";

    /** Just a note that this is NOT a thread safe method
     * @param index index of entry to remove
     */
    public void remove(int index) {
        
        borrow( () -> {
            for(int i = 0;i < getTypes().length;i++) {
                // Shifts the later entries left by one. With length 5, removing entry 1 copies
                // the three slots 2..4 into 1..3.
                System.arraycopy(getCollection(i), index+1, getCollection(i), index, this.index-(index+1));
            }
        });
        revokeLatest();
        this.trim();
    }

    /**
     * 
     * @return current size of the list
     */
    public int length() {
        return index;
    }
}
