/*
 * Nests Listener, through which a stream is told to enter or leave fullscreen.
 */
package streams;

public interface Stream {
    interface Listener {
        void setFullscreen(boolean fullscreen);
    }
}
