// Stand-in for the GDT (Tencent ads) Qone device-id SDK (com.android.gdt.qone), which the tree
// lacks. The id is made by the SDK's native code from the device, which this host is not:
// no id is had, so the Q36 is empty.
package com.android.gdt.qone.ai;

public class QoneData {
    private final String id;
    private final String mask;
    private final String seed;

    public QoneData(String id, String mask, String seed) {
        this.id = id;
        this.mask = mask;
        this.seed = seed;
    }

    public String getQ36() {
        return id;
    }

    public boolean isEmpty() {
        return id == null || id.isEmpty();
    }

    @Override
    public String toString() {
        return "QoneData{q36=" + id + ", mask=" + mask + ", seed=" + seed + "}";
    }
}
