package xd.activity;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;
    }

    public static final class id {
        public static final int adView = 2131034120;
        public static final int button_scan = 2131034116;
        public static final int new_devices = 2131034115;
        public static final int paired_devices = 2131034113;
        public static final int title_new_devices = 2131034114;
        public static final int title_paired_devices = 2131034112;
        public static final int tv_listrow_example_name = 2131034117;
        public static final int tv_listrow_examplegroup_name = 2131034118;
        public static final int xmllayoutRenderSurfaceView = 2131034119;
    }

    public static final class layout {
        public static final int list_bluetooth_devices = 2130903040;
        public static final int listrow_example = 2130903041;
        public static final int listrow_examplegroup = 2130903042;
        public static final int main = 2130903043;
    }

    public static final class string {
        public static final int app_name = 2130968576;
    }
}
