package ua.midanor.b2c.gallery;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ill_default_placeholder_white=0x7f080384;

    private drawable() {
    }
  }

  public static final class string {
    public static final int gallery_set_main=0x7f140262;

    public static final int gallery_share=0x7f140263;

    private string() {
    }
  }
}
