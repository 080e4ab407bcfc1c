/*
 * Part of the stand-in for the training portal's web API, for local runs and tests:
 * reads a multipart/form-data request body into text fields and file parts, on raw bytes.
 */
package portal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    static final class Upload {
        final String fileName, contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(\"([^\"]*)\"|[^;\\s]+)");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();

    /** An empty result when the body is not multipart. */
    static Multipart parse(String contentType, byte[] body) {
        Multipart form = new Multipart();
        Matcher m = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (m == null || !contentType.toLowerCase().startsWith("multipart/form-data") || !m.find()) {
            return form;
        }
        String boundary = m.group(2) != null ? m.group(2) : m.group(1);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 2 > body.length || (body[pos] == '-' && body[pos + 1] == '-')) {
                break;
            }
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) {
                break;
            }
            int end = indexOf(body, nextDelimiter, headersEnd + 4);
            if (end < 0) {
                break;
            }
            form.addPart(new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8),
                    Arrays.copyOfRange(body, headersEnd + 4, end));
            pos = end + 2;
        }
        return form;
    }

    private void addPart(String headers, byte[] content) {
        String name = null, fileName = null, type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
            if (key.equalsIgnoreCase("Content-Disposition")) {
                Matcher n = NAME.matcher(value), f = FILE_NAME.matcher(value);
                name = n.find() ? n.group(1) : null;
                fileName = f.find() ? f.group(1) : null;
            } else if (key.equalsIgnoreCase("Content-Type")) {
                type = value;
            }
        }
        if (name == null) {
            return;
        }
        if (fileName != null) {
            files.put(name, new Upload(fileName, type, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
