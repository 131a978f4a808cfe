// Stand-in for ffmpeg-kit's SessionState (com.arthenica:ffmpeg-kit-full), whose native libraries
// can't load on the JVM. Same constants as the library.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
