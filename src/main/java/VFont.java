import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font drawn from a horizontal strip image; glyphs cover printable ASCII 33 to 126, all
 * font_ht pixels tall.
 */
public class VFont {

    //Individual character widths for font, assuming all characters have the same height
    //Character widths run across a row horizontally
    static byte[] width = {4, 6, 7, 8, 9, 10, 3, 4, 4, 6, 9, 3, 5, 3, 5, 8,
                           5, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 8, 8, 8, 9,
                           16, 10, 9, 9, 9, 8, 8, 10, 9, 3, 8, 9, 8, 12, 9,
                           10, 8, 10, 10, 8, 9, 9, 10, 13, 9, 9, 9, 5, 5, 5, 7, 9,
                           4, 8, 8, 7, 8, 8, 6, 8, 8, 3, 5, 7, 3, 11, 8, 8, 8, 8,
                           6, 7, 6, 8, 8, 12, 7, 8, 6, 6, 2, 6, 8};

    static int font_ht = 14;
    static short pos[];
    static Image[] font_image;

    static int SPACE_WIDTH = 4, TAB_WIDTH = 8, //Width to add for space and tab in stringWidth
            HCENTER = 1, RED_FONT = 1, //HCENTER for drawString, Image index for red font
            BLACK_FONT = 0; //Image index for black font


    public static void initFont() {
        // pos[i] is the x offset of glyph i inside the strip, the running sum of earlier widths:
        // 0, 4, 10, 17 and so on.
        pos = new short[width.length];
        for (int i = 1; i < width.length; i++) {

            pos[i] = (short) (pos[i - 1] + width[i - 1]);
        }

        try {
            font_image = new Image[2];
            font_image[BLACK_FONT] = Image.createImage("/strip_14.png");
            font_image[RED_FONT] = Image.createImage("/strip_14.png");
        } catch (Exception err) {
        }
    }

    static int getHeight() {
        return font_ht;
    }

    static int charWidth(char ch) {
      // Non-ASCII and control characters, except tab, have width 0.
      if (ch > 32 && ch < 127) {
            // Character 33 ('!') maps to index 0, so the 94 printable codes use indices 0 to 93 of
            // width and pos.
            return width[ch - 33];
        } else if (ch == 32) {
            return SPACE_WIDTH;
        } else if (ch == '\t') {
            return TAB_WIDTH;
        }
        return 0;
    }

    static int stringWidth(String str) {
        int wd = 0, len = str.length();
        for (int i = 0; i < len; i++) {
            wd += charWidth(str.charAt(i));
        }
        return wd;
    }

    //Draws a given string at coordinates x, y using the given colored font
    //The anchor's horizontal and vertical bits shift the start position
    //before the characters are drawn from the font strip
    static void drawString(Graphics g, String str, int x, int y, int align, int imgno) {
        int hAlign = 0, vAlign = 0;
        if ((align & Graphics.LEFT) != 0) {
            hAlign =1;
        } else if ((align & Graphics.RIGHT) != 0) {
            hAlign =2;
        } else if ((align & Graphics.HCENTER) != 0) {
            hAlign =3;
        }

        if ((align & Graphics.TOP) != 0) {
            vAlign =1;
        } else if ((align & Graphics.BOTTOM) != 0) {
            vAlign =2;
        } else if ((align & Graphics.VCENTER) != 0) {
            vAlign =3;
        }
        // If no horizontal bit is set, x is left unchanged. For example, "Hi" is 9+3=12 wide, so
        // HCENTER moves x left by 6.
        switch (hAlign) {
            case 2:
                x -= stringWidth(str);
                break;
            case 3:
                x -= stringWidth(str) / 2;
                break;
            default:
                break;
        }
        // With no vertical bit set, or with BASELINE, y is treated as the top edge.
        switch (vAlign) {
            case 2:
                y -= getHeight();
                break;
            case 3:
                y -= getHeight() / 2;
                break;
            default:
                break;
        }
        drawStringTopLeft(g, str, x, y, imgno);
    }

    public static void drawStringTopLeft(Graphics g, String str, int x, int y, int imgno) {
        //Font color canot be dynamically changed right now
        //Last parameter tells whether font is black or red
        int curx = x, len = str.length();
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipW = g.getClipWidth(), clipH = g.getClipHeight();
        for (int i = 0; i < len; i++) {
            curx += drawChar(g, str.charAt(i), curx, y, imgno);
        }
        // Each glyph leaves the clip set to its own cell, so the caller's clip is put back here.
        g.setClip(clipX, clipY, clipW, clipH);
    }

    //Draws the specified character and returns the width of the character drawn
    static int drawChar(Graphics g, char ch, int x, int y, int imgno) {


        //Check whether within valid bounds
        if (ch > 32 && ch < 127) {
            // The clip exposes one glyph cell. Drawing the whole strip shifted left by pos puts
            // that glyph at x.
            g.setClip(x, y, width[ch - 33], font_ht);
            switch (imgno) {
                case 1: //Draw from red font image
                    g.drawImage(font_image[RED_FONT], x - pos[ch - 33], y, Graphics.TOP | Graphics.LEFT);
                    break;
                case 0: //Draw from black font image
                default:
                    g.drawImage(font_image[BLACK_FONT], x - pos[ch - 33], y, Graphics.TOP | Graphics.LEFT);
                    break;
            }

            return width[ch - 33];

        }
        // Space and tab only move the cursor. Any other character draws nothing and advances 0.
        return charWidth(ch);
    }
}
