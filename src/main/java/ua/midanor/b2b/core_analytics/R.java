package ua.midanor.b2b.core_analytics;

public final class R {
	private R() {
	}
}
