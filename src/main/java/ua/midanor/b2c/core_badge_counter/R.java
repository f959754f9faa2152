package ua.midanor.b2c.core_badge_counter;

public final class R {
  private R() {
  }
}
