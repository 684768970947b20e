package me.taldevex.lib.progressimageview;

public final class R {
    public static final class attr {
        public static final int pi_force_square = 2130968875;
        public static final int pi_mask_color = 2130968876;
        public static final int pi_progress = 2130968877;
        public static final int pi_radius = 2130968878;
        public static final int pi_stroke = 2130968879;
    }
    public static final class styleable {
        public static final int[] ProgressImageView = new int[] {
                R.attr.pi_force_square, R.attr.pi_mask_color, R.attr.pi_progress, R.attr.pi_radius, R.attr.pi_stroke
        };
        public static final int ProgressImageView_pi_force_square = 0;
        public static final int ProgressImageView_pi_mask_color = 1;
        public static final int ProgressImageView_pi_progress = 2;
        public static final int ProgressImageView_pi_radius = 3;
        public static final int ProgressImageView_pi_stroke = 4;
    }
    public static final class string {
        public static final int app_name = 2131623976;
    }
}
