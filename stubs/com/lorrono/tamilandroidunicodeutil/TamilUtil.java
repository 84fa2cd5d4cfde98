package com.lorrono.tamilandroidunicodeutil;

/**
 * Working replacement of the maker's Tamil Unicode library, which is not to be had here. It
 * converts Unicode Tamil to the Bamini font encoding, glyph by glyph in visual order; characters
 * that are not Tamil stay as they are.
 */
public class TamilUtil {

    private static final String VOWELS = "அஆஇஈஉஊஎஏஐஒஓஔஃ";
    private static final String[] VOWELS_BAMINI = "m M , < c C v V I x X xs /".split(" ");
    private static final String CONSONANTS = "கஙசஞடணதநபமயரலவழளறனஜஷஸஹ";
    private static final String CONSONANTS_BAMINI = "fqrQlzjegkauytoswd[\\]`";
    // Consonants whose u and uu signs have glyphs of their own
    private static final String U_CONSONANTS = "கசடணதநபமயரலவழளறனஜ";
    private static final String[] U_BAMINI = "F R L Z J E G K A U Y T O S W D [{".split(" ");
    private static final String[] UU_BAMINI = "$ # ^ Z} J} E} G+ % A+ & Y} T+ * S+ W} D} [_".split(" ");

    /**
     * Converts text for a Tamil font; font 0 is Bamini, the one encoding known here.
     */
    public static String convertToTamil(int font, String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.startsWith("ஸ்ரீ", i)) {
                out.append('=');
                i += 3;
                continue;
            }
            char c = text.charAt(i);
            int k = CONSONANTS.indexOf(c);
            if (k < 0) {
                int v = VOWELS.indexOf(c);
                out.append(v < 0 ? String.valueOf(c) : VOWELS_BAMINI[v]);
                continue;
            }
            String base = String.valueOf(CONSONANTS_BAMINI.charAt(k));
            char sign = i + 1 < text.length() ? text.charAt(i + 1) : 0;
            int u = U_CONSONANTS.indexOf(c);
            String glyphs;
            switch (sign) {
                case 'ா': glyphs = base + "h"; break;
                case 'ி': glyphs = c == 'ட' ? "b" : base + "p"; break;
                case 'ீ': glyphs = c == 'ட' ? "B" : base + "P"; break;
                case '்': glyphs = base + ";"; break;
                case 'ு': glyphs = u < 0 ? base + sign : U_BAMINI[u]; break;
                case 'ூ': glyphs = u < 0 ? base + sign : UU_BAMINI[u]; break;
                case 'ெ': glyphs = "n" + base; break;
                case 'ே': glyphs = "N" + base; break;
                case 'ை': glyphs = "i" + base; break;
                case 'ொ': glyphs = "n" + base + "h"; break;
                case 'ோ': glyphs = "N" + base + "h"; break;
                case 'ௌ': glyphs = "n" + base + "s"; break;
                default:
                    out.append(base);
                    continue;
            }
            out.append(glyphs);
            i++;
        }
        return out.toString();
    }
}
