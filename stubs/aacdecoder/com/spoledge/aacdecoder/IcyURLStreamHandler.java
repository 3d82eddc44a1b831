/*
 * Stand-in for the AAC stream player library (com.spoledge.aacdecoder), which no registry here
 * serves: only the members the app calls. See README.md.
 */
package com.spoledge.aacdecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Handler for icy:// URLs: a plain socket GET that asks for in-stream metadata and accepts an
 * "ICY 200 OK" or "HTTP/1.x 200" status line.
 */
public class IcyURLStreamHandler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL url) {
        return new IcyURLConnection(url);
    }

    static class IcyURLConnection extends URLConnection {

        private final Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
        private InputStream in;

        IcyURLConnection(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            if (connected) {
                return;
            }
            Socket socket = new Socket(url.getHost(), url.getPort() != -1 ? url.getPort() : 80);
            String path = url.getFile().length() > 0 ? url.getFile() : "/";
            OutputStream out = socket.getOutputStream();
            out.write(("GET " + path + " HTTP/1.0\r\nHost: " + url.getHost() + "\r\nIcy-MetaData: 1\r\n\r\n")
                    .getBytes("ISO-8859-1"));
            out.flush();

            in = new BufferedInputStream(socket.getInputStream());
            String status = readLine(in);
            if (status == null || !(status.startsWith("ICY 200") || status.matches("HTTP/1\\.[01] 200.*"))) {
                socket.close();
                throw new IOException("Unexpected response from " + url + ": " + status);
            }
            String line;
            while ((line = readLine(in)) != null && line.length() > 0) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US),
                            Collections.singletonList(line.substring(colon + 1).trim()));
                }
            }
            connected = true;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            return in;
        }

        @Override
        public String getHeaderField(String name) {
            List<String> values = headers.get(name.toLowerCase(Locale.US));
            return values != null ? values.get(0) : null;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return Collections.unmodifiableMap(headers);
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    line.write(c);
                }
            }
            return c == -1 && line.size() == 0 ? null : line.toString("ISO-8859-1");
        }
    }
}
