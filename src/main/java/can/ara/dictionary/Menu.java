package can.ara.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the entries that OtherRecords passes and starts the program, which looks words up in them
 * both ways: Arabic to Cantonese and Cantonese to Arabic.
 */
public class Menu {
    /** Every entry passed to loadrecords, as its four strings, in arrival order. */
    static final List<String[]> records = new ArrayList<>();

    /**
     * Keeps one entry. Every call is kept, so a word with several renderings keeps all of them,
     * in the order they arrive.
     */
    static void loadrecords(String arabic, String latin, String han, String romanization) {
        records.add(new String[] {arabic, latin, han, romanization});
    }

    /**
     * Loads the entries once, then reads words from standard input, one a line, and prints every
     * entry in which one of the four strings equals the word exactly, in load order, or one line
     * saying the word has no entry. Both sides are compared in Unicode NFC, so a letter and its
     * accent match whether they are typed as one character or two. An empty line or the end of
     * input ends the program. Input and output are UTF-8 whatever the platform's default charset
     * is.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String line;
        while ((line = in.readLine()) != null
                && !(line = Normalizer.normalize(line.trim(), Normalizer.Form.NFC)).isEmpty()) {
            boolean found = false;
            for (String[] entry : records) {
                if (Arrays.stream(entry).map(s -> Normalizer.normalize(s, Normalizer.Form.NFC))
                        .anyMatch(line::equals)) {
                    out.println(entry[0] + " (" + entry[1] + ") = " + entry[2] + " (" + entry[3] + ")");
                    found = true;
                }
            }
            if (!found) {
                out.println("No entry for " + line);
            }
        }
    }
}
