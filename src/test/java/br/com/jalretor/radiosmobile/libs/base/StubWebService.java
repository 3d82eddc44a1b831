/*
 * Starts the stub web service once per JVM and reuses it across tests, changing only its data
 * folder. serve decides which file answers as radio 1 and starts the process again if stop ended
 * it. Port 8091 is fixed, and the service counts as ready once that port accepts a TCP connection.
 */
package br.com.jalretor.radiosmobile.libs.base;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;

/**
 * Runs stubs/webservice/RadioWebService.java as a child process on a copy of its radios, where
 * each test chooses which radio answers for the app's config_radio_id (1).
 */
final class StubWebService {

    private static final Path RADIOS = Paths.get("stubs/webservice/radios");
    /**
     * A temporary copy created on the first serve call; it holds 2.json from then on and, after
     * each serve call, the chosen radio as 1.json.
     */
    private static Path folder;
    private static Process process;

    private StubWebService() {
    }

    /** Serves the stock radio file ("1", "2") as radio 1, or no radio 1 for null. */
    static void serve(String radio) throws Exception {
        if (folder == null) {
            folder = Files.createTempDirectory("radios");
            Files.copy(RADIOS.resolve("2.json"), folder.resolve("2.json"));
        }
        // Deleting 1.json leaves the service with no radio 1, which the offline start test relies
        // on.
        if (radio == null) {
            Files.deleteIfExists(folder.resolve("1.json"));
        } else {
            Files.copy(RADIOS.resolve(radio + ".json"), folder.resolve("1.json"), StandardCopyOption.REPLACE_EXISTING);
        }
        if (process == null || !process.isAlive()) {
            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            process = new ProcessBuilder(java, "stubs/webservice/RadioWebService.java", "8091", folder.toString())
                    .inheritIO().start();
            // A shutdown hook ends the child process if the JVM exits while it is still running.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls the port every 100 ms for up to 60 seconds, and fails early if the process has
            // already exited.
            for (long end = System.currentTimeMillis() + 60000; !listening(); Thread.sleep(100)) {
                if (System.currentTimeMillis() > end || !process.isAlive()) {
                    throw new IllegalStateException("stub web service did not start");
                }
            }
        }
    }

    static void stop() throws InterruptedException {
        // Waiting for the process to exit makes the next serve call see it as dead and start a new
        // one.
        process.destroy();
        process.waitFor();
    }

    /** Visits the stub counted for radio 1. */
    static int visits() throws IOException {
        try (InputStream in = new URL("http://localhost:8091/visitas").openStream();
                Scanner lines = new Scanner(in, StandardCharsets.UTF_8.name())) {
            while (lines.hasNextLine()) {
                String line = lines.nextLine();
                // Returns the number after the first line starting with 1=; if there is no such
                // line, the count is 0.
                if (line.startsWith("1=")) {
                    return Integer.parseInt(line.substring(2));
                }
            }
        }
        return 0;
    }

    private static boolean listening() {
        // A refused connection throws, which counts as not yet listening.
        try (Socket socket = new Socket("localhost", 8091)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
