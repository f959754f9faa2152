package ua.midanor.b2c.core.logger;

public final class R {
  private R() {
  }
}
