package com.privovio.baseservice.led;

/**
 * Launch Main service
 */
public interface IMainServiceLauncher {
    /**
     * Counterpart to the launch described above; the interface exposes only teardown.
     */
    void destroy();
}
