package ua.midanor.b2c.data.database;

public final class R {
  private R() {
  }
}
