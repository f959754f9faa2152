package ua.midanor.b2c.core.design;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ill_mascot_empty_basket=0x7f08038e;

    public static final int ill_mascot_favorite_product=0x7f08038f;

    public static final int ill_mascot_favorite_store=0x7f080390;

    public static final int ill_mascot_holiday=0x7f080391;

    public static final int ill_mascot_misses=0x7f080392;

    public static final int ill_mascot_no_feedback=0x7f080393;

    public static final int ill_mascot_no_signal=0x7f080394;

    public static final int ill_mascot_not_found=0x7f080395;

    public static final int ill_mascot_notification=0x7f080396;

    public static final int ill_mascot_ok=0x7f080397;

    public static final int ill_mascot_shit=0x7f080399;

    public static final int ill_mascot_thinking=0x7f08039a;

    public static final int ill_mascot_trouble_happens=0x7f08039b;

    private drawable() {
    }
  }
}
