// Small working replacement of the app's image CDN (a server that can't be had), beside the mtop
// gateway: it serves the files under gateway/cdn/<host>/<path> on the class path, by URL.
package gateway;

import java.io.InputStream;
import java.net.URI;

public final class Cdn {

    private Cdn() {
    }

    /** The file at the URL, or null when the CDN has none. */
    public static byte[] get(String url) {
        try {
            URI uri = URI.create(url);
            try (InputStream in = Cdn.class.getResourceAsStream("cdn/" + uri.getHost() + uri.getPath())) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
