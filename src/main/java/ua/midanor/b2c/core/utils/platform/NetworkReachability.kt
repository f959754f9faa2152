package ua.midanor.b2c.core.utils.platform

/**
 * Network state monitor
 *
 * [isConnected] - returns true if at least one network is available
 */
public interface NetworkReachability {
    /**
     * Implementations may change this over time, so read it each time rather than caching it.
     */
    public val isConnected: Boolean
}
