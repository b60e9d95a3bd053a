/*
 * Part of StubBackend, a stand-in for the app's backend used by the tests and the start command.
 * Png makes the placeholder images it serves: a small solid-colour PNG per image path, built with
 * java.util.zip only (no java.awt), so Glide and the page viewer receive real image bytes.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Png {
    private Png() {
    }

    /** A w x h truecolour PNG filled with one colour derived from the path's hash. */
    static byte[] forPath(String path, int w, int h) {
        int hash = path.hashCode() * 0x9E3779B1;
        int r = 80 + ((hash >>> 16) & 0x7f), g = 80 + ((hash >>> 8) & 0x7f), b = 80 + (hash & 0x7f);
        return solid(w, h, r, g, b);
    }

    static byte[] solid(int w, int h, int r, int g, int b) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0; // filter type: none
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) r;
                raw[p++] = (byte) g;
                raw[p++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater(); // zlib wrapper, as PNG requires
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] a, int off, int v) {
        a[off] = (byte) (v >>> 24);
        a[off + 1] = (byte) (v >>> 16);
        a[off + 2] = (byte) (v >>> 8);
        a[off + 3] = (byte) v;
    }
}
