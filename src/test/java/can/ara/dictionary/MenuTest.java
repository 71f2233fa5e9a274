/*
 * Runs Menu.main end to end by swapping System.in and System.out for in-memory UTF-8 streams, then
 * compares the printed lines. The records list is static and shared, so each test empties it first
 * and puts the real streams back afterwards.
 */
package can.ara.dictionary;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tests run with an ASCII default charset (see the pom), as under a C locale. */
class MenuTest {
    /**
     * Captured when the test instance is built, before run replaces them, so restore can reinstate
     * them.
     */
    private final InputStream stdin = System.in;
    private final PrintStream stdout = System.out;

    @BeforeEach
    void empty() {
        // Each run loads all entries again, so without clearing, earlier loads would stay and
        // every match would print more than once.
        Menu.records.clear();
    }

    @AfterEach
    void restore() {
        System.setIn(stdin);
        System.setOut(stdout);
    }

    /** Runs the program on the given typed lines and returns the lines it prints. */
    private List<String> run(String input) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        Menu.main(new String[0]);
        // The program writes UTF-8 itself, so decoding the bytes as UTF-8 here is correct even
        // under the ASCII default charset.
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void looksUpBothWaysUntilAnEmptyLine() throws Exception {
        // " 會 " is trimmed before it matches. The empty line stops input, so "ينشئ" is never
        // looked up even though it has an entry.
        assertEquals(List.of(
                "إبتِسامه (abtsamh) = 微笑 (mei síu)",
                "إجتِماع (ajtma') = 會 (kūi)",
                "No entry for xyz"),
                run("إبتِسامه\n 會 \nxyz\n\nينشئ\n"));
    }

    @Test
    void checkPassesEveryEntryOnceInFileOrder() {
        OtherRecords.check();
        assertEquals(929, Menu.records.size());
        assertArrayEquals(new String[] {"إبتِسامه", "abtsamh", "微笑", "mei síu"}, Menu.records.get(0));
        assertArrayEquals(new String[] {"ينشئ", "ínish", "建立", "gín làahp"}, Menu.records.get(928));
    }

    @Test
    void everyRenderingAndEveryWordOfASpellingIsKept() throws Exception {
        // "ajr" has no trailing newline but is still read as a final line, and it matches the
        // Latin form of two different entries.
        assertEquals(List.of(
                "أجّل (ajl) = 因為 (jàn wai)",
                "أجّل (ajl) = 在 (zòih)",
                "أجّل (ajl) = 押後 (áap hàuh)",
                "أجّل (ajl) = 自 (zìh)",
                "أجّل (ajl) = 透過 (táu gwò)",
                "أجّر (ajr) = 人工 (jàn gùng)",
                "آجر (ajr) = 磚 (zyùn)"),
                run("أجّل\najr"));
    }

    @Test
    void diacriticsCountHoweverTheyAreTyped() throws Exception {
        // The third input is typed with a precomposed ń, while the entry stores n plus a combining
        // accent. Both sides become NFC, so they match, and the entry prints as stored.
        assertEquals(List.of(
                "إحترام (ahtiram) = 尊重 (zèon cung)",
                "إحتِرام (ahtram) = 注意 (zyú jí)",
                "العشاء (al'sha') = 午餐 (n\u0301gh càan)"),
                run("إحترام\nإحتِرام\n\u0144gh càan\n"));
    }
}
