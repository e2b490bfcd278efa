// Writes the placeholder pictures that tools/gen-res.py asks for (missing art): for each line
// "file<TAB>RRGGBB<TAB>word" on stdin, one solid rectangle of that colour with its word in DejaVu
// Sans, in black or white, whichever reads on it; 48 px high, as wide as the word, or of the size
// "WxH" that follows the word after a tab, the word in its middle.
// Run by gen-res.py:  java tools/LabelPng.java < list
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public class LabelPng {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Font font = Font.createFont(Font.TRUETYPE_FONT,
                new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")).deriveFont(18f);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] f = line.split("\t", 4);
            if (f.length < 3) continue;
            Color bg = new Color(Integer.parseInt(f[1], 16));
            int text = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics()
                    .getFontMetrics(font).stringWidth(f[2]);
            int w = Math.max(48, text + 16), h = 48;
            if (f.length > 3) {
                w = Integer.parseInt(f[3].split("x")[0]);
                h = Integer.parseInt(f[3].split("x")[1]);
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(bg);
            g.fillRect(0, 0, w, h);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(font);
            double lum = 0.299 * bg.getRed() + 0.587 * bg.getGreen() + 0.114 * bg.getBlue();
            g.setColor(lum > 140 ? Color.BLACK : Color.WHITE);
            g.drawString(f[2], f.length > 3 ? (w - text) / 2 : 8, h / 2 + g.getFontMetrics().getAscent() / 2 - 2);
            g.dispose();
            File out = new File(f[0]);
            out.getParentFile().mkdirs();
            ImageIO.write(img, "png", out);
        }
    }
}
