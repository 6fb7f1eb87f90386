package com.telvitix.ericwall;

public final class R {
    public static final class drawable {
        public static final int toast_bg = 0x7f0200b3;
    }
    public static final class id {
        public static final int tv_toast = 0x7f0f014c;
    }
    public static final class layout {
        public static final int layout_toast = 0x7f04005c;
    }
    public static final class string {
        public static final int app_name = 0x7f080059;
    }
}
