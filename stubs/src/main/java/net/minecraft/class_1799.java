// Stand-in for Minecraft's class_1799: a stack of one item, named after it.
package net.minecraft;

public class class_1799 {
    public final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_2561 method_7964() {
        class_2960 id = class_2378.field_11142.getId(item);
        if (id == null) return new class_2585("Air");
        return new class_2588((item instanceof class_1747 ? "block." : "item.") + id.toString().replace(':', '.'));
    }
}
