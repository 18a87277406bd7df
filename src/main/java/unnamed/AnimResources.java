/*
 * Integer IDs for eleven animation resources, running from 0x7f040000 to 0x7f04000a in declaration
 * order with no gaps and each value used once.
 */
package unnamed;

public final class AnimResources {
    public static final int close_event=0x7f040000;
    public static final int fade=0x7f040001;
    public static final int hold=0x7f040002;
    public static final int open_event=0x7f040003;
    public static final int progress=0x7f040004;
    public static final int selector=0x7f040005;
    public static final int shake=0x7f040006;
    public static final int slide_in_from_bottom=0x7f040007;
    public static final int slide_in_from_top=0x7f040008;
    public static final int slide_out_to_bottom=0x7f040009;
    public static final int slide_out_to_top=0x7f04000a;    
}
