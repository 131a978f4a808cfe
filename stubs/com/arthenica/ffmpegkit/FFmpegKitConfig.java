// Stand-in for ffmpeg-kit's FFmpegKitConfig (com.arthenica:ffmpeg-kit-full), whose native
// libraries can't load on the JVM. ffmpegExecute hands the session's arguments to Debian's ffmpeg
// program (installed by .ci/run) and waits for it; nativeFFmpegCancel ends that process.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKitConfig {
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Set<Long> cancelled = ConcurrentHashMap.newKeySet();

    private FFmpegKitConfig() {
    }

    /** Runs the session synchronously; its state ends COMPLETED (or FAILED when ffmpeg can't start). */
    public static void ffmpegExecute(FFmpegSession session) {
        long id = session.getSessionId();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin"));
        command.addAll(Arrays.asList(session.getArguments()));
        session.state = SessionState.RUNNING;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            running.put(id, process);
            // A cancel that came before the process was registered still ends it.
            if (cancelled.contains(id)) {
                process.destroy();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(output);
            }
            int exitCode = process.waitFor();
            session.output = output.toString();
            session.returnCode = new ReturnCode(cancelled.contains(id) ? ReturnCode.CANCEL : exitCode);
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            session.output = String.valueOf(e.getMessage());
            session.state = SessionState.FAILED;
        } finally {
            running.remove(id);
            cancelled.remove(id);
        }
    }

    /** Cancels the running session with this id; its return code becomes ReturnCode.CANCEL. */
    public static void nativeFFmpegCancel(long sessionId) {
        cancelled.add(sessionId);
        Process process = running.get(sessionId);
        if (process != null) {
            process.destroy();
        }
    }
}
