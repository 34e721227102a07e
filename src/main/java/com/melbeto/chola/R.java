package com.melbeto.chola;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int pushlogo=0x7f020001;
        public static final int screen=0x7f020002;
    }
    public static final class id {
        public static final int imageView1=0x7f070000;
    }
    public static final class layout {
        public static final int splash=0x7f030000;
    }
    public static final class raw {
        public static final int a=0x7f050000;
        public static final int droppedbusstop_a=0x7f050001;
        public static final int droppedbusstop_e=0x7f050002;
        public static final int droppedbusstop_t=0x7f050003;
        public static final int droppedschool_a=0x7f050004;
        public static final int droppedschool_e=0x7f050005;
        public static final int droppedschool_t=0x7f050006;
        public static final int h=0x7f050007;
        public static final int pickedbusstop_a=0x7f050008;
        public static final int pickedbusstop_e=0x7f050009;
        public static final int pickedbusstop_t=0x7f05000a;
        public static final int pickedschool_a=0x7f05000b;
        public static final int pickedschool_e=0x7f05000c;
        public static final int pickedschool_t=0x7f05000d;
    }
    public static final class string {
        public static final int activity_name=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int launcher_name=0x7f060001;
    }
    public static final class xml {
        public static final int config=0x7f040000;
    }
}
