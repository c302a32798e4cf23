// Stand-in for Minecraft's class_2769: a block state property and its first value.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    final T first;

    public class_2769(String name, T first) {
        this.name = name;
        this.first = first;
    }

    @Override
    public String toString() {
        return name;
    }
}
